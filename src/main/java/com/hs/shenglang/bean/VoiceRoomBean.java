/*
 * Holds one page of transaction records: an income total, a count and a list of ListBean entries.
 * Each entry links a member to a to_member with a product, quantity, currency type, price and
 * time. income_sum is kept as an Object with no setter; getIncome_sum converts whatever numeric
 * value it holds into an int and writes that int back. count and list are plain stored values, and
 * each ListBean is a Serializable holder of getters and setters.
 */
package com.hs.shenglang.bean;

import java.io.Serializable;
import java.util.List;

public class VoiceRoomBean implements Serializable {
    /**
     * Declared as Object, so it can hold a Float, a Double or an Integer. Within this class it is
     * written only by getIncome_sum.
     */
    private Object income_sum;
    /**
     * Kept apart from list, and nothing here makes it match list.size().
     */
    private int count;
    private List<ListBean> list;

    /**
     * Returns 0 when the field is null. A Float or Double is truncated toward zero with intValue,
     * so 12.9 gives 12 and -3.7 gives -3. The resulting Integer then replaces the field, so later
     * calls skip the conversion. The final cast unboxes an Integer, and a value of any other type,
     * such as a Long or a String, makes that cast throw ClassCastException.
     */
    public int getIncome_sum() {
        if (income_sum != null) {
            if (income_sum instanceof Float) {
                income_sum = ((Float) income_sum).intValue();
            } else if (income_sum instanceof Double) {
                income_sum = ((Double) income_sum).intValue();
            }
            return (int) income_sum;
        } else {
            return 0;
        }
    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored reference, not a copy. The value is null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has only the implicit constructor, so every field is 0 or null until its setter runs.
     * total_price and bean are Strings, so no arithmetic happens here. num and total_price are
     * stored separately and never checked against each other.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String order_no;
        private int member_id;
        private int to_member_id;
        private int product_id;
        private int num;
        private String currency_type;
        private String total_price;
        private String bean;
        /**
         * Kept as an int; this class does no conversion of it to a date.
         */
        private int add_time;
        private String member_nickname;
        private int member_uid;
        private String member_avatar_url;
        private String to_member_nickname;
        private int to_member_uid;
        private String to_member_avatar_url;
        private String product_name;
        private String product_icon_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public int getTo_member_id() {
            return to_member_id;
        }

        public void setTo_member_id(int to_member_id) {
            this.to_member_id = to_member_id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getCurrency_type() {
            return currency_type;
        }

        public void setCurrency_type(String currency_type) {
            this.currency_type = currency_type;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getBean() {
            return bean;
        }

        public void setBean(String bean) {
            this.bean = bean;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public int getMember_uid() {
            return member_uid;
        }

        public void setMember_uid(int member_uid) {
            this.member_uid = member_uid;
        }

        public String getMember_avatar_url() {
            return member_avatar_url;
        }

        public void setMember_avatar_url(String member_avatar_url) {
            this.member_avatar_url = member_avatar_url;
        }

        public String getTo_member_nickname() {
            return to_member_nickname;
        }

        public void setTo_member_nickname(String to_member_nickname) {
            this.to_member_nickname = to_member_nickname;
        }

        public int getTo_member_uid() {
            return to_member_uid;
        }

        public void setTo_member_uid(int to_member_uid) {
            this.to_member_uid = to_member_uid;
        }

        public String getTo_member_avatar_url() {
            return to_member_avatar_url;
        }

        public void setTo_member_avatar_url(String to_member_avatar_url) {
            this.to_member_avatar_url = to_member_avatar_url;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_icon_url() {
            return product_icon_url;
        }

        public void setProduct_icon_url(String product_icon_url) {
            this.product_icon_url = product_icon_url;
        }
    }
}
