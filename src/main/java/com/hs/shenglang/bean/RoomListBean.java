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

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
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

        public void setId(int id) {
            this.id = id;
        }

        public int getRoom_uid() {
            return room_uid;
        }

        public void setRoom_uid(int room_uid) {
            this.room_uid = room_uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public int getHas_pass() {
            return has_pass;
        }

        public void setHas_pass(int has_pass) {
            this.has_pass = has_pass;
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
