/*
 * Holds the two ids returned for a new room, read through getters only.
 */
package com.hs.shenglang.bean;

/**
 * Answer to creating a room.
 */
public class CreateRoomBean {

    private int voice_room_id;
    private int room_uid;

    public int getVoice_room_id() {
        return voice_room_id;
    }

    public int getRoom_uid() {
        return room_uid;
    }
}
