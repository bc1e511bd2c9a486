// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    List<PoiInfo> allPoi;

    /**
     * An ArrayList, or null when nothing was found.
     */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
