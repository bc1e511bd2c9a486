/*
 * Paging parameters that fall back to page 1 and 10 items per page when the values are unset.
 */
package com.cytedex.workit.rcprequest.domain.request;

public class PageRequest extends com.cytedex.rest.domain.request.BaseRequest {


    /**
     * 页码
     */
    private Integer no;

    /**
     * 每页数量
     */
    private Integer size;

    public Integer getNo() {
        // A null page number reads as 1; any set value, even 0 or negative, is returned unchanged.
        if(this.no==null) {
            return 1;
        } else {
            return this.no;
        }
    }

    public Integer getSize() {
        // A null size reads as 10, so a request with only no=3 asks for page 3 with 10 items.
        if (this.size == null) {
            return 10;
        } else {
            return this.size;
        }

    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
