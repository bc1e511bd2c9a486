/*
 * Binds PageVo to TaskDayVo items as a named type with no added fields.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.TaskDayVo;

public class TaskDayPageVo extends PageVo<TaskDayVo> {
}
