/*
 * PageVo of CalendarVo entries; declares no members, only fixing the type.
 */
package com.cytedex.rest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.CalendarVo;

public class PageCalendarVo extends PageVo<CalendarVo> {
}
