/*
 * Serializes any object to a JSON string with a new default Gson.
 */
package com.app.taoren.utils;

import com.google.gson.Gson;

public class GsonUtil {

    public static String parseToJson(Object object) {
        return new Gson().toJson(object);
    }
}
