// Stand-in for the IM SDK: P2P messages, recent contacts and unread counts of the signed-in
// account. History is kept twice: on the server (what a sign-in loads) and in this client.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** Decodes custom attachments arriving at this client, in P2P sessions and chat rooms. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** P2P only (414 otherwise); updates both sides' recent contacts, the receiver's unread count. */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    int getTotalUnreadCount();

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    /** This client's history with account, oldest first: up to limit messages, skipping the newest offset. */
    InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit);

    /** Removes the server's copy, so a later sign-in no longer loads it. sync and ext are accepted. */
    void clearServerHistory(String account, SessionTypeEnum sessionType, boolean sync, String ext);

    /** Removes this client's copy. ignore is accepted. */
    void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore);
}
