// A small stand-in for the Baidu Cloud live push SDK (com.baidu.recorder.api), written from the capture screen's calls.
package com.baidu.recorder.api;

/**
 * Told of each change of a LiveSession, on the main looper.
 */
public interface SessionStateListener {

    int RESULT_CODE_OF_OPERATION_SUCCEEDED = 0;
    /** The preview could not be opened: no preview display is bound, or no such camera. */
    int ERROR_CODE_OF_OPEN_CAMERA_FAILURE = -1;
    /** The push address is no rtmp://host/app/stream address, so no server can be reached. */
    int ERROR_CODE_OF_CONNECTION_TIMEOUT = -2;

    void onSessionPrepared(int code);

    void onSessionStarted(int code);

    void onSessionStopped(int code);

    void onSessionError(int code);
}
