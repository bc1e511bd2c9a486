/*
 * Extends FormDataRequest with two string fields, catalog and ticketState, each stored and
 * returned unchanged with no validation.
 */
package com.cytedex.rest.domain.request;

public class OverTimeRequest extends FormDataRequest {
    private String catalog;
    private String ticketState;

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
