// A small stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}
