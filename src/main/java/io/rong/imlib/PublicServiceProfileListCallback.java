/*
 * Posts native public-service profile list results onto the LibHandlerStub's handler. Success is
 * posted as a ProfileListResultRunnable with the list, and failure as a ProfileListErrorRunnable
 * with the code. Each runnable is built with this object, which carries the remote
 * IResultCallback.
 */
package io.rong.imlib;

import io.rong.imlib.model.PublicServiceProfileList;

class PublicServiceProfileListCallback implements NativeClient.ChatRoomCallback<PublicServiceProfileList> {
    final LibHandlerStub clientContext;
    final IResultCallback callback;

    PublicServiceProfileListCallback(LibHandlerStub clientContext, IResultCallback callback) {
        this.clientContext = clientContext;
        this.callback = callback;
    }

    @Override // io.rong.imlib.NativeClient.ChatRoomCallback
    public void onSuccess(PublicServiceProfileList value) {
        clientContext.handler.post(new ProfileListResultRunnable(this, value));
    }

    @Override // io.rong.imlib.NativeClient.ChatRoomCallback
    public void onError(int err) {
        clientContext.handler.post(new ProfileListErrorRunnable(this, err));
    }
}
