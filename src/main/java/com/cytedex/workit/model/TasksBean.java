/*
 * Holds one task to approve and the worker who sent it, as a mutable bean whose accessors read or
 * write their fields directly. Both TasksBean and the nested WorkerBean implement Serializable.
 * Writing out a task also writes its worker, so WorkerBean must stay Serializable or writing a
 * task with a worker set throws NotSerializableException.
 */
package com.cytedex.workit.model;

import java.io.Serializable;

/**
 * One task to approve: catalog tells the kind of form (2 a weekly plan, 5 a summary, ...), oid the
 * form's id, style the form type, and timeTitle the title of its day group, set on the client.
 */
public class TasksBean implements Serializable {

    private long id;
    private long oid;
    private int catalog;
    private int style;
    private String title;
    private String note;
    /**
     * startDate is a boxed Long that may be null, while addDate is a primitive long that reads 0
     * when unset. Unboxing a null startDate into a long throws NullPointerException.
     */
    private Long startDate;
    private long addDate;
    private String img;
    private String timeTitle;
    /**
     * worker starts null, so calling getWorker().getName() on a task whose sender was never set
     * throws NullPointerException.
     */
    private WorkerBean worker;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public int getCatalog() {
        return catalog;
    }

    public void setCatalog(int catalog) {
        this.catalog = catalog;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public long getAddDate() {
        return addDate;
    }

    public void setAddDate(long addDate) {
        this.addDate = addDate;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTimeTitle() {
        return timeTitle;
    }

    /**
     * timeTitle is stored like any other field; the bean does not derive it from addDate or
     * startDate.
     */
    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
    }

    public WorkerBean getWorker() {
        return worker;
    }

    public void setWorker(WorkerBean worker) {
        this.worker = worker;
    }

    /**
     * The worker who sent the task.
     */
    public static class WorkerBean implements Serializable {

        /**
         * The sender's id is a primitive long, so a sender whose id was never set reads 0.
         */
        private long id;
        private String name;
        private String avatar;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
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
    }
}
