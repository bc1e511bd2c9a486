// Small stand-in for the OkGo 3.x library (com.lzy.okgo), written from the app's calls.
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Text parameters, sent as the query string of a GET or the form of a POST. */
public class HttpParams {

    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    /** isReplace (default true) replaces earlier values of key instead of adding another one. */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return;
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }
}
