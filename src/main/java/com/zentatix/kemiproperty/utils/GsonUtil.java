/*
 * Wraps one shared Gson instance to turn objects into JSON and back, plus a helper for JSON
 * arrays.
 */
package com.zentatix.kemiproperty.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Gson 转换工具
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 对象转成 json 字符串
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json 字符串转成对象
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        // Gson returns null here when the input string is null or empty.
        return gson.fromJson(gsonString, cls);
    }

    /**
     * json 数组字符串转成对象列表，每个元素都是 cls 类型
     */
    public static <T> ArrayList<T> GsonToArrayList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        // Throws IllegalStateException if the top-level JSON is not an array. Mapping each element
        // separately with cls avoids needing a TypeToken for the generic list.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
