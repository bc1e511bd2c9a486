package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.page.FormDataPageVo;
import com.cytedex.rest.domain.request.EgressRequest;
import com.cytedex.rest.domain.request.FormDataPageRequest;
import com.cytedex.rest.domain.request.IdRequest;
import com.cytedex.rest.domain.request.LeaveRequest;
import com.cytedex.rest.domain.request.OverTimeRequest;
import com.cytedex.rest.domain.request.TravelDataRequest;
import com.cytedex.rest.domain.vo.EgressDataVo;
import com.cytedex.rest.domain.vo.LeaveDataVo;
import com.cytedex.rest.domain.vo.OverTimeDataVo;
import com.cytedex.rest.domain.vo.TravelDataVo;

import d.l.a.b_2;

/**
 * 请假、出差、外出流程节点接口类
 */
@b_2(api = FormDataApi.class, value = "FormDataApi")
public interface FormDataApi {

    /**
     * 创建请假流程
     * @param leaveRequest leaveRequest
     * @return
     */
    BaseVo leave(LeaveRequest leaveRequest);

    /**
     * 创建外出流程
     * @param egressRequest egressRequest
     * @return
     */
    BaseVo egress(EgressRequest egressRequest);

    /**
     * 创建出差流程
     * @param travelDataRequest travelDataRequest
     * @return
     */
    BaseVo travel(TravelDataRequest travelDataRequest);

    /**
     * 创建加班流程
     * @param overTimeRequest   overTimeRequest
     * @return
     */
    BaseVo overtime(OverTimeRequest overTimeRequest);

    /**
     * 获取表单数据
     * @param formDataPageRequest
     * @return FormDataPageVo
     */
    FormDataPageVo page(FormDataPageRequest formDataPageRequest);

    /***
     * 获取假条详情
     */
    LeaveDataVo findByLeave(IdRequest IdRequest);

    /***
     * 获取外出详情
     */
    EgressDataVo findByegress(IdRequest IdRequest);

    /***
     * 获取出差详情
     */
    TravelDataVo findByTravel(IdRequest IdRequest);

    /***
     * 获取加班详情
     */
    OverTimeDataVo findByOverTime(IdRequest IdRequest);

    /***
     * 获取请假通过task 获取详情信息
     */
    LeaveDataVo findByLeaveTask(IdRequest idRequest);

    /***
     * 获取外出通过task 获取详情信息
     */
    EgressDataVo findByegressTask(IdRequest idRequest);
    /***
     * 获取出差通过task 获取详情信息
     */
    TravelDataVo findByTravelTask(IdRequest idRequest);

    /***
     * 获取加班通过task 获取详情信息
     */
    OverTimeDataVo findByOverTimeTask(IdRequest idRequest);

}
