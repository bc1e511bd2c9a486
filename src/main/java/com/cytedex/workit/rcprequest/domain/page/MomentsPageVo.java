/*
 * Binds PageVo to MomentsVo items as a named type with no added fields.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.workit.rcprequest.domain.vo.MomentsVo;

public class MomentsPageVo extends PageVo<MomentsVo> {
}
