/*
 * Sends a content string and a contact string for a client id, returning the rest BaseVo.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;

import d.l.a.b_2;

@b_2(api = FeedBackApi.class, value = "FeedBackApi")
public interface FeedBackApi {
    BaseVo feed(Long clientId, String content, String contact);
}
