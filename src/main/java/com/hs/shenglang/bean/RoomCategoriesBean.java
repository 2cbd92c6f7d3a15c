package com.hs.shenglang.bean;

/**
 * One room category (tag). personal_can_use is 0 when a personal room may not pick it.
 */
public class RoomCategoriesBean {

    private int id;
    private String name;
    private int personal_can_use;

    public RoomCategoriesBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPersonal_can_use() {
        return personal_can_use;
    }
}
