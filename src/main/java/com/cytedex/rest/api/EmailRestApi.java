/*
 * Declares one operation that submits an EmailRestDto and returns the outcome as a BaseVo.
 */
package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.EmailRestDto;

import d.l.a.b_2;

@b_2(api = EmailRestApi.class, value = "EmailRestApi")
public interface EmailRestApi {

    BaseVo add(EmailRestDto emailRestDto);
}
