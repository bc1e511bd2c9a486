/*
 * Sends the stored UserData to the remote service's updateUser and passes a UserDataCallbackStub
 * that later reports completion or failure to this task's callback. run only sends the request. A
 * null service or a RemoteException while sending reports IPC_DISCONNECT immediately.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.UserData;

class UserDataTask
  implements Runnable
{
  final IMClient client;
  final IMClient.ActionCallback callback;
  final UserData userData;
  
  UserDataTask(IMClient paramIMClient, IMClient.ActionCallback paramActionCallback, UserData paramUserData)
  {
    this.client = paramIMClient;
    this.callback = paramActionCallback;
    this.userData = paramUserData;
  }
  
  @Override
  public void run()
  {
    try
    {
      if (this.client.remoteService == null)
      {
        if (this.callback != null) {
          this.callback.onFail(IMClient.ErrorCode.IPC_DISCONNECT);
        }
        return;
      }
      // The remote outcome arrives later through the stub, so returning from this call does not
      // mean the update has finished.
      this.client.remoteService.updateUser(this.userData, new UserDataCallbackStub(this));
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
