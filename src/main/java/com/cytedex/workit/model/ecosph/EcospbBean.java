/*
 * Holds one moment as a mutable Serializable bean, and each accessor reads or writes its field
 * directly. The setters for imgs and comments store the given lists themselves, so later changes
 * to a list passed in show through the getters.
 */
package com.cytedex.workit.model.ecosph;

import java.io.Serializable;
import java.util.List;

/**
 * One moment in a list: its sender, text, images, place and counts, whether the user likes it,
 * and haOpen, set on the client while all its comments are shown.
 */
public class EcospbBean implements Serializable {

    private int id;
    private int senderId;
    private String sender;
    private String senderAvatar;
    private String contents;
    /**
     * imgs and comments start null. Serializing a moment writes these lists too, so the list
     * objects placed here must be Serializable. CommentsBean already implements Serializable.
     */
    private List<String> imgs;
    private String location;
    private double lat;
    private double lng;
    private String friendlyDate;
    /**
     * like is read through isLike and is false until set.
     */
    private boolean like;
    /**
     * likeCount and commentCount are set independently of the likes and comments data. The bean
     * never recomputes them, so commentCount and comments.size() can differ.
     */
    private int likeCount;
    private int commentCount;
    private List<CommentsBean> comments;
    /**
     * haOpen starts false. As an ordinary non-transient field it is serialized with the moment, so
     * a copy made by serialization keeps the same expanded state.
     */
    private boolean haOpen;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public String getFriendlyDate() {
        return friendlyDate;
    }

    public void setFriendlyDate(String friendlyDate) {
        this.friendlyDate = friendlyDate;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public boolean isHaOpen() {
        return haOpen;
    }

    public void setHaOpen(boolean haOpen) {
        this.haOpen = haOpen;
    }
}
