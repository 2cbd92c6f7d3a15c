// Stand-in for the IM SDK: the body of a custom message. toJson(true) is what goes over the wire
// and what the receiver's MsgAttachmentParser gets back.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
