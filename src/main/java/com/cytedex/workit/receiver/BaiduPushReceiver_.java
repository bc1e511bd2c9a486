/*
 * Final subclass of BaiduPushReceiver that adds no members, so it behaves exactly the same.
 */
package com.cytedex.workit.receiver;

public final class BaiduPushReceiver_
    extends BaiduPushReceiver
{

}
