/*
 * Turns relative server paths into absolute URLs by prefixing a fixed base and passing the result
 * through ServerAddress.of. Values that already start with "http" pass through unchanged.
 */
package com.cytedex.workit.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UrlUtil {
    public static String toFullUrl(String url){

        // Null or empty input gives "" instead of the bare base address.
        if(TextUtils.isEmpty(url)){
            return "";
        }
        // The prefix test also matches "https", so both schemes are kept as given; "photos/a.png"
        // becomes the base followed by "photos/a.png".
        if(url.startsWith("http")){
            return url;
        }else{
            return ServerAddress.of("https://www.appserver.example/"+url);
        }

    }

    public static List<Object> toFullUrls(List<String> urls){
        List<Object> fullUrls = new ArrayList<>();
        if(urls != null){
            for(int i = 0; i < urls.size(); i ++){
                // Entries starting with "http" are kept as is, others are prefixed. A null list yields
                // an empty one.
                String url = urls.get(i);
                if(url != null && url.startsWith("http")){
                    fullUrls.add(url);
                }else{
                    fullUrls.add(ServerAddress.of("https://www.appserver.example/"+url));
                }
            }
        }
        return fullUrls;
    }
}
