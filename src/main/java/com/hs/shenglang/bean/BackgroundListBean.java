package com.hs.shenglang.bean;

import java.util.List;

/**
 * Room background pictures. Only the entries are kept (SaveBeanUtils stores list).
 */
public class BackgroundListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
