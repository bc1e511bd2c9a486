/*
 * Serializable bean wrapping one Long day value, null until setDay is called.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import java.io.Serializable;

public class CalendarVo implements Serializable {

    private Long day;

    public Long getDay() {
        return day;
    }

    public void setDay(Long day) {
        this.day = day;
    }
}
