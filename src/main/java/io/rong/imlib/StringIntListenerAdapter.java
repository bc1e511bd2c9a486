/*
 * Receives string-int results and errors from NativeBridge and posts each one as a task to the
 * client's work handler, which then calls the remote IStringIntCallback. The handler runs posted
 * tasks in order, so results reach the remote side in the order they arrived here.
 */
package io.rong.imlib;

class StringIntListenerAdapter
  implements NativeBridge.NativeListener
{
  final ClientContext2 client;
  final IStringIntCallback remote;
  
  StringIntListenerAdapter(ClientContext2 paramClientContext2, IStringIntCallback paramIStringIntCallback)
  {
    this.client = paramClientContext2;
    this.remote = paramIStringIntCallback;
  }
  
  @Override
  public void onResult(String paramString, int paramInt)
  {
    // Posting returns immediately, so this listener never waits on the remote call.
    this.client.workHandler.post(new StringIntCallbackTask(this, paramString, paramInt));
  }
  
  @Override
  public void onError(int paramInt)
  {
    this.client.workHandler.post(new StringIntErrorTask(this, paramInt));
  }
}
