/*
 * Holds one plan detail as a tree of plain value objects. The outer bean wraps a single ListBean,
 * which carries an int state, an int task id, three long timestamps, one WorkerBean and two lists
 * of nested beans (approver entries and ZbNoteBean entries). Every member is a field whose getter
 * and setter read or assign it directly, with no validation, copying or derived values, so any
 * object passed in stays shared with the caller. Calls need no particular order. A field never set
 * keeps Java's default: null for references and 0 for numbers.
 */
package com.cytedex.workit.model.plan;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Its only own state is one ListBean, held next to whatever BaseVo supplies.
 */
public class PlanDetailBean extends BaseVo {

    /**
     * This is null until setList is called, so a chain such as getList().getWorker() throws
     * NullPointerException on a fresh instance.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    /**
     * This stores the reference itself, so later changes made through the caller's ListBean are
     * seen here too.
     */
    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Despite its name, this holds one record rather than a collection; only its two List fields
     * carry repeated parts. It declares Serializable, and under Java serialization every
     * non-transient field it reaches must be serializable too. The nested bean types declare
     * Serializable, but the List implementations and the Object-typed values are whatever the
     * caller supplies.
     */
    public static class ListBean implements Serializable {

        /**
         * This is a plain int with no range check, and it is unrelated to the state fields of the
         * nested beans.
         */
        private int state;
        /**
         * starDate, addDate and endDate are long, so values beyond the int range fit. Nothing here
         * checks that starDate comes before endDate.
         */
        private long starDate;
        private long addDate;
        /**
         * This is an int, so it reads 0 when unset; 0 cannot be told apart from a real id of 0.
         */
        private int taskId;
        private long endDate;
        private WorkerBean worker;
        /**
         * The list is kept exactly as given, possibly null or empty, in the caller's order.
         * Nothing ties that order to the hierarchy value inside each element.
         */
        private List<ApproverListBean> approverList;
        /**
         * The list is held as given, with no sorting by star, end or weekNum and no removal of
         * duplicates.
         */
        private List<ZbNoteBean> zbNote;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getStarDate() {
            return starDate;
        }

        public void setStarDate(long starDate) {
            this.starDate = starDate;
        }

        public long getAddDate() {
            return addDate;
        }

