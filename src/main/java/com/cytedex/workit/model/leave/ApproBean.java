/*
 * Mutable holder for one approval (note, state, task id and work id), each read and written
 * through a plain getter and setter.
 */
package com.cytedex.workit.model.leave;

public class ApproBean {
    private String note;
    private int state;
    /**
     * The four fields line up with the parameters of ApproveApi.approve, which takes workId and
     * taskid as Long and state as Integer, so workid widens and state is boxed when passed there.
     */
    private long taskid;
    private int workid;

    public String getNote() {
        return note;
    }

    public int getState() {
        return state;
    }

    public long getTaskid() {
        return taskid;
    }

    public int getWorkid() {
        return workid;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTaskid(long taskid) {
        this.taskid = taskid;
    }

    public void setWorkid(int workid) {
        this.workid = workid;
    }
}
