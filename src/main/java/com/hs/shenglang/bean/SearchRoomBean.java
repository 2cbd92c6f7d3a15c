/*
 * Holds one room returned by a search: id, uid, type, name, a pass flag, chat screen status, hot,
 * open, category id and name, and a picture url. It is a Serializable holder of getters and
 * setters with only the implicit constructor. Fields therefore start at 0, 0.0 or null until set.
 */
package com.hs.shenglang.bean;

import java.io.Serializable;

public class SearchRoomBean implements Serializable {

    private int id;
    private int room_uid;
    private String type;
    private String name;
    private int has_pass;
    /**
     * Unlike in RoomDetailBean, chat_screen_status, hot, open and category_id are doubles here,
     * and so are their getters' results. As text a hot of 12 becomes "12.0", not "12". Matching
     * category_id against an int from another bean compares a double with an int.
     */
    private double chat_screen_status;
    private double hot;
    private double open;
    private double category_id;
    private String pic_url;
    private String category_name;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHas_pass() {
        return has_pass;
    }

    public void setHas_pass(int has_pass) {
        this.has_pass = has_pass;
    }



    public double getChat_screen_status() {
        return chat_screen_status;
    }

    public void setChat_screen_status(double chat_screen_status) {
        this.chat_screen_status = chat_screen_status;
    }

    public double getHot() {
        return hot;
    }

    public void setHot(double hot) {
        this.hot = hot;
    }

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getCategory_id() {
        return category_id;
    }

    public void setCategory_id(double category_id) {
        this.category_id = category_id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
