/*
 * Declares creation, update and two single-record lookups for frozen-email records, plus a
 * per-user paged listing; writes return a BaseVo and lookups an EmailFrozenVo.
 */
package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.EmailFrozenDto;
import com.cytedex.rest.domain.dto.EmailFrozenUpdateDto;
import com.cytedex.rest.domain.page.EmailFrozenPageVo;
import com.cytedex.rest.domain.vo.EmailFrozenVo;

import d.l.a.b_2;

@b_2(api = EmailFrozenApi.class, value = "EmailFrozenApi")
public interface EmailFrozenApi {

    BaseVo add(EmailFrozenDto emailFrozenDto);

    /**
     * Updates take a separate EmailFrozenUpdateDto, not the DTO used by add.
     */
    BaseVo update(EmailFrozenUpdateDto emailFrozenUpdateDto);

    EmailFrozenVo findById(Long taskId);

    EmailFrozenVo findByTask(Long taskId);

    EmailFrozenPageVo page(Long userId,
                           Integer pageNum,
                           Integer pageSize

    );
}
