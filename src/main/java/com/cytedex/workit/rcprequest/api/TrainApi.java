/*
 * Declares training operations, each taking a single request object: an examine request, a lookup
 * of one training by id, paging trainings and listing training subjects.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.page.TrainPageVo;
import com.cytedex.rest.domain.page.TrainSubjectPageVo;
import com.cytedex.rest.domain.request.PageRequest;
import com.cytedex.rest.domain.request.PageTrainSubjectRequest;
import com.cytedex.rest.domain.request.TrainExamineRequest;
import com.cytedex.rest.domain.request.TrainIdRequest;
import com.cytedex.rest.domain.vo.TrainVo;

import d.l.a.b_2;

@b_2(value = "TrainApi", api = TrainApi.class)
public interface TrainApi {

    BaseVo examine(TrainExamineRequest request);

    TrainVo findById(TrainIdRequest request);

    /**
     * Takes the generic PageRequest, while list uses the subject-specific PageTrainSubjectRequest.
     */
    TrainPageVo page(PageRequest request);

    TrainSubjectPageVo list(PageTrainSubjectRequest request);

}
