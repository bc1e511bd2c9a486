/*
 * Detail view of one summary on the rcprequest BaseVo: date range, note, id, writer, works and
 * per-day notes. Its nested WorksBean, WorkBean and WorkerBean mirror those in SummNote but are
 * distinct types, so SummNote data must be copied field by field to fill this class. The days list
 * holds the nested DaysBean, each a day date and a note.
 */
package com.cytedex.workit.model.summary;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.List;

public class SummaryDetailBean extends BaseVo {


    public long endDate;
    public long startDate;
    public String note;
    /**
     * An int here, unlike the long id in SummNote, so a long id above the int range would not fit.
     */
    public int id;

    public WorkerBean worker;
    public List<WorksBean> works;
    /**
     * Inside this class DaysBean means the nested type below, not
     * com.cytedex.workit.model.plan.DaysBean.
     */
    public List<DaysBean> days;

    public static class WorksBean {

        public int id;
        public int state;
        /**
         * Typed String here, while SummNote.WorksBean.note is Object.
         */
        public String note;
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
     * Same fields as WorkBean but a separate type, so neither can be assigned to the other.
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

    /**
     * Two-field day entry; it shares a simple name with the plan DaysBean but has no worker id or
     * start and end times.
     */
    public static class DaysBean {

        public long dayDate;
        public String note;

    }
}
