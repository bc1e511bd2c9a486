/*
 * Holds a phone number, an ID card number and a date string, and strips a leading zero from the
 * date's month as it is stored.
 */
package com.cytedex.workit.model;

import android.text.TextUtils;

public class PayUpBean {
    public String phoneNumber;
    public String idCardNo;
    public String date;

    /**
     * The parameter order is phone, date, ID card, unlike the field order, so callers must pass
     * the date second.
     */
    public PayUpBean(String phoneNumber, String date, String idCardNo) {
        this.phoneNumber = phoneNumber;
        this.idCardNo = idCardNo;
        // A null or empty date leaves this.date null.
        if (!TextUtils.isEmpty(date)) {
            String[] split = date.split("-");
            if (split.length > 1) {
                String month = split[1];
                // Example: "YYYY-03" splits into "YYYY" and "03" and is stored as "YYYY-3";
                // "YYYY-03-DD" also gives "YYYY-3", so anything after the month is dropped.
                // "YYYY-10" and a bare "YYYY-0" are kept unchanged.
                if (month.startsWith("0") && month.length() > 1) {
                    this.date = split[0] + "-" + month.substring(1, month.length());
                } else {
                    this.date = date;
                }
            } else {
                this.date = date;
            }
        }
    }
}
