/*
 * Wraps the room operation log as a list of entries, each naming who acted, what was done and on
 * whom.
 */
package com.hs.shenglang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Room operation log. add_time is in seconds.
 */
public class OperateLogBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String operate_nickname;
        private String description;
        private String operated_nickname;
        private int add_time;

        public String getOperate_nickname() {
            return operate_nickname;
        }

        public String getDescription() {
            return description;
        }

        public String getOperated_nickname() {
            return operated_nickname;
        }

        /**
         * This is in seconds, so multiply by 1000L before using millisecond time APIs, e.g. 1000
         * becomes 1000000. The long literal keeps large values from overflowing int.
         */
        public int getAdd_time() {
            return add_time;
        }
    }
}
