/*
 * Declares one operation that submits an EmailApplyDto and returns the outcome as a BaseVo.
 */
package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.EmailApplyDto;

import d.l.a.b_2;

@b_2(api = EmailApplyApi.class, value = "EmailApplyApi")
public interface EmailApplyApi {

    BaseVo add(EmailApplyDto emailApplyDto);
}
