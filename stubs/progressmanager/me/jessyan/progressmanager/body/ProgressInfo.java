// Small stand-in for the ProgressManager library (me.jessyan.progressmanager), written from the app's calls.
package me.jessyan.progressmanager.body;

/** Snapshot of one transfer: bytes read so far out of contentLength (-1 when unknown). */
public class ProgressInfo {

    private final long currentBytes;
    private final long contentLength;
    private final boolean finish;

    public ProgressInfo(long currentBytes, long contentLength, boolean finish) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.finish = finish;
    }

    /** Percent done, 0..100; 0 while the length is unknown (100 once finished). */
    public int getPercent() {
        if (contentLength <= 0) return finish ? 100 : 0;
        return (int) (currentBytes * 100 / contentLength);
    }

    public boolean isFinish() {
        return finish;
    }
}
