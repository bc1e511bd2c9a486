/*
 * Carries one borrowing record as plain fields with getters and setters and no logic: ids for the
 * goods, reason, status, worker and organization, display strings for names and statuses, and date
 * values kept as strings. It has only the implicit no-argument constructor, so a new instance
 * holds zeros, false and nulls until setters or a mapper fill it. Implementing Serializable lets
 * instances be written and read through Java object serialization.
 */
package com.cytedex.workit.model;

import java.io.Serializable;

public class BorrowBean implements Serializable{


    /**
     * adminId : null
     * adminName : null
     * approvers : 审批人：
     * commpanyName : null
     * goodsId : 7
     * goodsName : 路餐保温瓶
     * id : 15
     * isAdmin : false
     * isOrNotYy : null
     * jyStatus : 借阅申请
     * jyStatusId : 3
     * jyksDate : 2017-04-17
     * organizationId : null
     * reasonId : 6
     * reasonName : 组织培训
     * remake : null
     * sjghDate : null
     * status : 等待审核
     * statusId : 3
     * workName : 申请人：
     * workerAvatar : null
     * workerId : 20
     * wpms :
     * yjghDate : null
     */

    private int adminId;
    private String adminName;
    private String approvers;
    private String commpanyName;
    private int goodsId;
    private String goodsName;
    private int id;
    private boolean isAdmin;
    /**
     * Typed as Object, so it holds whatever value is assigned, including null, and a reader must
     * check or cast the runtime type.
     */
    private Object isOrNotYy;
    private String jyStatus;
    private int jyStatusId;
    /**
     * This date and the other date fields stay plain strings in whatever format they arrive in;
     * nothing here parses or checks them.
     */
    private String jyksDate;
    private int organizationId;
    private int reasonId;
    private String reasonName;
    private String remake;//备注
    private String sjghDate;
    private String status;
    private int statusId;
    private String workName;
    private String workerAvatar;
    private int workerId;
    private String wpms;
    private String yjghDate;

    /**
     * The field is an int, so this returns it boxed as an Integer; a caller must cast or unbox to
     * compare it numerically, and a new instance gives 0, not null.
     */
    public Object getAdminId() {
        return adminId;
    }

    /**
     * Declared to return Object even though the field is a String, so callers need a cast to use
     * String methods; getApprovers works the same way.
     */
    public Object getAdminName() {
        return adminName;
    }

    public Object getApprovers() {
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

    public int getId() {
        return id;
    }

    /**
     * Returns the boolean boxed as a Boolean; an instance never passed to setIsAdmin gives false.
     */
    public Object getIsAdmin() {
        return isAdmin;
    }

    public Object getIsOrNotYy() {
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

    /**
     * Returns the String field typed as Object, so the setter takes a String while the getter's
     * result needs a cast.
     */
    public Object getRemake() {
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

    public String getWorkerAvatar() {
        return workerAvatar;
    }

    public int getWorkerId() {
        return workerId;
    }

    public String getWpms() {
        return wpms;
    }

    public String getYjghDate() {
        return yjghDate;
    }

    /**
     * Takes a primitive int even though getAdminId hands back an Object, so a value read from the
     * getter must be unboxed before it is set again.
     */
    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setApprovers(String approvers) {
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

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsOrNotYy(Object isOrNotYy) {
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

    public void setWorkerAvatar(String workerAvatar) {
        this.workerAvatar = workerAvatar;
    }

    public void setWorkerId(int workerId) {
        this.workerId = workerId;
    }

    public void setWpms(String wpms) {
        this.wpms = wpms;
    }

    public void setYjghDate(String yjghDate) {
        this.yjghDate = yjghDate;
    }
}
