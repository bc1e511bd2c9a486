/*
 * Paging parameters whose getters fill in defaults for unset values.
 */
package com.cytedex.rest.domain.request;

public class PageRequest extends BaseRequest {
    private Integer no;
    private Integer size;

    /**
     * A null number reads as page 1 and a null size as 10, so passing null to either setter
     * restores its default.
     */
    public Integer getNo() {
        return no == null ? 1 : no;
    }

    public Integer getSize() {
        return size == null ? 10 : size;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
