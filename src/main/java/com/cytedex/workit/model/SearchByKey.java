/*
 * Holds one contact found by keyword search, per its comment, as an item for multi-type list
 * adapters. getItemType returns viewType, so the adapter chooses a row layout from that value. All
 * fields are filled by the constructor and can be changed through setters.
 */
package com.cytedex.workit.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 通过关键字查找联系人
 */

public class SearchByKey implements MultiItemEntity {
    private String name;
    private String avatar;
    private String tag;
    private String phone;
    private boolean select;
    private int id;
    /**
     * Returned by both getItemType and getViewType, so setViewType changes which layout an adapter
     * picks the next time it binds the item.
     */
    private int viewType;


    public SearchByKey(int id, String name, String avatar, String tag, String phone, boolean select, int viewType) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.tag = tag;
        this.phone = phone;
        // The select flag starts with the value passed in and only changes through setSelect.
        this.select = select;
        this.viewType = viewType;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    /**
     * Multi-item adapters read this to choose a layout, so the value must match a type the adapter
     * registered.
     */
    @Override
    public int getItemType() {
        return viewType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTag() {
        return tag;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
