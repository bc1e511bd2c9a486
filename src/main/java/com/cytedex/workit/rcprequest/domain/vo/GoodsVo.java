/*
 * Serializable goods entry with a name, a Byte status, an organization id, and wpms and remake
 * text, passed through plain accessors without checks.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import java.io.Serializable;

public class GoodsVo implements Serializable {

    private String goodsName;
    /**
     * Byte wrapper: null when unset, otherwise limited to -128 through 127.
     */
    private Byte goodsStatus;
    private Long organizationId;
    private String wpms;
    private String remake;

    /**
     * Declared explicitly, so the no-argument form stays available even if another constructor is
     * added.
     */
    public GoodsVo() {
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Byte getGoodsStatus() {
        return goodsStatus;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getRemake() {
        return remake;
    }

    public String getWpms() {
        return wpms;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsStatus(Byte goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setWpms(String wpms) {
        this.wpms = wpms;
    }
}
