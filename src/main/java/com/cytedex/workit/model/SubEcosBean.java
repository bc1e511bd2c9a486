/*
 * Holds the values of a new moment as plain mutable properties, and each setter stores its
 * argument as given, without checks or conversion.
 */
package com.cytedex.workit.model;

/**
 * A new moment (rest/moments/post.htm): mentions holds the mentioned worker ids as "12,34",
 * imgcount the number of images uploaded after it.
 */
public class SubEcosBean {

    private String contents;
    /**
     * lat and lng are primitive doubles, so a moment whose place was never set reports 0.0 for
     * both rather than null.
     */
    private double lat;
    private double lng;
    private String location;
    /**
     * worker is an int and reads 0 until setWorker is called.
     */
    private int worker;
    private String mentions;
    private int imgcount;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getWorker() {
        return worker;
    }

    public void setWorker(int worker) {
        this.worker = worker;
    }

    public String getMentions() {
        return mentions;
    }

    public void setMentions(String mentions) {
        this.mentions = mentions;
    }

    /**
     * imgcount starts at 0 and is not tied to any image list here; the setter keeps whatever count
     * it is given.
     */
    public int getImgcount() {
        return imgcount;
    }

    public void setImgcount(int imgcount) {
        this.imgcount = imgcount;
    }
}
