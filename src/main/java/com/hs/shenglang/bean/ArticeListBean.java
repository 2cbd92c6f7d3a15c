/*
 * Read-only holder for one article entry, with no setters.
 */
package com.hs.shenglang.bean;

/**
 * One official message article. add_time is in seconds.
 */
public class ArticeListBean {

    private int id;
    private String title;
    private String description;
    private String category_name;
    /**
     * Multiply by 1000L, not int 1000, to get milliseconds; a present-day seconds value times int
     * 1000 overflows.
     */
    private int add_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getAdd_time() {
        return add_time;
    }
}
