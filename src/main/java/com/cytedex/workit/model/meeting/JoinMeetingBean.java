/*
 * Holds one meeting sign-in record: the worker, the date, a participation state and a reason.
 * Lombok generates the accessors.
 */
package com.cytedex.workit.model.meeting;

import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;

import lombok.Data;

/**
 * 会议签到
 */

@Data
public class JoinMeetingBean {


    /**
     * workerSimple : {"wid":0,"image":"string","name":"string","phone":"string","sex":0,"tags":["string"],"unreadMessage":0,"workerPersonal":{"age":0,"createdBy":"string","createdDate":"string","deviceId":"string","findMeById":0,"height":0,"hobby":"string","image":"string","isAssistant":0,"lastModifiedBy":"string","lastModifiedDate":"string","location":"string","marriage":0,"note":"string","office":"string","profession":"string","workerId":0,"workerPersonalId":0,"workerWid":0}}
     * date : yyyy-MM-dd HH:mm:ss
     * partState : 0
     * reason :
     */

    private WorkersBean workerSimple;
    private String date;
    /**
     * An int, so it reads 0 when the field is absent, the same value the sample shows.
     */
    private int partState;
    /**
     * The sample leaves it empty.
     */
    private String reason;




}
