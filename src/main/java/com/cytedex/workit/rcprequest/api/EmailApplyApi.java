package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.EmailApplyDto;

import d.l.a.b_2;

@b_2(api = EmailApplyApi.class, value = "EmailApplyApi")
public interface EmailApplyApi {
    /**
     * Returns the BaseVo from com.cytedex.rest.domain.core, not the rcprequest one.
     */
    BaseVo add(EmailApplyDto dto);
}
