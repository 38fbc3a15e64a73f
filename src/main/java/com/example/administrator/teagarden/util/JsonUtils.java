package com.example.administrator.teagarden.util;

import com.google.gson.Gson;

/**
 * Turns the request objects into the JSON text that the forms send (plantVo, base64Images …).
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
