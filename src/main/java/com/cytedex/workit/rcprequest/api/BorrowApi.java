/*
 * Borrow requests: actions keyed by worker id, adding a BorrowVo, paged lists and totals. Results
 * come back as the rest BaseVo, BorrowPageVo, BorrowBean or a raw Map.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.page.BorrowPageVo;
import com.cytedex.workit.rcprequest.domain.vo.BorrowBean;
import com.cytedex.workit.rcprequest.domain.vo.BorrowVo;

import d.l.a.b_2;

import java.util.Map;

@b_2(api = BorrowApi.class, value = "BorrowApi")
public interface BorrowApi {

    BaseVo tyBorrow(Long workerId);

    BaseVo ghBorrow(Long workerId);

    BaseVo addBorrow(BorrowVo vo);

    BaseVo ghqrBorrow(Long workerId);

    /**
     * state is a primitive int, so unlike the boxed page, size and workerId it cannot be null.
     */
    BorrowPageVo pageList(Integer page, Integer size, Long workerId, int state);

    BorrowPageVo dbPageList(Integer page, Integer size, Long workerId);

    /**
     * Raw Map return: key and value types are unchecked, so callers must cast each entry.
     */
    Map findBorrow(Long taskId);

    Map getDbTotal(Long workerId);

    BorrowBean getBorrowTotal(Long workerId);

    /**
     * Same argument list as pageList, including the primitive int state.
     */
    BorrowPageVo wpglPageList(Integer page, Integer size, Long workerId, int state);

}
