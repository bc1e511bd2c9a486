package com.cytedex.workit.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of ApproveBean: the tasks under one title (a day).
 */
public class ApproItemBean {

    private String title;
    private List<TasksBean> tasks = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TasksBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<TasksBean> tasks) {
        this.tasks = tasks;
    }
}
