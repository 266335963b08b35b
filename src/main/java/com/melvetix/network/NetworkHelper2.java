/*
 * Reads the same kind of envelope as NetworkHelper, but here the status and text sit under
 * respCode and respMsg, with the payload still under data. Each getter parses the stored string
 * again and, on bad JSON or a missing key, prints the trace and returns a default.
 */
package com.melvetix.network;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkHelper2 {
    private String json;
    public NetworkHelper2(String json){
        this.json = json;
    }

    public int getResult(){
        // Stays -1 when parsing fails or respCode is absent or not an integer, so a real respCode
        // of -1 reads the same as a failure.
        int result = -1;
        try {
            JSONObject jo = new JSONObject(json);
            result = jo.getInt("respCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getMessage(){
        String msg = "";
        try {
            JSONObject jo = new JSONObject(json);
            msg = jo.getString("respMsg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public String getData(){
        String data = "";
        try {
            JSONObject jo = new JSONObject(json);
            data = jo.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * use gson transform json data to object data
     * @param token
     * @param <T>
     * @return
     */
    public <T> T getData(Type token){
        // T is inferred at the call site, so the Type passed must match it; a mismatch shows up as
        // a ClassCastException in the caller, not here.
        T t = null ;
        try {
            JSONObject jo = new JSONObject(json);
            Gson gson = new Gson();
            String data = jo.getString("data");
            try{
                // use gson to get entry detail
                t = gson.fromJson( data , token);
            }catch(JsonSyntaxException e){
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return t;
    }
}
