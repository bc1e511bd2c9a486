/*
 * Holds the reply for one leave: the reply fields from BaseVo, the caller's approval task id, and
 * a nested ListBean that pairs the leave itself with its approvers and their answers. Readers go
 * through getList() and then getLeave() or getApprovaList(). No field here has a default, so list,
 * leave and approvaList each stay null until their setter is called, and every reader must check
 * for null at each step.
 */
package com.cytedex.workit.model.leave;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * A leave with its approvals (rest/formdata/details.htm); taskId is the approval task of the
 * user who opens it.
 */
public class LeaveDetail extends BaseVo {

    /**
     * An int, so a task id that was never set reads as 0 and cannot be told apart from a real id
     * of 0.
     */
    private int taskId;
    private ListBean list;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Groups the leave with its approval list. It and both of its nested types implement
     * Serializable, so the whole ListBean can be serialized together.
     */
    public static class ListBean implements Serializable {

        private LeaveBean leave;
        /**
         * Kept in the order it is given, with no sorting or copying here; it is null until
         * setApprovaList is called.
         */
        private List<ApprovaListBean> approvaList;

        public LeaveBean getLeave() {
            return leave;
        }

        public void setLeave(LeaveBean leave) {
            this.leave = leave;
        }

        public List<ApprovaListBean> getApprovaList() {
            return approvaList;
        }

        public void setApprovaList(List<ApprovaListBean> approvaList) {
            this.approvaList = approvaList;
        }

        /**
         * The leave itself: its kind (catalog), reason and time span in milliseconds.
         */
        public static class LeaveBean implements Serializable {

            private String catalog;
            private String note;
            /**
             * star is the start of the span and end its finish, both in milliseconds as long
             * values. No order between the two is enforced here, so a reader that computes end -
             * star may get a negative length.
             */
            private long star;
            private long end;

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
        }

        /**
         * One approver and their answer: state -1 not yet approved, 1 agreed, 0 refused.
         */
        public static class ApprovaListBean implements Serializable {

            private int id;
            private String name;
            private String avatar;
            /**
             * An int defaulting to 0, which the class note reads as refused. An approval whose
             * state was never set therefore looks refused rather than pending (-1), so a pending
             * answer must be set to -1 explicitly.
             */
            private int state;
            private String note;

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

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }
        }
    }
}
