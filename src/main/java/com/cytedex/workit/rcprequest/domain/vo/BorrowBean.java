/*
 * Reports two int totals, wpglTotal and wdjyTotal, as public fields that start at 0, and prints
 * both in toString.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

public class BorrowBean extends BaseVo {

    public int wpglTotal;
    public int wdjyTotal;

    @Override
    public String toString() {
        return "BorrowBean{" +
                "wpglTotal=" + wpglTotal +
                ", wdjyTotal=" + wdjyTotal +
                '}';
    }
}
