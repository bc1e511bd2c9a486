/*
 * Builds a multipart form body from encoded form parameters and at most one file part, given
 * either as a byte array or as a stream. Each constructor encodes the form fields, the file part
 * header and the closing boundary into byte arrays up front, all using one random UUID boundary
 * that also goes into the content type. writeTo then emits the form bytes, the file header, the
 * file data and the closing boundary in that order, and getContentLength sums the same pieces. A
 * body backed by a stream can be written only once, because writing reads the stream to its end.
 */
package app.net.request.body;

import app.net.request.MultipartUtil;

import app.net.exception.ApiException;
import app.net.exception.EntityException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.entity.AbstractHttpEntity;

/**
 * 分段实体
 */
public class MultipartHttpEntity extends AbstractHttpEntity {

    /**
     * boundary
     */
    private String boundary = UUID.randomUUID().toString();
    /**
     * 普通表单数据
     */
    private byte[] formBytes;
    /**
     * 文件信息头
     */
    private byte[] fileHeader;
    /**
     * 文件流
     */
    private InputStream fileStream;
    /**
     * 文件内容
     */
    private byte[] fileContent;
    /**
     * 结束boundary
     */
    private byte[] closingBytes;

    /**
     * * 构造函数，需要一个请求参数，以及文件内容的字节数组。
     */
    public MultipartHttpEntity(List<? extends NameValuePair> parameters, byte[] byteArray,
                               String fileName, String fileType, String charset) throws EntityException {

        // A null parameter list leaves formBytes null, and both writeTo and getContentLength then
        // skip it.
        if (parameters != null) {
            String encodeParams = null;

            // Encoding failures surface as EntityException here, while the other two constructors
            // wrap the same failures in ApiException with code -65534.
            try {
                encodeParams = MultipartUtil.encodeParams(parameters,
                        boundary);
            } catch (IllegalArgumentException e1) {
                throw new EntityException(e1);
            }

            try {
                formBytes = encodeParams.getBytes(charset);
            } catch (UnsupportedEncodingException e) {
                throw new EntityException(e);
            }
        }

        // The file header is built even when byteArray is null or empty, so such a body has a
        // header with no file data before the closing boundary.
        String fileHeaderStr = null;

        try {
            fileHeaderStr = MultipartUtil.fileHeader(boundary, fileName, fileType);
            fileHeader = fileHeaderStr.getBytes(charset);

            String closingBoundary = MultipartUtil.closingBoundary(boundary);
            closingBytes = closingBoundary.getBytes(charset);

        } catch (UnsupportedEncodingException e) {
            throw new EntityException(e);
        }

        // The array is kept by reference, so changes the caller makes to it before writeTo show up
        // in the body.
        this.fileContent = byteArray;

        super.setContentType(MultipartUtil.contentType(boundary));
    }


    /**
     * * 构造函数，需要一个请求参数，以及文件输入流。
     */
    public MultipartHttpEntity(List<? extends NameValuePair> parameters, InputStream fileStream,
                               String fileName, String fileType, String charset)
            throws ApiException {

        if (parameters != null) {
            String encodeParams = null;

            try {
                encodeParams = MultipartUtil.encodeParams(parameters, boundary);
            } catch (IllegalArgumentException e1) {
                throw new ApiException(-65534, e1);
            }

            try {
                formBytes = encodeParams.getBytes(charset);
            } catch (UnsupportedEncodingException e) {
                throw new ApiException(-65534, e);
            }
        }

        String fileHeaderStr = null;

        try {
            fileHeaderStr = MultipartUtil.fileHeader(boundary, fileName, fileType);
            fileHeader = fileHeaderStr.getBytes(charset);

            String closingBoundary = MultipartUtil.closingBoundary(boundary);
            closingBytes = closingBoundary.getBytes(charset);

        } catch (UnsupportedEncodingException e) {
            throw new ApiException(-65534, e);
        }

        // The stream is only stored here; it is read during writeTo and is not closed by this
        // class.
        this.fileStream = fileStream;
        // What remains in a stream is known only once it is read, so the body goes chunked.
        super.setChunked(fileStream != null);

        super.setContentType(MultipartUtil.contentType(boundary));

    }

