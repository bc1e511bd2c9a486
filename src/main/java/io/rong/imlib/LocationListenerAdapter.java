/*
 * Forwards native location-sharing events to a remote MetaCallback over Binder. Enum arguments,
 * the location status and the error code, become their int values, since the MetaCallback methods
 * take ints. Strings and coordinates pass through unchanged. Each method catches its own
 * RemoteException and only prints it, so a failed delivery does not reach the native caller and
 * later events are still attempted.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.location.LocationConstants;

class LocationListenerAdapter implements NativeClient.LocationListener {
    final LibHandlerStub clientContext;
    final MetaCallback callback;

    LocationListenerAdapter(LibHandlerStub clientContext, MetaCallback callback) {
        this.clientContext = clientContext;
        this.callback = callback;
    }

    @Override // io.rong.imlib.NativeClient.LocationListener
    public void onStatusChanged(LocationConstants.LocationStatus type) {
        try {
            // Example: a LocationStatus arrives on the receiving side as type.getValue(), matching
            // MetaCallback.onStatusChanged(int result).
            callback.onStatusChanged(type.getValue());
        } catch (RemoteException ignored) {
            ignored.printStackTrace();
        }
    }

    @Override // io.rong.imlib.NativeClient.LocationListener
    public void onParticipantJoined(String message) {
        try {
            callback.onParticipantJoined(message);
        } catch (RemoteException ignored) {
            ignored.printStackTrace();
        }
    }

    @Override // io.rong.imlib.NativeClient.LocationListener
    public void onParticipantLeft(String uri) {
        try {
            callback.onParticipantLeft(uri);
        } catch (RemoteException ignored) {
            ignored.printStackTrace();
        }
    }

    @Override // io.rong.imlib.NativeClient.LocationListener
    public void onLocationReceived(double latitude, double longitude, String message) {
        try {
            callback.onLocationReceived(latitude, longitude, message);
        } catch (RemoteException ignored) {
            ignored.printStackTrace();
        }
    }

    @Override // io.rong.imlib.NativeClient.LocationListener
    public void onError(LocationConstants.LocationErrorCode error) {
        try {
            // The LocationErrorCode enum is flattened the same way, to the int that
            // MetaCallback.onError(int) expects.
            callback.onError(error.getValue());
        } catch (RemoteException ignored) {
            ignored.printStackTrace();
        }
    }
}
