/*
 * Wraps one int, bannerPath, set through the constructor and held in a public field.
 */
package com.cytedex.workit.model;

public class LocationBannerBean {
    public int bannerPath;

    public LocationBannerBean(int bannerPath) {
        this.bannerPath = bannerPath;
    }
}
