/*
 * Registers a RegisterCallbackStub with the remote service through setReceiveListener, so that
 * later string-int results reach this task's callback. A missing service or a RemoteException
 * during registration reports IPC_DISCONNECT to the callback, if one was given.
 */
package io.rong.imlib;

import android.os.RemoteException;

class RegisterCallbackTask
  implements Runnable
{
  final IMClient client;
  final IMClient.StringIntCallback callback;
  
  RegisterCallbackTask(IMClient paramIMClient, IMClient.StringIntCallback paramStringIntCallback)
  {
    this.client = paramIMClient;
    this.callback = paramStringIntCallback;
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
      // Each run creates a new stub, so running the task twice registers two distinct binder
      // objects.
      this.client.remoteService.setReceiveListener(new RegisterCallbackStub(this));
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
