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

    public void setVoice_room_id(int voice_room_id) {
        this.voice_room_id = voice_room_id;
    }

    public int getRoom_uid() {
        return room_uid;
    }

    public void setRoom_uid(int room_uid) {
        this.room_uid = room_uid;
    }
}
