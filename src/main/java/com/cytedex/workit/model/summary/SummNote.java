/*
 * Summary note shape: a start and end date as longs, note text, an id, the worker who wrote it and
 * a list of works, each with a state, note and nested work person. Many person fields are typed
 * Object, so they accept any value and need a check or cast before use. WorkerBean and WorkBean
 * declare the same fields but are separate types, so an instance of one cannot be assigned to the
 * other.
 */
package com.cytedex.workit.model.summary;

import java.util.List;

public class SummNote {
    public long endDate;
    public long startDate;
    public String note;
    /**
     * Long here, while SummaryDetailBean.id is an int, so copying this id there needs a narrowing
     * cast.
     */
    public long id;
    public WorkerBean worker;
    public List<WorksBean> works;

    public static class WorksBean {

        public int id;
        public int state;
        /**
         * Object here but String in SummaryDetailBean.WorksBean, so moving a value across needs a
         * cast.
         */
        public Object note;
        public WorkBean work;

        public static class WorkBean {

            public int id;
            public String name;
            public String job;
            public String avatar;
            public Object headChar;
            public Object leaveType;
            public Object taskId;
            public Object startDate;
            public Object endDate;
            public Object addDate;
            public Object lastDate;
            public Object reportNote;
            public Object workerId;
            public Object spyj;
            public Object approvalStatus;
            public Object state;
        }
    }

    /**
     * Field-for-field the same as WorkBean above, yet a distinct nested type.
     */
    public static class WorkerBean {

        public int id;
        public String name;
        public String job;
        public String avatar;
        public Object headChar;
        public Object leaveType;
        public Object taskId;
        public Object startDate;
        public Object endDate;
        public Object addDate;
        public Object lastDate;
        public Object reportNote;
        public Object workerId;
        public Object spyj;
        public Object approvalStatus;
        public Object state;
    }

}
