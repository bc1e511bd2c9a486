// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.map;

/**
 * One overlay for BaiduMap.addOverlay.
 */
public abstract class OverlayOptions {
}
