/*
 * Plain holder for one worker entry, with getters and setters and no logic. Only id, job, avatar
 * and name have concrete types; the other twelve fields are Object, matching the sample in the
 * class comment where they are null. A caller reading them must check for null and for the runtime
 * type before casting.
 */
package com.cytedex.workit.model;

public class WorkerBean {

    /**
     * addDate : null
     * approvalStatus : null
     * avatar :
     * endDate : null
     * headChar : null
     * id : 32
     * job : 前端测试
     * lastDate : null
     * leaveType : null
     * name :
     * reportNote : null
     * spyj : null
     * startDate : null
     * state : null
     * taskId : null
     * workerId : null
     */

    private Object addDate;
    private Object approvalStatus;
    private String avatar;
    private Object endDate;
    private Object headChar;
    /**
     * A primitive int, so it reads 0 rather than null when no value is set, unlike workerId below.
     */
    private int id;
    private String job;
    private Object lastDate;
    private Object leaveType;
    private String name;
    private Object reportNote;
    private Object spyj;
    private Object startDate;
    private Object state;
    private Object taskId;
    /**
     * Typed Object like the other optional fields; it is separate from id and can be null even
     * when id is set.
     */
    private Object workerId;

    /**
     * Returns the stored object as is; no conversion or formatting is applied.
     */
    public Object getAddDate() {
        return addDate;
    }

    public Object getApprovalStatus() {
        return approvalStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public Object getEndDate() {
        return endDate;
    }

    public Object getHeadChar() {
        return headChar;
    }

    public int getId() {
        return id;
    }

    public String getJob() {
        return job;
    }

    public Object getLastDate() {
        return lastDate;
    }

    public Object getLeaveType() {
        return leaveType;
    }

    public String getName() {
        return name;
    }

    public Object getReportNote() {
        return reportNote;
    }

    public Object getSpyj() {
        return spyj;
    }

    public Object getStartDate() {
        return startDate;
    }

    public Object getState() {
        return state;
    }

    public Object getTaskId() {
        return taskId;
    }

    public Object getWorkerId() {
        return workerId;
    }

    /**
     * Accepts any object, so different instances may hold values of different types here, and
     * readers must not assume one type.
     */
    public void setAddDate(Object addDate) {
        this.addDate = addDate;
    }

    public void setApprovalStatus(Object approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public void setHeadChar(Object headChar) {
        this.headChar = headChar;
    }

    /**
     * Assigns without validation, so a zero or negative id is stored as given.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLastDate(Object lastDate) {
        this.lastDate = lastDate;
    }

    public void setLeaveType(Object leaveType) {
        this.leaveType = leaveType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReportNote(Object reportNote) {
        this.reportNote = reportNote;
    }

    public void setSpyj(Object spyj) {
        this.spyj = spyj;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public void setTaskId(Object taskId) {
        this.taskId = taskId;
    }

    public void setWorkerId(Object workerId) {
        this.workerId = workerId;
    }
}
