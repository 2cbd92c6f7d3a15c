/*
 * Wraps one gift list, holding the count and the entries. Each entry has an id, name, icon, price
 * and currency, read through getters only.
 */
package com.hs.shenglang.bean;

import java.util.List;

/**
 * Gift list. count is the number of entries in list.
 */
public class ProductsBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * currency_type is "DIAMOND" or "GOLD".
     */
    public static class ListBean {

        private int id;
        private String name;
        private String icon_url;
        private int price;
        private String currency_type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        /**
         * The same number means a different cost depending on currency_type, so read the two
         * together.
         */
        public int getPrice() {
            return price;
        }

        public String getCurrency_type() {
            return currency_type;
        }
    }
}
