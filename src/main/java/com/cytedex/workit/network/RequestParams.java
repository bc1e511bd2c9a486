/*
 * Collects request parameters in a HashMap that HttpUtils.buildParams later flattens to strings;
 * putting a key again replaces its earlier value.
 */
package com.cytedex.workit.network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class RequestParams {

    private HashMap<String, Object> params;

    public RequestParams() {
        params = new HashMap<String, Object>();
    }

    /**
     * Each put returns the backing map itself, not this RequestParams, so any further chained puts
     * write straight into the map.
     */
    public Map putString(String key, String value) {
        params.put(key, value);
        return params;
    }

    /**
     * Stores the int as a String, while putInt keeps an Integer; after buildParams both reach the
     * server as the same text.
     */
    public Map putString(String key, int value) {
        params.put(key, String.valueOf(value));
        return params;
    }

    @Override
    public String toString() {
        return params.toString();
    }

    public Map putLong(String key, long value) {
        params.put(key, value);
        return params;
    }

    public Map putJsonArray(String key, JSONArray value) {
        params.put(key, value);
        return params;
    }

    public Map putList(String key, List<Map<String, Object>> value) {
        params.put(key, value);
        return params;
    }

    public Map putInt(String key, int value) {
        params.put(key, value);
        return params;
    }

    public Map putDouble(String key, Double value) {
        params.put(key, value);
        return params;
    }

    //put一个Object即可包含各种类型
    public Map putObject(String key, Object value) {
        params.put(key, value);
        return params;
    }

    /**
     * Returns the live map, so changes the caller makes show up in later requests built from this
     * object.
     */
    public HashMap<String, Object> getParams() {
        return params;
    }
}
