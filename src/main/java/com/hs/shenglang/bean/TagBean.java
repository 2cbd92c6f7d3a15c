/*
 * Holds a tag whose id and name are fixed at construction; only the select flag can change.
 */
package com.hs.shenglang.bean;

/**
 * A selectable tag. select is local only.
 */
public class TagBean {

    private int id;
    private String name;
    private boolean select;

    public TagBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only the local selection, which starts false.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
