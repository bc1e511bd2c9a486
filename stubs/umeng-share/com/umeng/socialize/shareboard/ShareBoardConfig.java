// A small stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's calls.
package com.umeng.socialize.shareboard;

/**
 * How the share board would look. The stand-in shows no board, so the settings are only kept.
 */
public class ShareBoardConfig {

    public static final int BG_SHAPE_NONE = 0;

    String titleText;
    int titleTextColor;
    int menuItemBackgroundShape;
    int menuItemTextColor;
    int shareboardBackgroundColor;
    boolean indicatorVisibility = true;
    boolean cancelButtonVisibility = true;

    public ShareBoardConfig setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public ShareBoardConfig setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int menuItemBackgroundShape) {
        this.menuItemBackgroundShape = menuItemBackgroundShape;
        return this;
    }

    public ShareBoardConfig setMenuItemTextColor(int menuItemTextColor) {
        this.menuItemTextColor = menuItemTextColor;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int shareboardBackgroundColor) {
        this.shareboardBackgroundColor = shareboardBackgroundColor;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean indicatorVisibility) {
        this.indicatorVisibility = indicatorVisibility;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean cancelButtonVisibility) {
        this.cancelButtonVisibility = cancelButtonVisibility;
        return this;
    }
}
