/*
 * PageVo of ReportingSimple entries; declares no members, only fixing the type.
 */
package com.cytedex.rest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.ReportingSimple;

public class ReportingPageVo extends PageVo<ReportingSimple> {
}
