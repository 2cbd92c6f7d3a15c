package com.hs.shenglang.yunxin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

/**
 * Describe:自定义消息附件基类
 * A subclass packs its own payload in packData and reads it back in parseData. On the wire the
 * attachment is {"type": type, "data": packData()}, and parseData gets that whole object back.
 * type is a plain field so that Gson, which the room screens use to copy an attachment, keeps it.
 */
public abstract class CustomBaseAttachment implements MsgAttachment {
    private String type;

    CustomBaseAttachment(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Called by CustomRoomMsgParser with the whole received object.
     */
    public void fromJson(JSONObject data) {
        parseData(data);
    }

    @Override
    public String toJson(boolean send) {
        return CustomRoomMsgParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
