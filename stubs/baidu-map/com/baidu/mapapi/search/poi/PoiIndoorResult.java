// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The app runs nearby searches only, so this result is never delivered.
 */
public class PoiIndoorResult extends SearchResult {
}
