/*
 * Holds one picture entry: an enable flag, a numeric id, the image URL, a target URL, a title, a
 * description, a state and a creation date, all kept as strings except the id. An object is built
 * either in one step through the eight-argument constructor or empty through the no-argument one
 * and then filled by setters.
 */
package com.cytedex.workit.model;

public class Banner {
    private String isEnable;	// 是否启用
    /**
     * Unlike the other fields this one is public, so code can read or change it directly as well
     * as through getPicId and setPicId.
     */
    public Integer picId;	// id
    private String picUrl;	// 图片地址路径
    private String picOfWebUrl;	// 访问轮播图目标路径
    private String state;
    private String picTitle;	// 图片标题
    private String picDescripe;	// 图片描述
    private String createDate;	// 时间

    /**
     * Each argument is copied to its field one for one with no checks, so nulls and empty strings
     * are stored as given.
     */
    public Banner(String isEnable, Integer picId, String picUrl, String picOfWebUrl, String state, String picTitle, String picDescripe, String createDate) {
        this.isEnable = isEnable;
        this.picId = picId;
        this.picUrl = picUrl;
        this.picOfWebUrl = picOfWebUrl;
        this.state = state;
        this.picTitle = picTitle;
        this.picDescripe = picDescripe;
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public String getPicDescripe() {
        return picDescripe;
    }

    public Integer getPicId() {
        return picId;
    }

    public String getPicOfWebUrl() {
        return picOfWebUrl;
    }

    public String getPicTitle() {
        return picTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getState() {
        return state;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public void setPicDescripe(String picDescripe) {
        this.picDescripe = picDescripe;
    }

    public void setPicId(Integer picId) {
        this.picId = picId;
    }

    public void setPicOfWebUrl(String picOfWebUrl) {
        this.picOfWebUrl = picOfWebUrl;
    }

    public void setPicTitle(String picTitle) {
        this.picTitle = picTitle;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public Banner() {}
}
