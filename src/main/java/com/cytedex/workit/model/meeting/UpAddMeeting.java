/*
 * Mutable Lombok @Data holder for one meeting's fields, with part, ccto and fid kept as integer id
 * lists.
 */
package com.cytedex.workit.model.meeting;

import java.util.List;

import lombok.Data;

@Data
public class UpAddMeeting {

    private int id;
    private String mid;
    private int meetingType;
    private String theme;
    private String topics;
    private String addrress;
    private String startDate;
    private int summaryState;
    private String summaryDate;
    private String uploadSummary;
    /**
     * A String here, while MeetingListBean.ListBean holds workerId as an int.
     */
    private String workerId;
    private int meetingHost;
    private String summary;
    private int filecount;
    private List<Integer> part;
    private List<Integer> ccto;
    private List<Integer> fid;

}
