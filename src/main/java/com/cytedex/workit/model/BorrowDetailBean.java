/*
 * Wraps one borrow record in a single field named borrow, on top of what BaseVo supplies, matching
 * the nested shape of the sample payload in the class comment. The record type is the nested
 * static BorrowBean declared here, not the top-level BorrowBean of the same package; inside this
 * file the simple name resolves to the nested class, so other files reach it as
 * BorrowDetailBean.BorrowBean or by importing it. The nested class adds an admin avatar and is not
 * Serializable.
 */
package com.cytedex.workit.model;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

public class BorrowDetailBean extends BaseVo {

    /**
     * borrow : {"adminAvatar":null,"adminId":0,"adminName":"","approvers":"审批人：","commpanyName":null,"goodsId":1,"goodsName":"投石机","id":11,"isAdmin":true,"isOrNotYy":null,"jyStatus":"≪已批准≫","jyStatusId":4,"jyksDate":"2017-04-19","organizationId":0,"reasonId":4,"reasonName":"外出家访","remake":null,"sjghDate":"2017-04-27","status":"已批准","statusId":4,"workName":"申请人: ≪特殊权限≫","workerAvatar":null,"workerId":17,"wpms":}
     */

    private BorrowBean borrow;

    /**
     * Returns null unless setBorrow has stored a record, because the field has no initializer.
     */
    public BorrowBean getBorrow() {
        return borrow;
    }

    /**
     * Stores the reference as given; the record is not copied, so later changes to it show through
     * getBorrow.
     */
    public void setBorrow(BorrowBean borrow) {
        this.borrow = borrow;
    }

    /**
     * Static, so its instances need no enclosing BorrowDetailBean and can be created and mapped on
     * their own. Its fields match the top-level BorrowBean plus adminAvatar, but the two types are
     * unrelated and neither can be assigned to the other.
     */
    public static class BorrowBean {
        /**
         * adminAvatar : null
         * adminId : 0
         * adminName :
         * approvers : 审批人：
         * commpanyName : null
         * goodsId : 1
         * goodsName : 投石机
         * id : 11
         * isAdmin : true
         * isOrNotYy : null
         * jyStatus : ≪已批准≫
         * jyStatusId : 4
         * jyksDate : 2017-04-19
         * organizationId : 0
         * reasonId : 4
         * reasonName : 外出家访
         * remake : null
         * sjghDate : 2017-04-27
         * status : 已批准
         * statusId : 4
         * workName : 申请人: ≪特殊权限≫
         * workerAvatar : null
         * workerId : 17
         * wpms :
         */

        private String adminAvatar;
        private int adminId;
        private String adminName;
        private String approvers;
        private String commpanyName;
        private int goodsId;
        private String goodsName;
        private int id;
        private boolean isAdmin;
        /**
         * Typed as Object and returned as such; it may be null, and readers must check the runtime
         * type before using it.
         */
        private Object isOrNotYy;
        private String jyStatus;
        private int jyStatusId;
        /**
         * Date fields stay plain strings; nothing in this class parses them or checks their
         * format.
         */
        private String jyksDate;
        private int organizationId;
        private int reasonId;
        private String reasonName;
        private String remake;
        private String sjghDate;
        private String status;
        private int statusId;
        private String workName;
        private String workerAvatar;
        private int workerId;
        private String wpms;
        private String yjghDate;

        public String getAdminAvatar() {
            return adminAvatar;
        }

        /**
         * Returns the int field boxed as an Integer; setAdminId takes a primitive int, so a value
         * read here must be unboxed before it goes back in.
         */
        public Object getAdminId() {
            return adminId;
        }

        /**
         * Unlike the top-level BorrowBean, this returns String, as do getApprovers and getRemake,
         * so no cast is needed.
         */
        public String getAdminName() {
            return adminName;
        }

        public String getApprovers() {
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
         * Boxes the boolean into a Boolean; it is false when setIsAdmin has not been called.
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
         * Exists only on this nested type; the top-level BorrowBean has no admin avatar field or
         * accessor.
         */
        public void setAdminAvatar(String adminAvatar) {
            this.adminAvatar = adminAvatar;
        }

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

        /**
         * Setters assign without checks, so any id, including zero or a negative number, is stored
         * as given.
         */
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
}
