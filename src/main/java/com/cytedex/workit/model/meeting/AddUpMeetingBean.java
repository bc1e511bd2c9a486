/*
 * Request body for adding a multi-person meeting, with Lombok generating the accessors.
 */
package com.cytedex.workit.model.meeting;

import java.util.List;

import lombok.Data;

/**
 * 添加多人会议
 */
@Data
public class AddUpMeetingBean {


    /**
     * name : 会议
     * wid : 0
     * workerId : [0]
     */

    private String name;
    private int wid;
    private List<Integer> workerId;


}
