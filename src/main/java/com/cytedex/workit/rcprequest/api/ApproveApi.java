/*
 * One call that sends an approval (work id, state, note and task id) and returns the rest BaseVo.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;

import d.l.a.b_2;

/*
    审批接口
 */
@b_2(api = ApproveApi.class, value = "ApproveApi")
public interface ApproveApi {
    BaseVo approve(Long workId, Integer state, String note, Long taskid);
}
