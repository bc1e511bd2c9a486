/*
 * Holds one page of plan entries: paging counters sit beside a list of ListBean records, and each
 * record carries its worker and its approval chain as nested beans. All members are fields whose
 * accessors read or assign them directly, with no validation, copying or derived values. The
 * paging numbers are stored independently, so nothing here keeps totalPage consistent with total
 * and size, or checks how many items list holds. None of the nested types here declare
 * Serializable, unlike the nested types of PlanDetailBean. The record shapes also differ between
 * the two files.
 */
package com.cytedex.workit.model.plan;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.List;

/**
 * Its own state is the four paging ints, workerVos and list, held next to whatever BaseVo
 * supplies.
 */
public class PlanListBean extends BaseVo {

    /**
     * page, total, size and totalPage are independent ints that read 0 until set. For example,
     * total 45 with size 20 would need 3 pages, but totalPage keeps whatever is set, such as 2,
     * because nothing here derives it.
     */
    private int page;
    private int total;
    private int size;
    private int totalPage;
    /**
     * Typed Object, so any value can be stored; a reader must check its runtime type before
     * casting.
     */
    private Object workerVos;
    /**
     * This is null until setList is called, and it may be empty. Iterating getList() on a fresh
     * instance throws NullPointerException.
     */
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public Object getWorkerVos() {
        return workerVos;
    }

