/*
 * Carries one page of leaves: the reply fields from BaseVo and a list of ListBean, each a leave
 * with its asking worker, kind, reason, times, state and approvals. WorkerBean names a worker both
 * for the leave and for each approval. Both lists start as empty ArrayLists, so a reader can loop
 * over them without a null check unless a setter was handed null.
 */
package com.cytedex.workit.model.leave;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's leaves (rest/leave/myPage.htm), each with its approvers.
 */
public class LeaveListBean extends BaseVo {

    /**
     * Starts empty rather than null. setList stores the list it is given, not a copy, so passing
     * null makes getList return null.
     */
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A leave: state 0 or 1 while it is under way, 2 when granted, other values when refused;
     * date, star and end are milliseconds.
     */
    public static class ListBean {

        private long id;
        private WorkerBean worker;
        private String catalog;
        private String note;
        private long date;
        private long star;
        private long end;
        /**
         * Defaults to 0, which the class note counts as under way. A leave whose state was never
         * set therefore shows as in progress, not as granted (2) or refused.
         */
        private int state;
        /**
         * Empty by default and kept in the order it is set; setApprovals replaces the list itself.
         */
        private List<ApprovalsBean> approvals = new ArrayList<>();

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public WorkerBean getWorker() {
            return worker;
        }

        public void setWorker(WorkerBean worker) {
            this.worker = worker;
        }

        public String getCatalog() {
            return catalog;
        }

        public void setCatalog(String catalog) {
            this.catalog = catalog;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public long getStar() {
            return star;
        }

        public void setStar(long star) {
            this.star = star;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<ApprovalsBean> getApprovals() {
            return approvals;
        }

        public void setApprovals(List<ApprovalsBean> approvals) {
            this.approvals = approvals;
        }

        /**
         * One approver of the leave and their answer: state 0 refused, 1 agreed, other values not
         * yet answered.
         */
        public static class ApprovalsBean {

            private WorkerBean worker;
            private String note;
            /**
             * Defaults to 0, which the class note reads as refused. An answer still pending needs
             * a value other than 0 or 1, such as -1; otherwise an unset approval shows as a
             * refusal.
             */
            private int state;

            public WorkerBean getWorker() {
                return worker;
            }

            public void setWorker(WorkerBean worker) {
                this.worker = worker;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }

    /**
     * A worker as the leave list shows them.
     */
    public static class WorkerBean {

        /**
         * A long, while the approver lists in this package (PeopleBean, LeaveApproverVo) hold
         * worker ids as int. Values beyond the int range would not survive being copied between
         * them.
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
