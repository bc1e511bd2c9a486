package com.cytedex.workit.model.leave;

import java.io.Serializable;

/**
 * One approver of a form: the worker (uid) and their place in the approval order (hierarchy,
 * from 1); name, avatar and job are for showing them.
 */
public class LeaveApproverVo implements Serializable {

    private int uid;
    private int hierarchy;
    private String name;
    private String avatar;
    private String job;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(int hierarchy) {
        this.hierarchy = hierarchy;
    }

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

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
