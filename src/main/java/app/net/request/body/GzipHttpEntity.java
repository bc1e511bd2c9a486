/*
 * Wraps another entity so that its body is gzip-compressed as it is written. The wrapper keeps the
 * wrapped content type and marks the content encoding as gzip.
 */
package app.net.request.body;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.AbstractHttpEntity;

public class GzipHttpEntity extends AbstractHttpEntity {

    HttpEntity wrapped;

    public GzipHttpEntity(HttpEntity wrappered) {

        this.wrapped = wrappered;
        setContentType(wrappered.getContentType());
        setContentEncoding("gzip");
    }

    @Override
    public InputStream getContent() throws IOException, IllegalStateException {

        // Yields the wrapped, uncompressed stream; only writeTo compresses.
        return wrapped.getContent();
    }

    @Override
    public long getContentLength() {

        // Returns the uncompressed length of the wrapped entity, not the size of the compressed
        // bytes actually written.
        return wrapped.getContentLength();
    }

    @Override
    public boolean isRepeatable() {

        return wrapped.isRepeatable();
    }

    @Override
    public boolean isStreaming() {

        return wrapped.isStreaming();
    }

    @Override
    public boolean isChunked() {
        // Reported as chunked because the compressed size is not known before writing.
        return true;
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        // finish is used instead of close, so the caller's output stream stays open after writing.
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(output);
        wrapped.writeTo(gzipOutputStream);
        // write the remaining compressed data and the gzip trailer
        gzipOutputStream.finish();
    }


}
