package com.hs.shenglang.net.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON in and out with one Gson. Parsing is lenient, as Gson's own fromJson is, so text made by
 * toString() of Gson's maps and lists ({id=1.0, name=a}) parses too.
 */
public class GsonTools {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Null for null or empty text.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * A JSON array of beans, as a list. Null for null or empty text.
     */
    public static <T> List<T> getBeanInArrayData(String json, Class<T> clazz) {
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    /**
     * A JSON array, read element by element into a list that can grow and shrink.
     */
    public static <T> List<T> getDataInList2(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }

    /**
     * Same as getDataInList2; used for plain lists such as tags or URL strings.
     */
    public static <T> List<T> getJsonList(String json, Class<T> clazz) {
        return getDataInList2(json, clazz);
    }

    /**
     * True when the text is a JSON object or array.
     */
    public static boolean isGoodJson(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() || element.isJsonArray();
        } catch (JsonSyntaxException e) {
            return false;
        }
    }
}
