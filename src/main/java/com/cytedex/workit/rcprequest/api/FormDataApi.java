/*
 * Covers four form kinds (leave, travel, egress and overtime), each with the same trio: submit a
 * request object for a BaseVo, then fetch its data either by task or directly, both through an
 * IdRequest. A page call lists form data from a FormDataPageRequest. Every method takes a single
 * request object rather than separate arguments.
 */
package com.cytedex.workit.rcprequest.api;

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

@b_2(api = FormDataApi.class, value = "FormDataApi")
public interface FormDataApi {
    BaseVo leave(LeaveRequest request);

    /**
     * findByLeaveTask and findByLeave take the same IdRequest type, so the compiler cannot catch a
     * call to the wrong one; the same holds for each kind's pair.
     */
    LeaveDataVo findByLeaveTask(IdRequest request);

    LeaveDataVo findByLeave(IdRequest request);

    BaseVo travel(TravelDataRequest request);

    TravelDataVo findByTravelTask(IdRequest request);

    TravelDataVo findByTravel(IdRequest request);

    BaseVo egress(EgressRequest request);

    /**
     * These two names spell egress in lower case, unlike the capitalised kind in the other lookup
     * names.
     */
    EgressDataVo findByegressTask(IdRequest request);

    EgressDataVo findByegress(IdRequest request);

    BaseVo overtime(OverTimeRequest request);

    OverTimeDataVo findByOverTimeTask(IdRequest request);

    OverTimeDataVo findByOverTime(IdRequest request);

    /**
     * One paging call serves all four kinds.
     */
    FormDataPageVo page(FormDataPageRequest request);

}
