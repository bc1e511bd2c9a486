/*
 * Binder receiver for the updateUser request sent by UserDataTask. It reports completion, or a
 * failure code mapped through ErrorCode.fromCode, to the task's ActionCallback.
 */
package io.rong.imlib;

import android.os.RemoteException;

class UserDataCallbackStub
  extends IOperationCallback.Stub
{
  final UserDataTask task;
  
  UserDataCallbackStub(UserDataTask paramUserDataTask)
  {
    this.task = paramUserDataTask;
  }
  
  @Override
  public void onComplete()
    throws RemoteException
  {
    // The callback is taken from the task when the result arrives, and the event is dropped when
    // it is null.
    if (this.task.callback != null) {
      this.task.callback.onComplete();
    }
  }
  
  @Override
  public void onFailure(int paramInt)
    throws RemoteException
  {
    if (this.task.callback != null) {
      this.task.callback.onError(IMClient.ErrorCode.fromCode(paramInt));
    }
  }
}
