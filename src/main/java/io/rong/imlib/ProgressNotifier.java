/*
 * Relays native progress events to a NativeBridge.ProgressCallback. Each of the three events is
 * skipped when no callback was supplied.
 */
package io.rong.imlib;

class ProgressNotifier
  implements NativeObject.ProgressCallback
{
  final NativeBridge bridge;
  final NativeBridge.ProgressCallback callback;
  
  ProgressNotifier(NativeBridge paramNativeBridge, NativeBridge.ProgressCallback paramProgressCallback)
  {
    this.bridge = paramNativeBridge;
    this.callback = paramProgressCallback;
  }
  
  @Override
  public void OnError(int paramInt, String paramString)
  {
    if (this.callback != null) {
      this.callback.onError(paramInt);
    }
  }
  
  @Override
  public void onProgress(int paramInt)
  {
    // The progress int goes through unchanged, with no range check.
    if (this.callback != null) {
      this.callback.onProgress(paramInt);
    }
  }
  
  @Override
  public void onSuccess(String paramString)
  {
    if (this.callback != null) {
      this.callback.onSuccess(paramString);
    }
  }
}