    public void setWorkerVos(Object workerVos) {
        this.workerVos = workerVos;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * This stores the caller's list object itself, so later changes to that list show through
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Holds one plan entry. Its bounds are named star and end, where PlanDetailBean.ListBean uses
     * starDate and endDate. It also has id, note, reportNote and catalog, which that type lacks,
     * and its approval list is named approvals.
     */
    public static class ListBean {

        private long addDate;
        private long end;
        private int id;
        private String note;
        /**
         * This is a String here, while the nested WorkerBean below types its own reportNote as
         * Object; the two are separate fields.
         */
        private String reportNote;
        private long star;
        private int state;
        /**
         * catalog is an int and reads 0 until set, whereas PlanDetailBean's WorkerBean types its
         * catalog as Object.
         */
        private int catalog;
        private WorkerBean worker;
        /**
         * The list is held as given, possibly null or empty, with no sorting by hierarchy.
         */
        private List<ApprovalsBean> approvals;

        public long getAddDate() {
            return addDate;
        }

        public void setAddDate(long addDate) {
            this.addDate = addDate;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getReportNote() {
            return reportNote;
        }

        public void setReportNote(String reportNote) {
            this.reportNote = reportNote;
        }

        public long getStar() {
            return star;
        }

        public void setStar(long star) {
            this.star = star;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public WorkerBean getWorker() {
            return worker;
        }

        public void setWorker(WorkerBean worker) {
            this.worker = worker;
        }

        public List<ApprovalsBean> getApprovals() {
            return approvals;
        }

        /**
         * This keeps the reference, not a copy, so the caller and this bean share one list.
         */
        public void setApprovals(List<ApprovalsBean> approvals) {
            this.approvals = approvals;
        }

        public int getCatalog() {
            return catalog;
        }

        public void setCatalog(int catalog) {
            this.catalog = catalog;
        }

        /**
         * It has the same field names and types as ApprovalsBean.WorkerBeanX below: name, job and
         * avatar are String, id is int, and the rest are Object. Compared with PlanDetailBean's
         * WorkerBeanX, job is String here, while workerId is Object.
         */
        public static class WorkerBean {

            private Object leaveType;
            private String name;
            private Object spyj;
            private String job;
            private Object approvalStatus;
            private Object lastDate;
            private String avatar;
            private Object startDate;
            private Object headChar;
            private Object reportNote;
            private Object state;
            private Object addDate;
            private Object endDate;
            /**
             * Typed Object here but int in PlanDetailBean's WorkerBeanX, so code moving values
             * between the two must check the type and convert.
             */
            private Object workerId;
            private Object taskId;
            /**
             * id is the only int field in this class, so it reads 0 when unset, while every other
             * field reads null.
             */
            private int id;

            public Object getLeaveType() {
                return leaveType;
            }

            public void setLeaveType(Object leaveType) {
                this.leaveType = leaveType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getSpyj() {
                return spyj;
            }

            public void setSpyj(Object spyj) {
                this.spyj = spyj;
            }

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public Object getApprovalStatus() {
                return approvalStatus;
            }

            public void setApprovalStatus(Object approvalStatus) {
                this.approvalStatus = approvalStatus;
            }

            public Object getLastDate() {
                return lastDate;
            }

            public void setLastDate(Object lastDate) {
                this.lastDate = lastDate;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public Object getHeadChar() {
                return headChar;
            }

            public void setHeadChar(Object headChar) {
                this.headChar = headChar;
            }

            public Object getReportNote() {
                return reportNote;
            }

            public void setReportNote(Object reportNote) {
                this.reportNote = reportNote;
            }

            /**
             * The value comes back as Object, so comparing it with a number needs a type check and
             * unboxing first.
             */
            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public Object getAddDate() {
                return addDate;
            }

            public void setAddDate(Object addDate) {
                this.addDate = addDate;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
                this.endDate = endDate;
            }

            public Object getWorkerId() {
                return workerId;
            }

            public void setWorkerId(Object workerId) {
                this.workerId = workerId;
            }

            public Object getTaskId() {
                return taskId;
            }

            public void setTaskId(Object taskId) {
                this.taskId = taskId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Holds one approval step with the same four fields as PlanDetailBean's ApproverListBean:
         * an int state, an int hierarchy, a String note and a worker.
         */
        public static class ApprovalsBean {

            private WorkerBeanX worker;
            private String note;
            private int state;
            /**
             * This is a plain int; nothing checks order or uniqueness across the approvals list,
             * so duplicates are kept.
             */
            private int hierarchy;

            public WorkerBeanX getWorker() {
                return worker;
            }

            public void setWorker(WorkerBeanX worker) {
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

            public int getHierarchy() {
                return hierarchy;
            }

            public void setHierarchy(int hierarchy) {
                this.hierarchy = hierarchy;
            }

            /**
             * This is a separate class from WorkerBean above despite the identical fields. A value
             * of one cannot be assigned to the other, so converting between them means copying
             * each field.
             */
            public static class WorkerBeanX {

                private Object leaveType;
                private String name;
                private Object spyj;
                private String job;
                private Object approvalStatus;
                private Object lastDate;
                private String avatar;
                private Object startDate;
                private Object headChar;
                private Object reportNote;
                private Object state;
                private Object addDate;
                private Object endDate;
                /**
                 * Typed Object, so any value is accepted; a reader must check the runtime type
                 * before casting to a number.
                 */
                private Object workerId;
                private Object taskId;
                private int id;

                public Object getLeaveType() {
                    return leaveType;
                }

                public void setLeaveType(Object leaveType) {
                    this.leaveType = leaveType;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public Object getSpyj() {
                    return spyj;
                }

                public void setSpyj(Object spyj) {
                    this.spyj = spyj;
                }

                public String getJob() {
                    return job;
                }

                public void setJob(String job) {
                    this.job = job;
                }

                public Object getApprovalStatus() {
                    return approvalStatus;
                }

                public void setApprovalStatus(Object approvalStatus) {
                    this.approvalStatus = approvalStatus;
                }

                public Object getLastDate() {
                    return lastDate;
                }

                public void setLastDate(Object lastDate) {
                    this.lastDate = lastDate;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public Object getStartDate() {
                    return startDate;
                }

                public void setStartDate(Object startDate) {
                    this.startDate = startDate;
                }

                public Object getHeadChar() {
                    return headChar;
                }

                public void setHeadChar(Object headChar) {
                    this.headChar = headChar;
                }

                public Object getReportNote() {
                    return reportNote;
                }

                public void setReportNote(Object reportNote) {
                    this.reportNote = reportNote;
                }

                public Object getState() {
                    return state;
                }

                public void setState(Object state) {
                    this.state = state;
                }

                public Object getAddDate() {
                    return addDate;
                }

                public void setAddDate(Object addDate) {
                    this.addDate = addDate;
                }

                public Object getEndDate() {
                    return endDate;
                }

                public void setEndDate(Object endDate) {
                    this.endDate = endDate;
                }

                public Object getWorkerId() {
                    return workerId;
                }

                public void setWorkerId(Object workerId) {
                    this.workerId = workerId;
                }

                public Object getTaskId() {
                    return taskId;
                }

                public void setTaskId(Object taskId) {
                    this.taskId = taskId;
                }

                /**
                 * This returns 0 when setId was never called, which cannot be told apart from an
                 * id set to 0.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
