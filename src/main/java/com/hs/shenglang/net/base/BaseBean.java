package com.hs.shenglang.net.base;

import java.io.Serializable;

/**
 * One level of a chosen region (province, city, county or town): its code id and name, and the
 * row it was picked from. An empty one (id 0, no name) stands for a level left unchosen.
 */
public class BaseBean implements Serializable {
    public long id;
    public String name;
    private int tag;

    public long getId() {
        return id;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
