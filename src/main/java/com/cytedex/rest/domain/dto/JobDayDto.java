/*
 * Mutable holder pairing a day, stored as a Long, with a free-text note; both fields start null.
 */
package com.cytedex.rest.domain.dto;

public class JobDayDto {
    private Long dayDate;
    private String note;

    public Long getDayDate() {
        return dayDate;
    }

    public String getNote() {
        return note;
    }

    public void setDayDate(Long dayDate) {
        this.dayDate = dayDate;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
