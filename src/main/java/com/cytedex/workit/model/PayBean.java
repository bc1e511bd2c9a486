package com.cytedex.workit.model;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.List;

/**
 * A pay slip (rest/worker/payslip.htm): one EleBean per line; elementList is null when the
 * server sends none.
 */
public class PayBean extends BaseVo {

    private List<EleBean> elementList;

    public List<EleBean> getElementList() {
        return elementList;
    }

    public void setElementList(List<EleBean> elementList) {
        this.elementList = elementList;
    }
}
