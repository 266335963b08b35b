/*
 * Wraps one JSON response string and reads its respCode, respMsg and data fields with org.json,
 * turning each parse failure into a printed stack trace plus a fallback value (-1, empty text or
 * null). Getters re-parse the held string on each call, so they can be called in any order; only
 * getStringValue keeps state. Gson turns data text into typed objects such as the nested version
 * beans.
 */
package com.briravel.yxsi.service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkHelper {
    public static final String CODE = "respCode";
    public static final String MSG = "respMsg";
    public static final String DATA = "data";
    private String json;

    /**
     * Set by getStringValue only after a successful parse; a failed parse leaves it null, so the
     * next call tries again.
     */
    private JSONObject jsonObject;

    public NetworkHelper(String json) {
        this.json = json;
    }

    public int getResult() {
        try {
            return new JSONObject(json).getInt(CODE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also returned when the text is not a JSON object or lacks an integer code, so a real
        // code of -1 looks the same as a failure.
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
     * Drops the first and last characters, e.g. "[x]" gives "x"; text of two characters or fewer,
     * including the empty fallback from getData, gives "".
     */
    public String getDataTrim(){
        String data = getData();
        if(data.length() > 2) return data.substring(1, data.length() - 1);
        return "";
    }

    /**
     * Null when either the outer org.json parse or Gson's parse of the data text fails.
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

    public <T> T getData(Class<T> cl) {
        Gson gson;
        try {
            JSONObject jsonObject = new JSONObject(json);
            gson = new Gson();
            String data = jsonObject.getString(DATA);
            try {
                return gson.fromJson(data, cl);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public JSONObject getJSONObjectData() {
        try {
            return new JSONObject(getData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the object from getDataTrim, not getData, so it works when the data text is an object
     * wrapped in one extra character on each side, such as an array holding one object; null on a
     * failed parse or a missing key.
     */
    public String getStringValue(String key) {
        if (jsonObject == null) {
            try {
                jsonObject = new JSONObject(getDataTrim());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        try {
            return jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromJson(String json, Class<T> cl) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, cl);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Ignores the held response and parses only its argument.
     */
    public <T> T fromJson(String json, Type cl) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, cl);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gson fills fields by name by default, so renaming respCode, data, curVersion or
     * curVersionUrl breaks the mapping from the response.
     */
    public static class VersionBean{
        private int respCode;
        private List<Version> data;

        public int getRespCode() {
            return respCode;
        }

        public void setRespCode(int respCode) {
            this.respCode = respCode;
        }

        public List<Version> getData() {
            return data;
        }

        public void setData(List<Version> data) {
            this.data = data;
        }
    }

    public static class Version{
        private String curVersionUrl;
        private String curVersion;

        public String getCurVersion() {
            return curVersion;
        }

        public void setCurVersion(String curVersion) {
            this.curVersion = curVersion;
        }

        public String getCurVersionUrl() {
            return curVersionUrl;
        }

        public void setCurVersionUrl(String curVersionUrl) {
            this.curVersionUrl = curVersionUrl;
        }
    }
}
