/*
 * Binds PageVo to BorrowVo items; reflection can read the element type from the superclass.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.workit.rcprequest.domain.vo.BorrowVo;

public class BorrowPageVo extends PageVo<BorrowVo> {
}
