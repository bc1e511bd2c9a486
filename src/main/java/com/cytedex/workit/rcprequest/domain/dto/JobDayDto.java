/*
 * Holds one day entry: a day date, in yyyyMMdd form per its field comment, and a free-text note.
 */
package com.cytedex.workit.rcprequest.domain.dto;

public class JobDayDto {

    // 日期，格式yyyyMMdd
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
