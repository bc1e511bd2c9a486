// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.map;

/**
 * What BaiduMap.addOverlay keeps for one overlay.
 */
public abstract class OverlayOptions {
}
