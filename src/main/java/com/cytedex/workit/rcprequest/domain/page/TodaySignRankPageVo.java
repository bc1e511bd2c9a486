/*
 * Binds PageVo to TodaySignRankVo items as a named type with no added fields.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.TodaySignRankVo;

public class TodaySignRankPageVo extends PageVo<TodaySignRankVo> {

}
