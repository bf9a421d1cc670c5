/*
 * Serializes objects to JSON through one shared Gson instance; the class itself cannot be
 * instantiated.
 */
package com.quaridor.offerbox.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson gson = new Gson();

    private GsonUtils() {
        throw new AssertionError("No Instances");
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
