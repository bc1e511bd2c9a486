/*
 * Holds one day entry, a dayDate Long and a note, both null until set and returned exactly as
 * stored.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import java.io.Serializable;

public class JobDayVo implements Serializable {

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
