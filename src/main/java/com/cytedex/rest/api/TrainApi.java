package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.page.TrainPageVo;
import com.cytedex.rest.domain.page.TrainSubjectPageVo;
import com.cytedex.rest.domain.request.PageRequest;
import com.cytedex.rest.domain.request.PageTrainSubjectRequest;
import com.cytedex.rest.domain.request.TrainExamineRequest;
import com.cytedex.rest.domain.request.TrainIdRequest;
import com.cytedex.rest.domain.vo.TrainVo;

import d.l.a.b_2;

/**
 * 考试接口类
 */
@b_2(api = TrainApi.class, value = "TrainApi")
public interface TrainApi {

    /**
     * 操作培训考试记录
     *
     * @param trainExamineRequest trainExamineRequest
     * @return
     */
    BaseVo examine(TrainExamineRequest trainExamineRequest);

    /**
     * 考试记录分页列表
     *
     * @param pageRequest PageRequest
     * @return
     */
    TrainPageVo page(PageRequest pageRequest);

    /**
     * 根据考试Id查询
     *
     * @param trainId 考试ID
     * @return
     */
    TrainVo findById(TrainIdRequest trainId);

    /**
     * 通过考试ID分页查询科目
     *
     * @param pageTrainSubjectRequest pageTrainSubjectRequest
     * @return
     */
    TrainSubjectPageVo list(PageTrainSubjectRequest pageTrainSubjectRequest);

}
