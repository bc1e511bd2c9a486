/*
 * Binds PageVo to AdVo items; reflection can read the element type from the superclass.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.AdVo;

public class AdPageVo extends PageVo<AdVo> {
}
