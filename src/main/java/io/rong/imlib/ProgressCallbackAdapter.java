/*
 * Forwards native progress, success and error events to a NativeBridge.ProgressCallback, and
 * passes on nothing when that callback is null.
 */
package io.rong.imlib;

class ProgressCallbackAdapter
  implements NativeObject.ProgressCallback
{
  final NativeBridge bridge;
  final NativeBridge.ProgressCallback callback;
  
  ProgressCallbackAdapter(NativeBridge paramNativeBridge, NativeBridge.ProgressCallback paramProgressCallback)
  {
    this.bridge = paramNativeBridge;
    this.callback = paramProgressCallback;
  }
  
  /**
   * The native error message is dropped, and only the int code reaches the callback.
   */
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
    if (this.callback != null) {
      this.callback.onProgress(paramInt);
    }
  }
  
  @Override
  public void onSuccess(String paramString)
  {
    // The result string is forwarded unchanged, null included.
    if (this.callback != null) {
      this.callback.onSuccess(paramString);
    }
  }
}
