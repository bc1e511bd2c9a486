// A small stand-in for the Baidu Cloud live push SDK (com.baidu.recorder.api), written from the capture screen's calls.
package com.baidu.recorder.api;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

/**
 * One push session: bind a preview, prepare, start pushing to an RTMP address, stop, destroy. The
 * stand-in pushes no picture; it keeps the session's state and tells the listener of each change,
 * as the SDK does, on the main looper.
 */
public abstract class LiveSession {

    private enum State {
        IDLE, PREPARED, STREAMING, DESTROYED
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SessionStateListener listener;
    private SurfaceHolder previewHolder;
    private State state = State.IDLE;
    private int cameraId;

    protected LiveSession(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setStateListener(SessionStateListener listener) {
        this.listener = listener;
    }

    public void bindPreviewDisplay(SurfaceHolder holder) {
        previewHolder = holder;
    }

    /** Opens the preview of the chosen camera; needs a bound preview display. */
    public void prepareSessionAsync() {
        if (state == State.DESTROYED || previewHolder == null || cameraId < 0 || cameraId > 1) {
            tell(Event.ERROR, SessionStateListener.ERROR_CODE_OF_OPEN_CAMERA_FAILURE);
            return;
        }
        if (state == State.IDLE) {
            state = State.PREPARED;
        }
        tell(Event.PREPARED, SessionStateListener.RESULT_CODE_OF_OPERATION_SUCCEEDED);
    }

    /** Starts pushing to rtmp://host/app/stream; false when the session is not prepared. */
    public boolean startRtmpSession(String url) {
        if (state != State.PREPARED) {
            return false;
        }
        if (url == null || !url.matches("rtmp://[^/\\s]+/[^/\\s]+/[^\\s]+")) {
            tell(Event.ERROR, SessionStateListener.ERROR_CODE_OF_CONNECTION_TIMEOUT);
            return true;
        }
        state = State.STREAMING;
        tell(Event.STARTED, SessionStateListener.RESULT_CODE_OF_OPERATION_SUCCEEDED);
        return true;
    }

    /** Stops the push; the preview stays, so the session can start again. */
    public boolean stopRtmpSession() {
        if (state != State.STREAMING) {
            return false;
        }
        state = State.PREPARED;
        tell(Event.STOPPED, SessionStateListener.RESULT_CODE_OF_OPERATION_SUCCEEDED);
        return true;
    }

    /** 0 is the back camera, 1 the front one. */
    public void switchCamera(int id) {
        if (id == 0 || id == 1) {
            cameraId = id;
        }
    }

    public void destroyRtmpSession() {
        state = State.DESTROYED;
        previewHolder = null;
        listener = null;
    }

    private enum Event {
        PREPARED, STARTED, STOPPED, ERROR
    }

    private void tell(final Event event, final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SessionStateListener l = listener;
                if (l == null) {
                    return;
                }
                switch (event) {
                    case PREPARED:
                        l.onSessionPrepared(code);
                        break;
                    case STARTED:
                        l.onSessionStarted(code);
                        break;
                    case STOPPED:
                        l.onSessionStopped(code);
                        break;
                    default:
                        l.onSessionError(code);
                        break;
                }
            }
        });
    }
}
