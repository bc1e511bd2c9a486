/*
 * A page of ReportingSimple rows that also carries a separate list of PlanWorkerVo entries next to
 * the paged content.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.ReportingSimple;
import com.cytedex.workit.rcprequest.domain.vo.PlanWorkerVo;

import java.util.List;

public class ReportingPageVo extends PageVo<ReportingSimple> {

    /**
     * Kept apart from the paged items; null until setWorkerVos is called, and the given list
     * reference is stored as is.
     */
    private List<PlanWorkerVo> workerVos;

    public List<PlanWorkerVo> getWorkerVos() {
        return workerVos;
    }

    public void setWorkerVos(List<PlanWorkerVo> workerVos) {
        this.workerVos = workerVos;
    }
}
