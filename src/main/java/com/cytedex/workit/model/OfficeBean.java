/*
 * Describes one entry by a display name, an int itemDrawable and an int position, all public and
 * set together by the constructor.
 */
package com.cytedex.workit.model;

public class OfficeBean {
    public String itemName;
    public int itemDrawable;
    public int itemPosition;

    public OfficeBean(String itemName, int itemDrawable, int itemPosition) {
        this.itemName = itemName;
        this.itemDrawable = itemDrawable;
        this.itemPosition = itemPosition;
    }
}
