// Small stand-in for the ProgressManager library (me.jessyan.progressmanager), written from the app's calls.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

/** Progress of one url's downloads; both methods run on the main thread. */
public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
