/*
 * PageVo of WorkerVo entries; declares no members, only fixing the type.
 */
package com.cytedex.rest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.WorkerVo;

public class WorkerPageVo extends PageVo<WorkerVo> {
}
