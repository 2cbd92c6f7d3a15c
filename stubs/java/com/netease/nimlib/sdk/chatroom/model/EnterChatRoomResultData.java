// Stand-in for the IM SDK: the answer to entering a chat room.
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomResultData {
    private final String roomId;
    private final String account;

    public EnterChatRoomResultData(String roomId, String account) {
        this.roomId = roomId;
        this.account = account;
    }

    @Override
    public String toString() {
        return "EnterChatRoomResultData{roomId=" + roomId + ", account=" + account + "}";
    }
}
