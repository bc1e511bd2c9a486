package com.cytedex.workit.model;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks to approve, grouped by day (rest/task/listdayforcatalog.htm); total counts the tasks
 * of every page.
 */
public class ApproveBean extends BaseVo {

    private int total;
    private List<ApproItemBean> list = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ApproItemBean> getList() {
        return list;
    }

    public void setList(List<ApproItemBean> list) {
        this.list = list;
    }
}
