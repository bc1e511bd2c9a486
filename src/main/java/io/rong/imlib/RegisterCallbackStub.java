/*
 * Binder receiver created by RegisterCallbackTask. It forwards each string-int result, or each
 * error code converted through ErrorCode.fromCode, to the task's StringIntCallback.
 */
package io.rong.imlib;

class RegisterCallbackStub
  extends IStringIntCallback.Stub
{
  final RegisterCallbackTask task;
  
  RegisterCallbackStub(RegisterCallbackTask paramRegisterCallbackTask)
  {
    this.task = paramRegisterCallbackTask;
  }
  
  @Override
  public void onResult(String paramString, int paramInt)
  {
    // The callback is read from the task at delivery time, and events are dropped when it is null.
    if (this.task.callback != null) {
      this.task.callback.onResult(paramString, paramInt);
    }
  }
  
  @Override
  public void onError(int paramInt)
  {
    if (this.task.callback != null) {
      this.task.callback.onError(IMClient.ErrorCode.fromCode(paramInt));
    }
  }
}
