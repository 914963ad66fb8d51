/*
 * Creates one shared Gson lazily; the lock stops two concurrent first calls from each creating
 * one.
 */
package com.mm.audiotalk;

import com.google.gson.Gson;

public class GsonSingle {
    private static Gson gson;

    public static synchronized Gson getGsonInstance() {
        if (gson == null) gson = new Gson();
        return gson;
    }
}
