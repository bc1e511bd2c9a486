package com.cytedex.workit.utils;

import com.blankj.utilcode.util.RegexUtils;

/**
 * Checks a resident identity card number.
 */
public class IdCardUtils {

    /**
     * True for an 18-character number whose area, birth date and check digit agree, or for an
     * old 15-digit number.
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String number = idCard.trim();
        return RegexUtils.isIDCard18Exact(number) || RegexUtils.isIDCard15(number);
    }
}
