/*
 * Callback that receives an int status together with a message.
 */
package com.cytedex.workit.utils;

public interface StatusListener{
    void onStatus(int status,String msg);
}
