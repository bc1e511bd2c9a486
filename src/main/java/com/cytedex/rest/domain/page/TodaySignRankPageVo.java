/*
 * PageVo of TodaySignRankVo entries; declares no members, only fixing the type.
 */
package com.cytedex.rest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.TodaySignRankVo;

public class TodaySignRankPageVo extends PageVo<TodaySignRankVo> {
}
