/*
 * PageVo of ReportingDaySimpleVo entries; adds no members, only fixing the type.
 */
package com.cytedex.rest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.ReportingDaySimpleVo;

public class ReportingDaySimplePageVo extends PageVo<ReportingDaySimpleVo> {
}
