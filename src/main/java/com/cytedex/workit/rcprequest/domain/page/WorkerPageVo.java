/*
 * Binds PageVo to WorkerVo items as a named type with no added fields.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.WorkerVo;

public class WorkerPageVo extends PageVo<WorkerVo> {
}
