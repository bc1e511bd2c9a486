// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * A forward geocode result. The app asks for reverse geocodes only, so none is ever delivered.
 */
public class GeoCodeResult extends SearchResult {
}
