package com.cytedex.workit.model;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.List;

/**
 * One page of borrow records (rest/Borrow/*list.htm); list is null when the server sends none.
 */
public class BorrowPageList extends BaseVo {

    private List<BorrowBean> list;

    public List<BorrowBean> getList() {
        return list;
    }

    public void setList(List<BorrowBean> list) {
        this.list = list;
    }
}
