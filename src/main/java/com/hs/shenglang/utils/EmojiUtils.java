package com.hs.shenglang.utils;

import com.braritec.android.basic.util.SPDeviceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sticker lists, kept on the device as the stickers call answered them (AppApi.getEmoji):
 * a JSON object whose "meme" and "fun" arrays hold entries of code, pic_url and dynamic_url.
 * Whoever fetches them stores them with setStickers; DownLoadImageService reads them.
 */
public class EmojiUtils {
    private static final String KEY_STICKERS = "stickers";
    private static final EmojiUtils INSTANCE = new EmojiUtils();

    public static EmojiUtils getInstance() {
        return INSTANCE;
    }

    public void setStickers(String json) {
        SPDeviceUtil.getInstance().putString(KEY_STICKERS, json);
    }

    /**
     * The meme stickers, or null when none are stored.
     */
    public JSONArray getMeme() {
        return getList("meme");
    }

    /**
     * The interactive ("fun") stickers, or null when none are stored.
     */
    public JSONArray getFun() {
        return getList("fun");
    }

    private JSONArray getList(String key) {
        String json = SPDeviceUtil.getInstance().getString(KEY_STICKERS);
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json).optJSONArray(key);
        } catch (JSONException e) {
            return null;
        }
    }
}
