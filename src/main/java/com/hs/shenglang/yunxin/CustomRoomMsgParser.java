/*
 * Turns the attachment JSON of a custom room message into a CustomRoomMsgExtBean, and wraps an
 * outgoing type and data object into the outer JSON text.
 */
package com.hs.shenglang.yunxin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:自定义消息（扩展消息）解析器
 */

public class CustomRoomMsgParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomBaseAttachment attachment = null;
        try {
            JSONObject obj = new JSONObject(json);
            final String type = obj.getString(KEY_TYPE);
            // throws when the message carries no data object
            obj.getJSONObject(KEY_DATA);


            attachment = new CustomRoomMsgExtBean(type);

            attachment.fromJson(obj);
        } catch (Exception e) {
        }
        // Any exception, including a missing type or data key, is swallowed, so callers get null
        // instead of an exception.
        return attachment;
    }

    /**
     * Leaves out the data key when data is null, producing an object with only the type.
     */
    public static String packData(String type, JSONObject data) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_TYPE, type);
            if (data != null) {
                object.put(KEY_DATA, data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
