/*
 * Posts a UTF-8 string body to one fixed URL with HttpURLConnection and returns the response body
 * decoded as UTF-8, unzipping it first when the server replies with gzip encoding. Each call to a
 * sends the headers collected by addHeader through postRequest. Any status other than 200 ends the
 * call with an exception before the body is read. Timeouts come from the constructor and default
 * to 5 s for connecting and 7.5 s for reading.
 */
package com.cytedex.workit.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class HttpPostClient implements d.l.c.b_2 {
    /**
     * 128 KiB (131072 bytes), used both as the read chunk size and as the starting capacity of the
     * buffer that gathers the bytes.
     */
    private static final int BUFFER_SIZE = 131072;
    private URL url;
    /**
     * Filled by addHeader; since this is a HashMap, a repeated name overwrites the earlier value.
     */
    private final Map<String, String> headers;
    private int connectTimeout;
    private int readTimeout;

    public HttpPostClient(URL url, int connectTimeout, int readTimeout) {
        this.url = url;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.headers = new HashMap<String, String>();
    }

    public HttpPostClient(URL url) {
        this.url = url;
        this.headers = new HashMap<String, String>();
        this.connectTimeout = 5000;
        this.readTimeout = 7500;
    }

    public final void addHeader(String name, String value) {
        this.headers.put(name, value);
    }

    @Override
    public final String a(String content) throws Exception {
        return this.postRequest(this.url, this.headers, content);
    }

    private String postRequest(URL url, Map<String, String> headers, String content) throws IOException {
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        if(headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
        }

        // Asking for gzip explicitly means the connection will not unzip the reply on its own, so
        // the Content-Encoding check below does it.
        connection.addRequestProperty("Accept-Encoding", "gzip");
        connection.setConnectTimeout(this.connectTimeout);
        connection.setRequestMethod("POST");
        connection.setReadTimeout(this.readTimeout);
        connection.setDoOutput(true);
        // Headers, method and timeouts must all be set before connect, because they cannot change
        // once the connection is open.
        connection.connect();
        OutputStream outputStream = null;

        try {
            outputStream = connection.getOutputStream();
            // The whole body is encoded as UTF-8 and written in one go.
            outputStream.write(content.getBytes("UTF-8"));
            outputStream.flush();
            outputStream.close();
            int responseCode = connection.getResponseCode();
            // Only exactly 200 counts as success; a 201 or a 204, for example, also throws, with
            // the code in the message.
            if(responseCode != 200) {
                throw new d.l.d.c_2("unexpected status code returned : " + responseCode);
            }
        } finally {
            if(outputStream != null) {
                outputStream.close();
            }

        }

        String contentEncoding = connection.getHeaderField("Content-Encoding");
        // A missing header becomes an empty string, so the equalsIgnoreCase check needs no null
        // test, and trimming accepts a value such as " gzip".
        contentEncoding = contentEncoding == null ? "" : contentEncoding.trim();

        InputStream inputStream = connection.getInputStream();

        BufferedInputStream bis;
        String result;
        try {
            inputStream = connection.getInputStream();
            if("gzip".equalsIgnoreCase(contentEncoding)) {
                // The stream is wrapped before buffering so that the buffer holds bytes that are
                // already decompressed.
                inputStream = new GZIPInputStream(inputStream);
            }

            bis = new BufferedInputStream(inputStream);
            inputStream = bis;
            ByteBuffer buffer = readAll(bis);
            // Charset.decode replaces malformed UTF-8 sequences instead of throwing.
            result = Charset.forName("UTF-8").decode(buffer).toString();
        } catch (Throwable e) {
            // 读取失败时关闭当前打开的流后再抛出
            if(inputStream != null) {
                inputStream.close();
            }
            throw e;
        }
        bis.close();

        return result;
    }

    /**
     * Reads until read returns -1 and returns all the bytes wrapped in a ByteBuffer at position 0;
     * for example, 300000 bytes arrive in chunks of at most 131072 and are joined in order. The
     * stream is not closed here.
     */
    public static ByteBuffer readAll(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(BUFFER_SIZE);

        while(true) {
            int size = inputStream.read(buffer);
            if(size == -1) {
                return ByteBuffer.wrap(outputStream.toByteArray());
            }

            // Only the size bytes actually read are copied, because read may return fewer bytes
            // than the buffer holds.
            outputStream.write(buffer, 0, size);
        }
    }
}
