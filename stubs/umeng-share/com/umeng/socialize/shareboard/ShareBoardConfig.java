// A small stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's calls.
package com.umeng.socialize.shareboard;

/**
 * How the share board would look. The stand-in shows no board, so the settings change nothing.
 */
public class ShareBoardConfig {

    public static final int BG_SHAPE_NONE = 0;

    public ShareBoardConfig setTitleText(String titleText) {
        return this;
    }

    public ShareBoardConfig setTitleTextColor(int titleTextColor) {
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int menuItemBackgroundShape) {
        return this;
    }

    public ShareBoardConfig setMenuItemTextColor(int menuItemTextColor) {
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int shareboardBackgroundColor) {
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean indicatorVisibility) {
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean cancelButtonVisibility) {
        return this;
    }
}
