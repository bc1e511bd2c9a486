package com.cytedex.workit.rcprequest.domain.request;

/**
 * @FileName MomentsLikeRequest
 * @Description 点赞请求
 */
public class MomentsLikeRequest extends MomentsRequest{
}
