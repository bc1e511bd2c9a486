/*
 * Holds a page of worker groups, each with a name, an id and its workers. Lombok's @Data generates
 * the accessors.
 */
package com.cytedex.workit.model.meeting;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * {
 * "cur": 1,
 * "list": [
 * {
 * "id": 1,
 * "name": "工会组1",
 * "workers": [
 * {
 * "id": 0,
 * "workerId": 0,
 * "departmentId": 0
 * }
 * ]
 * }
 * ],
 * "total": 1
 * }
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GroupListBean extends BaseVo {

    private List<WorkerListBean> list;

    @Data
    public static class WorkerListBean implements Serializable {
        /**
         * id : 1
         * name : 工会组1
         * workers : [{"id":0,"workerId":0,"departmentId":0}]
         */

        private String name;
        private int id;
        private List<WorkersBean> workers;

    }


}
