package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.EmailRestDto;

import d.l.a.b_2;

@b_2(api = EmailRestApi.class, value = "EmailRestApi")
public interface EmailRestApi {
    /**
     * Single add call; returns the BaseVo from com.cytedex.rest.domain.core.
     */
    BaseVo add(EmailRestDto dto);
}
