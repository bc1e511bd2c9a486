package com.cytedex.workit.model;

/**
 * A ring tone to pick: its shown name and the raw resource id of its sound.
 */
public class RingInfo {

    private String name;
    private int url;

    public RingInfo(String name, int url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getUrl() {
        return url;
    }
}
