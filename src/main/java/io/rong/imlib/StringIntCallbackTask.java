/*
 * Runnable that passes one string-int result to the adapter's remote IStringIntCallback.
 * StringIntListenerAdapter posts it to the client's work handler.
 */
package io.rong.imlib;

import android.os.RemoteException;

class StringIntCallbackTask
  implements Runnable
{
  final StringIntListenerAdapter adapter;
  final String key;
  final int value;
  
  StringIntCallbackTask(StringIntListenerAdapter paramNativeListenerAdapter, String paramString, int paramInt)
  {
    this.adapter = paramNativeListenerAdapter;
    this.key = paramString;
    this.value = paramInt;
  }
  
  @Override
  public void run()
  {
    // A RemoteException, for example when the receiving process is gone, is printed and swallowed.
    try
    {
      this.adapter.remote.onResult(this.key, this.value);
    }
    catch (RemoteException localRemoteException)
    {
      localRemoteException.printStackTrace();
    }
  }
}
