/*
 * Runnable that delivers one stored progress value to a ProgressHolder's callback when run.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ProgressTask
  implements Runnable
{
  final ProgressHolder holder;
  final int progress;
  
  ProgressTask(ProgressHolder paramProgressHolder, int paramInt)
  {
    this.holder = paramProgressHolder;
    this.progress = paramInt;
  }
  
  @Override
  public void run()
  {
    // A RemoteException is printed and swallowed, so a receiver that has gone away does not throw
    // into the thread running this task.
    try
    {
      this.holder.callback.onProgress(this.progress);
    }
    catch (RemoteException localRemoteException)
    {
      localRemoteException.printStackTrace();
    }
  }
}