    /**
     * * 构造函数，只需要请求参数。
     */
    public MultipartHttpEntity(List<? extends NameValuePair> params, String charset)
            throws ApiException {

        // Form-only body: fileHeader stays null, so only the fields and the closing boundary are
        // written.
        if (params != null) {

            String encodeParams = null;

            try {
                encodeParams = MultipartUtil.encodeParams(params, boundary);
            } catch (IllegalArgumentException e1) {
                throw new ApiException(-65534, e1);
            }

            try {
                formBytes = encodeParams.getBytes(charset);
            } catch (UnsupportedEncodingException e) {
                throw new ApiException(-65534, e);
            }
        }

        try {
            String closingBoundary = MultipartUtil.closingBoundary(boundary);

            closingBytes = closingBoundary.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        super.setContentType(MultipartUtil.contentType(boundary));
    }

    @Override
    public InputStream getContent() throws IOException, IllegalStateException {
        // No readable content stream is offered; the body can be produced only through writeTo.
        return null;
    }

    // Gets the length of the multiple parts.
    @Override
    public long getContentLength() {

        // The sizes are summed in an int and widened to the long result. Example: 120 form bytes,
        // 90 header bytes, 40 closing bytes and a stream reporting 5000 available give 5250.
        int totalSize = 0;
        try {
            if (fileStream != null) {
                int fileHeaderSize = fileHeader.length;
                int closingSize1 = closingBytes.length;

                int formSize = formBytes == null ? 0 : formBytes.length;
                int cacheSize = fileContent == null ? 0 : fileContent.length;

                totalSize = fileHeaderSize + closingSize1 + formSize + cacheSize;
                // available() counts only bytes readable without blocking, so the total is exact
                // only when the stream reports everything that remains; the body is sent chunked.
                totalSize += fileStream.available();

            } else {
                // With an array or form-only body, every piece is known, so the sum matches what
                // writeTo emits; a form-only body of 120 field bytes and a 40-byte closing
                // boundary gives 160.
                int fileSize = formBytes == null ? 0 : formBytes.length;
                int headerSize = fileHeader == null ? 0 : fileHeader.length;
                int contentSize = fileContent == null ? 0 : fileContent.length;
                totalSize = fileSize + headerSize + contentSize + closingBytes.length;
            }
        } catch (IOException e) {
            // If available() throws, the trace is printed, and the sum already stored from the
            // fixed pieces is returned without the stream's part.
            e.printStackTrace();
        }

        return totalSize;

    }

    @Override
    public boolean isRepeatable() {
        // Not repeatable, since a stream-backed body is used up by its single write; the array and
        // form-only cases report the same value.
        return false;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }


    // Writes the multiples parts to an output.
    @Override
    public void writeTo(OutputStream out) throws IOException {

        // The form fields come before the file part, and every part shares the one boundary.
        if (null != formBytes) {
            out.write(formBytes);
        }

        if (fileHeader != null && fileHeader.length > 0) {
            out.write(fileHeader);
        }

        // A non-empty array takes precedence. Only the stream constructor sets fileStream and only
        // the array constructor sets fileContent, so at most one of them is present.
        if (this.fileStream != null || (this.fileContent != null && this.fileContent.length > 0)) {

            if (this.fileContent != null && this.fileContent.length > 0) {
                out.write(fileContent);
            } else {
                // Copies the stream in reads of up to 4096 bytes until it reports end of stream.
                byte[] tmp = new byte[4096];

                int len = 0;
                while ((len = fileStream.read(tmp)) != -1) {
                    out.write(tmp, 0, len);
                }
                // The stream branch writes the closing boundary itself and returns, so the
                // boundary is not written twice.
                out.write(closingBytes);
                out.flush();
                return;
            }
        }

        // Reached for form-only bodies and for array bodies, including an empty or null array.
        out.write(closingBytes);
        out.flush();
    }

}
