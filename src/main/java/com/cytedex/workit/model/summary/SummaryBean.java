/*
 * One page of SummNote entries with page number, page size, total count and page count.
 */
package com.cytedex.workit.model.summary;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.List;

public class SummaryBean extends BaseVo {
    public List<SummNote> list;

    public int page;
    public int size;
    public int total;
    public int totalPage;

}
