package com.hs.shenglang.bean;

import java.io.Serializable;

/**
 * The chat partner handed to the private chat screen in the "form_avatar_url" extra. name is
 * filled in by that screen.
 */
public class ChatMemberBean implements Serializable {

    private int id;
    private String avatar_url;
    private String name;

    public ChatMemberBean(int id, String avatar_url) {
        this.id = id;
        this.avatar_url = avatar_url;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setName(String name) {
        this.name = name;
    }
}
