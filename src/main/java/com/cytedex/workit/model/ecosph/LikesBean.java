package com.cytedex.workit.model.ecosph;

import java.io.Serializable;

/**
 * A like on a moment: who gave it and when, as the server words it ("3分钟前").
 */
public class LikesBean implements Serializable {

    private String name;
    private String avatar;
    private String friendlyDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFriendlyDate() {
        return friendlyDate;
    }

    public void setFriendlyDate(String friendlyDate) {
        this.friendlyDate = friendlyDate;
    }
}
