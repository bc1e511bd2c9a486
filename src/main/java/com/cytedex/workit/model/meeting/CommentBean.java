/*
 * Holds one meeting comment: the commenting worker, the time and the note text. Lombok generates
 * the accessors and equality methods.
 */
package com.cytedex.workit.model.meeting;

import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommentBean implements Serializable {


    /**
     * commentPerson : {"wid":0,"image":"string","name":"string","phone":"string","sex":0,"tags":["string"],"unreadMessage":0,"workerPersonal":{"age":0,"createdBy":"string","createdDate":"string","deviceId":"string","findMeById":0,"height":0,"hobby":"string","image":"string","isAssistant":0,"lastModifiedBy":"string","lastModifiedDate":"string","location":"string","marriage":0,"note":"string","office":"string","profession":"string","workerId":0,"workerPersonalId":0,"workerWid":0}}
     * commentaddDate : yyyy-MM-dd HH:mm:ss
     * commentNotes : 留言----
     */

    private WorkersBean commentPerson;
    /**
     * Kept as a plain string in the sample's yyyy-MM-dd HH:mm:ss form, with no parsing here.
     */
    private String commentaddDate;
    private String commentNotes;


}
