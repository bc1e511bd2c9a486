// A small stand-in for the Baidu Cloud live push SDK (com.baidu.recorder.api), written from the capture screen's calls.
package com.baidu.recorder.api;

import android.content.Context;

/**
 * The session that encodes on the device's hardware, starting on the given camera (0 back, 1
 * front); the stand-in encodes nothing, so size, frame rate and bit rate are not used.
 */
public class LiveSessionHW extends LiveSession {

    public LiveSessionHW(Context context, int width, int height, int frameRate, int bitrate, int cameraId) {
        super(cameraId);
    }
}
