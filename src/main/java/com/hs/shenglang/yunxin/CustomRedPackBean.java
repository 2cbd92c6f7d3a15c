/*
 * Carries a red-packet message attachment for the IM SDK: a type string plus a DataBean holding
 * the recipient name and amount. toJson writes the DataBean as a JSON string nested inside the
 * outer object, and the single-string constructor reads that format back by re-parsing the data
 * value. For example toJson gives
 * {"type":"t","data":"{\"toName\":\"A\",\"redPacketAmount\":\"5\"}"}.
 */
package com.hs.shenglang.yunxin;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包消息附件
 */
public class CustomRedPackBean implements MsgAttachment {


    private String type;

    /**
     * Builds a new DataBean from the two values and stores the type as given.
     */
    public CustomRedPackBean(String type, String toName, String redPacketAmount) {
        this.type = type;
        if (data == null)
            data = new DataBean(toName,redPacketAmount);
        else {
            data.setToName(toName);
            data.setRedPacketAmount(redPacketAmount);
        }
    }

    private DataBean data;

    /**
     * Reads the format written by toJson. A missing key leaves that field null. If the JSON is
     * malformed, the error is printed and data holds an empty DataBean.
     */
    public CustomRedPackBean(String data) {
        try {
            JSONObject object = new JSONObject(data);
            // A missing type key throws here, so the catch leaves type null and data an empty
            // DataBean even when data was present.
            this.type = object.getString("type");
            // String.valueOf lets data arrive either as the nested string toJson writes or as a
            // plain JSON object.
            JSONObject json = new JSONObject(String.valueOf(object.get("data")));
            this.data = new DataBean(json.optString("toName", null), json.optString("redPacketAmount", null));
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.data == null) this.data = new DataBean(null, null);
        }
    }

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            // data is written as its toString text, so it ends up a quoted string, not a nested
            // object; data must be non-null here.
            object.put("data", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(object);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toJson(boolean b) {
        // The flag is ignored; the same text is returned either way.
        return toJson();
    }

    public static class DataBean {
        private String toName;
        private String redPacketAmount;

        public String getToName() {
            return toName;
        }

        public void setToName(String toName) {
            this.toName = toName;
        }

        public String getRedPacketAmount() {
            return redPacketAmount;
        }

        public void setRedPacketAmount(String redPacketAmount) {
            this.redPacketAmount = redPacketAmount;
        }

        @NonNull
        @Override
        public String toString() {
            // A null field is left out of the object, and the parsing constructor then reads
            // the missing key back as null.
            JSONObject object=new JSONObject();
            try {
                object.put("toName",getToName());
                object.put("redPacketAmount",getRedPacketAmount());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return String.valueOf(object);
        }

        public DataBean(String toName, String redPacketAmount) {
            this.toName = toName;
            this.redPacketAmount = redPacketAmount;
        }
    }
}
