package com.cytedex.workit.model;

/**
 * The reply of an image upload: msg is "success" when the file was stored, url its address.
 */
public class ImageBackJson {

    private String msg;
    private String url;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
