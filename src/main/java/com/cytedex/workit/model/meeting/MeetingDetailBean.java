/*
 * Holds the details of one meeting as a mutable Serializable value object. Lombok generates its
 * accessors, equals, hashCode and toString. The people, file and comment lists hold WorkersBean,
 * MeetingFile and CommentBean objects.
 */
package com.cytedex.workit.model.meeting;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MeetingDetailBean extends BaseVo implements Serializable {
    private String meetingType;
    private String id;
    private String theme;
    private String topics;
    private String addrress;
    private String startDate;
    private int nupart;
    private int typeId;
    private int part;
    private int notdo;
    private int count;
    private int state;
    private int partdo;
    private int partPsoner;
    private int summaryState;
    private String summaryDate;
    private String conclusion;
    private String summaryaddDate;
    private WorkersBean summary;
    private WorkersBean meetingHost;
    private WorkersBean worker;
    private WorkersBean summaryPerson;
    private List<WorkersBean> participants;
    private List<WorkersBean> ccto;//抄送
    private List<MeetingFile> uploadSummary;//纪要
    private List<MeetingFile> uploadMdata;//资料
    private List<CommentBean> comments;

}
