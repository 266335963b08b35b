/*
 * A message object that carries an integer type, a sequence number and an optional key-value map.
 * The payload, the error flag and any meta entries all live in that one map, under the keys
 * payload, error and the caller's own keys. The map is created on its first write, so every getter
 * has to handle it being null.
 */
package com.melvetix.redux;

import java.util.HashMap;

public class Action {

    public int getType() {
        return type;
    }
    public int getSequence() {
        return sequence;
    }

    private int type ;
    private int sequence ;
    private HashMap<String,Object> hashMap ;

    public static final int START = 0 ;
    public static final int NEXT = 1 ;

    public Action( int type ){
        this.type = type ;
        // The map constructor below never sets sequence, so it keeps the int default 0, which also
        // equals START.
        this.sequence = START ;
    }

    public Action( int type , int sequence){
        this.type = type ;
        this.sequence = sequence ;
    }

    /**
     * Constructor for multi param
     * @param type
     * @param map
     */
    public Action( int type , HashMap<String,Object> map) {
        this.type = type;
        // The caller's map is stored by reference, so later appends write into that same map
        // object.
        hashMap = map;
    }

    /**
     * append hashmap param for action
     * @param key
     * @param value
     */
    public Action appendHashParam(String key, Object value) {
        // Returns this so calls chain, e.g. new Action(1).setPayload(x).appendMeta("k", v).
        if (hashMap == null) hashMap = new HashMap<String, Object>();
        hashMap.put( key , value ) ;
        return  this;
    }

    public HashMap<String ,Object>  getHashParam(){
        return hashMap ;
    }

    public Action setPayload(Object o){
        if (hashMap == null) hashMap = new HashMap<String, Object>();
        hashMap.put( "payload" , o ) ;
        return  this;
    }

    public Object getPayload(){
        // With no map yet this returns an empty string, but once a map exists without a payload
        // entry it returns null.
        if ( hashMap == null) return "";
        else return hashMap.get("payload") ;
    }

    public Action appendMeta(String key, Object o){
        // Meta entries share the map with payload and error, so a meta key named payload or error
        // overwrites those.
        return appendHashParam(key, o);
    }

    public Object getMeta(String key){
        if ( hashMap == null) return null;
        else return hashMap.get(key) ;
    }

    public Action setError(boolean error){
        if (hashMap == null) hashMap = new HashMap<String, Object>();
        hashMap.put( "error" , error ) ;
        return  this;
    }

    public boolean getError(){
        if (hashMap == null || hashMap.get("error") == null){
            return false ;
        } else {
            boolean res = true ;
            try{
                // A stored non-Boolean value fails this cast, prints the trace and leaves res
                // true, so only a Boolean false reads as false.
                res = (boolean )hashMap.get("error") ;
            }catch (ClassCastException e){
                e.printStackTrace();
            }
            return res ;
        }
    }
}
