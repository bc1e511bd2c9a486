/*
 * PageVo of WorkerRemarksSimple entries; adds no members, only fixing the type.
 */
package com.cytedex.rest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.WorkerRemarksSimple;

public class WorkerRemarksSimplePageVo extends PageVo<WorkerRemarksSimple> {
}
