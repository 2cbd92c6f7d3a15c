// Stand-in for the IM SDK: the app's decoder for custom attachments arriving at this client
// (registered with MsgService.registerCustomAttachmentParser).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
