/*
 * Carries the list of workers who may approve a leave: the reply fields from BaseVo plus one
 * PeopleBean per worker, each with its id, name, avatar and job.
 */
package com.cytedex.workit.model.leave;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The workers who can approve a leave.
 */
public class LeavePeopleBean extends BaseVo {

    /**
     * Starts as an empty ArrayList, so an empty reply still gives a list to loop over. setList
     * stores the list passed in, null included.
     */
    private List<PeopleBean> list = new ArrayList<>();

    public List<PeopleBean> getList() {
        return list;
    }

    public void setList(List<PeopleBean> list) {
        this.list = list;
    }

    /**
     * One worker who can approve.
     */
    public static class PeopleBean implements Serializable {

        private int id;
        private String name;
        private String avatar;
        private String job;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }
    }
}
