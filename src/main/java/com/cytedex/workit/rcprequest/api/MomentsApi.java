/*
 * Moments feed calls: load one entry, list by page plainly or hot, read comments and likes, list a
 * person's messages, like, comment, count unread items and post. Some results are wrapped in
 * Response with a typed payload, while others are page or value objects, and like and comment
 * return the rest BaseVo. Every id argument is a primitive long, so none can be null.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.Response;
import com.cytedex.workit.rcprequest.domain.page.MomentsPageVo;
import com.cytedex.workit.rcprequest.domain.request.MomentsPageRequest;
import com.cytedex.workit.rcprequest.domain.request.MomentsPostRequest;
import com.cytedex.workit.rcprequest.domain.request.MomentsRequest;
import com.cytedex.workit.rcprequest.domain.request.MomentsSendCommentRequest;
import com.cytedex.workit.rcprequest.domain.vo.MomentsCommentVo;
import com.cytedex.workit.rcprequest.domain.vo.MomentsInfoVo;
import com.cytedex.workit.rcprequest.domain.vo.MomentsLikeVo;
import com.cytedex.workit.rcprequest.domain.vo.MomentsWorkerMessagePageVo;

import d.l.a.b_2;

/**
 * 朋友圈接口
 */

@b_2(api = MomentsApi.class, value = "MomentsApi")
public interface MomentsApi {

    /**
     * Wrapped in Response, unlike the bare MomentsCommentVo and MomentsLikeVo returned below.
     */
    Response<MomentsInfoVo> momentsInfo(long momentsId);

    /**
     * Same request type as momentslistHot, plus a boolean random that the hot variant lacks.
     */
    MomentsPageVo momentslist(MomentsPageRequest request, boolean random);

    MomentsPageVo momentslistHot(MomentsPageRequest request);

    MomentsCommentVo commentsByMomentsId(long momentsId);

    MomentsLikeVo likeListByMomentsId(long momentsId);

    MomentsWorkerMessagePageVo mymessage(long personalId);

    BaseVo like(MomentsRequest req);

    BaseVo comment(MomentsSendCommentRequest req);

    /**
     * The count comes back boxed inside Response, so the payload itself may be null.
     */
    Response<Integer> unreadNumber(long userId);

    /**
     * 发布朋友圈
     */
    Response<Long> post(MomentsPostRequest req);
}
