/*
 * Holds one page of meeting entries with its paging counters, and each entry nests a
 * WorkerMeeting. Lombok @Data supplies accessors, equals, hashCode and toString, and callSuper
 * makes equality also compare the BaseVo part.
 */
package com.cytedex.workit.model.meeting;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MeetingListBean extends BaseVo {

    private int page;
    private int size;
    private int total;
    private int totalPage;
    /**
     * Entries of this page; null until a setter assigns a list.
     */
    private List<ListBean> list;

    @Data
    public static class ListBean implements Serializable {

        private int id;
        private int workerId;
        private WorkerMeeting worker;
        private String meetingType;
        private String addDate;
        private String theme;
        private String addrress;
        private String startDate;
        private int nupart;
        private int part;
        private int notdo;
        private int count;
        private int state;
        private int partdo;
        private int partPsoner;

    }


    @Data
    public static class WorkerMeeting implements Serializable {
        private String avatar;
        /**
         * Boxed Long, unlike the int id of ListBean, so it can hold null.
         */
        private Long id;
        private String job;
        private String name;
        private String headChar;

    }
}
