/*
 * BaseVo holding a message list that the constructor creates empty and that add fills in call
 * order.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

import java.util.ArrayList;
import java.util.List;

public class MomentsWorkerMessagePageVo extends BaseVo {

    private List<MomentsWorkerMessageSimple> list;

    public MomentsWorkerMessagePageVo() {
        this.list = new ArrayList<>();
    }

    public void add(MomentsWorkerMessageSimple simple) {
        list.add(simple);
    }

    public List<MomentsWorkerMessageSimple> getList() {
        return list;
    }

    /**
     * Swaps in the caller's list; a null list makes add throw NullPointerException, and an
     * unmodifiable one makes it throw UnsupportedOperationException.
     */
    public void setList(List<MomentsWorkerMessageSimple> list) {
        this.list = list;
    }
}
