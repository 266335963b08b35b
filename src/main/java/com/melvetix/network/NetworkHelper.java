/*
 * Reads a response envelope, held as a JSON string, whose keys are result, message and data. Each
 * getter parses the stored string again, so the calls need no set order and share nothing but that
 * string. On invalid JSON or a missing key, a getter prints the stack trace and returns a default
 * instead of throwing.
 */
package com.melvetix.network;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkHelper {
    private String json;
    public NetworkHelper(String json){
        this.json = json;
    }

    public int getResult(){
        // Stays -1 when the text is not valid JSON or has no integer result; for example,
        // {"message":"x"} gives -1.
        int result = -1;
        try {
            JSONObject jo = new JSONObject(json);
            result = jo.getInt("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getMessage(){
        String msg = "";
        try {
            JSONObject jo = new JSONObject(json);
            msg = jo.getString("message");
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
        // Calling getData with a Type picks this overload. The data value is read as text and then
        // parsed by Gson into the given type. Null comes back if either step fails, so callers
        // must check for it.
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
