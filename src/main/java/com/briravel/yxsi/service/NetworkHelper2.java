/*
 * Same pattern as NetworkHelper but for responses keyed "result" and "message": each getter
 * re-parses the held string and, after printing the stack trace, returns -1, empty text or null
 * when parsing fails.
 */
package com.briravel.yxsi.service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkHelper2 {
    /**
     * These key names differ from NetworkHelper's, so the two helpers cannot read the same
     * response.
     */
    public static final String CODE = "result";
    public static final String MSG = "message";
    public static final String DATA = "data";
    private String json;

    public NetworkHelper2(String json) {
        this.json = json;
    }

    public int getResult() {
        try {
            return new JSONObject(json).getInt(CODE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public String getMessage() {
        try {
            return new JSONObject(json).getString(MSG);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getData() {
        try {
            return new JSONObject(json).getString(DATA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Null when either the outer parse or Gson's parse of the data text fails.
     */
    public <T> T getData(Type type) {
        Gson gson;
        try {
            JSONObject jsonObject = new JSONObject(json);
            gson = new Gson();
            String data = jsonObject.getString(DATA);
            try {
                return gson.fromJson(data, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
