/*
 * Sends the stored int array to the remote service's hasUnreadByTypes and delivers the boolean
 * answer, boxed, to the result callback. A null service or a RemoteException while calling reports
 * IPC_DISCONNECT instead. The callback is optional, and the array is passed exactly as the
 * constructor received it.
 */
package io.rong.imlib;

import android.os.RemoteException;

class DeleteMessageIdsTask
  implements Runnable
{
  final IMClient client;
  final IMClient.ResultCallback callback;
  final int[] ids;
  
  DeleteMessageIdsTask(IMClient paramIMClient, IMClient.ResultCallback paramResultCallback, int[] paramArrayOfInt)
  {
    this.client = paramIMClient;
    this.callback = paramResultCallback;
    this.ids = paramArrayOfInt;
  }
  
  @Override
  public void run()
  {
    // Reading the field once keeps the null check and the call on the same service reference.
    IRemoteService localIRemoteService = this.client.remoteService;
    if (localIRemoteService == null)
    {
      if (this.callback != null) {
        this.callback.onFail(IMClient.ErrorCode.IPC_DISCONNECT);
      }
      return;
    }
    try
    {
      boolean bool = localIRemoteService.hasUnreadByTypes(this.ids);
      if (this.callback != null) {
        this.callback.onCallback(Boolean.valueOf(bool));
      }
    }
    catch (RemoteException localRemoteException)
    {
      localRemoteException.printStackTrace();
      if (this.callback != null) {
        this.callback.onFail(IMClient.ErrorCode.IPC_DISCONNECT);
      }
    }
  }
}
