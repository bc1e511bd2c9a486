/*
 * Flat serializable form of a borrow request: display names and status labels as strings, matching
 * numeric ids as ints, three dates kept as strings, and an approvers list. Accessors read and
 * write fields one to one, so every value arrives exactly as the caller set it, and no pair of
 * fields is kept in step.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import java.io.Serializable;
import java.util.List;

public class BorrowVo implements Serializable {

    /**
     * Field Id is exposed through getId and setId, so its bean property name is id; setId can
     * assign Id = id without this because the two names differ only in case.
     */
    private Long Id;
    /**
     * A string, not a boolean, so any text, including null, is accepted.
     */
    private String isAdmin;
    private String commpanyName;
    private String goodsName;
    /**
     * status and jyStatus sit beside statusId and jyStatusId; nothing here keeps each label in
     * agreement with its id.
     */
    private String status;
    private String jyStatus;
    /**
     * Byte wrapper: getIsOrNotYy may return null, and unboxing that into a byte throws
     * NullPointerException.
     */
    private Byte isOrNotYy;

    private String reasonName;
    private Long workerId;
    private String wpms;
    private String remake;

    /**
     * yjghDate, sjghDate and jyksDate are strings with no format check, while BorrowSimple holds
     * yjghDate as a Date, so moving values between the two needs a conversion.
     */
    private String yjghDate;
    private String sjghDate;
    private String jyksDate;

    /**
     * statusId, jyStatusId and the other int ids default to 0, so an unset id reads as 0; workerId
     * and Id are Long and read as null instead.
     */
    private int statusId;
    private int jyStatusId;
    /**
     * This field is an int, while GoodsVo holds organizationId as a Long, so casting a GoodsVo
     * value down loses anything outside the int range.
     */
    private int organizationId;
    private int adminId;
    private String adminName;
    private int reasonId;
    private String workName;
    private int goodsId;

    /**
     * The element type is com.cytedex.rest.domain.vo.ApproverVo, and the list is null until set.
     */
    private List<com.cytedex.rest.domain.vo.ApproverVo> approvers;

    public int getAdminId() {
        return adminId;
    }

    public String getAdminName() {
        return adminName;
    }

    public List<com.cytedex.rest.domain.vo.ApproverVo> getApprovers() {
        return approvers;
    }

    public String getCommpanyName() {
        return commpanyName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Long getId() {
        return Id;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public Byte getIsOrNotYy() {
        return isOrNotYy;
    }

    public String getJyStatus() {
        return jyStatus;
    }

    public int getJyStatusId() {
        return jyStatusId;
    }

    public String getJyksDate() {
        return jyksDate;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public int getReasonId() {
        return reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }

    public String getRemake() {
        return remake;
    }

    public String getSjghDate() {
        return sjghDate;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getWorkName() {
        return workName;
    }

    public Long getWorkerId() {
        return workerId;
    }

    public String getWpms() {
        return wpms;
    }

    public String getYjghDate() {
        return yjghDate;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setApprovers(List<com.cytedex.rest.domain.vo.ApproverVo> approvers) {
        this.approvers = approvers;
    }

    public void setCommpanyName(String commpanyName) {
        this.commpanyName = commpanyName;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(Long id) {
        Id = id;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsOrNotYy(Byte isOrNotYy) {
        this.isOrNotYy = isOrNotYy;
    }

    public void setJyStatus(String jyStatus) {
        this.jyStatus = jyStatus;
    }

    public void setJyStatusId(int jyStatusId) {
        this.jyStatusId = jyStatusId;
    }

    public void setJyksDate(String jyksDate) {
        this.jyksDate = jyksDate;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setSjghDate(String sjghDate) {
        this.sjghDate = sjghDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public void setWorkerId(Long workerId) {
        this.workerId = workerId;
    }

    public void setWpms(String wpms) {
        this.wpms = wpms;
    }

    public void setYjghDate(String yjghDate) {
        this.yjghDate = yjghDate;
    }
}
