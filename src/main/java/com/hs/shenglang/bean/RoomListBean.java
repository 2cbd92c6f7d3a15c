package com.hs.shenglang.bean;

import java.util.List;

/**
 * One page of rooms. count is the number of entries in list.
 */
public class RoomListBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * has_pass is 1 for a room with a password.
     */
    public static class ListBean {

        private int id;
        private int room_uid;
        private String name;
        private String category_name;
        private String pic_url;
        private int has_pass;
        private int hot;

        public int getId() {
            return id;
        }

        public int getRoom_uid() {
            return room_uid;
        }

        public String getName() {
            return name;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public int getHas_pass() {
            return has_pass;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        /**
         * The hot value as decimal text, e.g. 300 gives "300".
         */
        public String getHotvalue() {
            return String.valueOf(hot);
        }
    }
}
