/*
 * Extends the shared form data request with a catalog and a ticket state, both held as free-form
 * strings.
 */
package com.cytedex.workit.rcprequest.domain.request;

public class OverTimeRequest extends com.cytedex.rest.domain.request.FormDataRequest {

    /**
     * 目录
     * */
    private String catalog;

    /**
     * 状态
     * */
    private String ticketState;



    /**
     * Both string fields stay null until set; neither getter supplies a default.
     */
    public String getCatalog() {
        return catalog;
    }

    public String getTicketState() {
        return ticketState;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setTicketState(String ticketState) {
        this.ticketState = ticketState;
    }
}
