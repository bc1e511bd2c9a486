package com.cytedex.workit.utils;

/**
 * Gets the time, in milliseconds, that a picker popup reports when the user confirms it.
 */
public interface TimeSelectListener {
    void onTimeSelected(long time);
}