        public void setAddDate(long addDate) {
            this.addDate = addDate;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public WorkerBean getWorker() {
            return worker;
        }

        public void setWorker(WorkerBean worker) {
            this.worker = worker;
        }

        public List<ApproverListBean> getApproverList() {
            return approverList;
        }

        /**
         * This keeps the caller's list object, so entries the caller adds or removes afterwards
         * also change what getApproverList returns.
         */
        public void setApproverList(List<ApproverListBean> approverList) {
            this.approverList = approverList;
        }

        public List<ZbNoteBean> getZbNote() {
            return zbNote;
        }

        /**
         * As with setApproverList, this stores the reference rather than a copy.
         */
        public void setZbNote(List<ZbNoteBean> zbNote) {
            this.zbNote = zbNote;
        }

        /**
         * Most fields are typed Object, so any value can be stored and a reader must check the
         * runtime type before casting. Only avatar and name are String, tags is List<?>, and
         * loginSize, id, uid and state are int. Those ints read 0 until set, while every other
         * field reads null.
         */
        public static class WorkerBean implements Serializable{

            private Object sex;
            private Object showPhone;
            private Object company;
            private Object mobile;
            private Object phone;
            private Object job;
            private Object email;
            private Object rank;
            private Object department;
            private Object ip;
            private String avatar;
            private int loginSize;
            private Object code;
            private Object organizationId;
            private Object headChar;
            /**
             * id and uid are separate ints; nothing here keeps them equal or related.
             */
            private int id;
            private int uid;
            private Object authentication;
            private Object password;
            private Object uuid;
            private String name;
            private Object token;
            private Object catalog;
            /**
             * This int is kept apart from ListBean.state; setting one does not touch the other.
             */
            private int state;
            private Object nickName;
            /**
             * Because the type is List<?>, callers can read elements only as Object. They can add
             * nothing but null through this reference.
             */
            private List<?> tags;

            public Object getSex() {
                return sex;
            }

            public void setSex(Object sex) {
                this.sex = sex;
            }

            public Object getShowPhone() {
                return showPhone;
            }

            public void setShowPhone(Object showPhone) {
                this.showPhone = showPhone;
            }

            public Object getCompany() {
                return company;
            }

            public void setCompany(Object company) {
                this.company = company;
            }

            public Object getMobile() {
                return mobile;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
            }

            public Object getPhone() {
                return phone;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public Object getJob() {
                return job;
            }

            public void setJob(Object job) {
                this.job = job;
            }

            public Object getEmail() {
                return email;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public Object getRank() {
                return rank;
            }

            public void setRank(Object rank) {
                this.rank = rank;
            }

            public Object getDepartment() {
                return department;
            }

            public void setDepartment(Object department) {
                this.department = department;
            }

            public Object getIp() {
                return ip;
            }

            public void setIp(Object ip) {
                this.ip = ip;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getLoginSize() {
                return loginSize;
            }

            public void setLoginSize(int loginSize) {
                this.loginSize = loginSize;
            }

            public Object getCode() {
                return code;
            }

            public void setCode(Object code) {
                this.code = code;
            }

            public Object getOrganizationId() {
                return organizationId;
            }

            public void setOrganizationId(Object organizationId) {
                this.organizationId = organizationId;
            }

            public Object getHeadChar() {
                return headChar;
            }

            public void setHeadChar(Object headChar) {
                this.headChar = headChar;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public Object getAuthentication() {
                return authentication;
            }

            public void setAuthentication(Object authentication) {
                this.authentication = authentication;
            }

            public Object getPassword() {
                return password;
            }

            public void setPassword(Object password) {
                this.password = password;
            }

            public Object getUuid() {
                return uuid;
            }

            public void setUuid(Object uuid) {
                this.uuid = uuid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getToken() {
                return token;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public Object getCatalog() {
                return catalog;
            }

            public void setCatalog(Object catalog) {
                this.catalog = catalog;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public Object getNickName() {
                return nickName;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            public List<?> getTags() {
                return tags;
            }

            public void setTags(List<?> tags) {
                this.tags = tags;
            }
        }

        /**
         * Holds one approval entry: its own int state, a String note, an int hierarchy, and the
         * approving worker typed as WorkerBeanX rather than WorkerBean.
         */
        public static class ApproverListBean implements Serializable {

            private int state;
            private WorkerBeanX worker;
            private String note;
            /**
             * This is a plain int with no ordering or uniqueness check across the entries of
             * approverList; two entries with the same hierarchy are both kept.
             */
            private int hierarchy;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * This returns null when no worker was set, so read its fields only after a null
             * check.
             */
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

            public int getHierarchy() {
                return hierarchy;
            }

            public void setHierarchy(int hierarchy) {
                this.hierarchy = hierarchy;
            }

            /**
             * Its fields differ from WorkerBean: state and the addDate, startDate, endDate and
             * lastDate fields are Object rather than int or long. workerId and id are int, and
             * name and avatar are String.
             */
            public static class WorkerBeanX implements Serializable{

                private Object leaveType;
                private Object job;
                private Object approvalStatus;
                private Object lastDate;
                /**
                 * workerId and id are two separate ints, both 0 until set; nothing links them to
                 * WorkerBean.id or uid.
                 */
                private int workerId;
                private String name;
                private Object spyj;
                private String avatar;
                private Object headChar;
                private Object reportNote;
                /**
                 * Unlike ApproverListBean.state, which is an int, this is Object. Comparing it
                 * with a number therefore needs a type check and unboxing first.
                 */
                private Object state;
                private Object addDate;
                private Object endDate;
                private Object startDate;
                private Object taskId;
                private int id;

                public Object getLeaveType() {
                    return leaveType;
                }

                public void setLeaveType(Object leaveType) {
                    this.leaveType = leaveType;
                }

                public Object getJob() {
                    return job;
                }

                public void setJob(Object job) {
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

                public int getWorkerId() {
                    return workerId;
                }

                public void setWorkerId(int workerId) {
                    this.workerId = workerId;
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

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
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

                public Object getStartDate() {
                    return startDate;
                }

                public void setStartDate(Object startDate) {
                    this.startDate = startDate;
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
        }

        /**
         * Holds one note entry. It has long star and end bounds, a String weekNum, int pid and
         * workerid, and Object-typed reportNote and task.
         */
        public static class ZbNoteBean implements Serializable{

            private long end;
            private String note;
            private int pid;
            private Object reportNote;
            /**
             * Nothing checks that star is at most end; the two longs are stored independently.
             */
            private long star;
            private Object task;
            /**
             * As a String, this carries no numeric range check; any text or null is kept as given.
             */
            private String weekNum;
            /**
             * The lowercase spelling carries into the accessors, getWorkerid and setWorkerid. This
             * differs from the workerId members of WorkerBeanX.
             */
            private int workerid;

            public long getEnd() {
                return end;
            }

            public void setEnd(long end) {
                this.end = end;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public Object getReportNote() {
                return reportNote;
            }

            public void setReportNote(Object reportNote) {
                this.reportNote = reportNote;
            }

            public long getStar() {
                return star;
            }

            public void setStar(long star) {
                this.star = star;
            }

            public Object getTask() {
                return task;
            }

            public void setTask(Object task) {
                this.task = task;
            }

            public String getWeekNum() {
                return weekNum;
            }

            public void setWeekNum(String weekNum) {
                this.weekNum = weekNum;
            }

            public int getWorkerid() {
                return workerid;
            }

            /**
             * This plain assignment accepts any int, including 0 and negative values.
             */
            public void setWorkerid(int workerid) {
                this.workerid = workerid;
            }
        }
    }
}
