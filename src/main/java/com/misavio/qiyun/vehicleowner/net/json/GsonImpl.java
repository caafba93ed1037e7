/*
 * Wraps one Gson instance shared by the whole process; init returns that same instance every time
 * instead of creating one, and both methods delegate to Gson.
 */
package com.misavio.qiyun.vehicleowner.net.json;

import com.google.gson.Gson;

public class GsonImpl {

    private static final GsonImpl INSTANCE = new GsonImpl();

    private final Gson gson = new Gson();

    public static GsonImpl init() {
        return INSTANCE;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T toObject(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
