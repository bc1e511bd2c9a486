/*
 * Frozen-email records: add one, update through a separate update DTO, page a worker's records,
 * and look one up by record id or by task id.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.EmailFrozenDto;
import com.cytedex.rest.domain.dto.EmailFrozenUpdateDto;
import com.cytedex.rest.domain.page.EmailFrozenPageVo;
import com.cytedex.rest.domain.vo.EmailFrozenVo;

import d.l.a.b_2;

@b_2(api = EmailFrozenApi.class, value = "EmailFrozenApi")
public interface EmailFrozenApi {
    BaseVo add(EmailFrozenDto dto);

    BaseVo update(EmailFrozenUpdateDto dto);

    /**
     * workerId comes before page and size here, while BorrowApi lists page and size first.
     */
    EmailFrozenPageVo page(Long workerId, Integer page, Integer size);

    EmailFrozenVo findById(Long id);

    EmailFrozenVo findByTask(Long taskId);
}
