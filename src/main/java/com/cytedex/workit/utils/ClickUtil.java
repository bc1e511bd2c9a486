/*
 * Throttles repeated clicks app-wide with one shared timestamp. A click passes only if more than
 * 500 ms have passed since the last click that passed; rejected clicks don't reset the timer.
 */
package com.cytedex.workit.utils;

public class ClickUtil {
    public static final int CLICK_INTERVAL = 500;

    private static long lastClickTime;



    public static boolean isClickEnabled(){
        long curClickTime = System.currentTimeMillis();

        if(curClickTime - lastClickTime > CLICK_INTERVAL){
            lastClickTime = curClickTime;
            return true;
        }

        return false;

    }
}
