/*
 * One page of EcospbBean entries with page number, page size, total count and page count, on the
 * rcprequest BaseVo.
 */
package com.cytedex.workit.model.ecosph;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.List;

public class EcosphListBean extends BaseVo {

    public List<EcospbBean> list;

    public int page;
    public int size;
    public int total;
    public int totalPage;

}
