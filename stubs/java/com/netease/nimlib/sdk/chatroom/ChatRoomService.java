// Stand-in for the IM SDK: chat rooms. Entering needs a signed-in account and a room id (403 and
// 404 otherwise); sending needs membership of the message's room (403 otherwise).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public interface ChatRoomService {
    /** retryCount is accepted; the in-process server never drops the connection. */
    InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount);

    void exitChatRoom(String roomId);

    /** Reaches every other client in the room; the sender's own observers are not called. */
    InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend);
}
