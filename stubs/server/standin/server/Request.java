/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: one request, its parameters read
 * from the query, a form body, a JSON body or a multipart body into one view.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A parsed request. Query, form and multipart fields and the top-level plain members of a JSON
 * object body all land in one parameter view; the JSON body stays available as an object, and
 * multipart files as uploads.
 */
public class Request {

    /** One uploaded file of a multipart body. */
    public static class Upload {
        public final String field;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String method;
    private final String path;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final List<Upload> uploads = new ArrayList<>();
    private JsonElement body;

    /**
     * @param method      HTTP method
     * @param path        the path, normalised (no leading slash, no icontact_web prefix)
     * @param query       the raw query string or null
     * @param contentType the Content-Type header or null
     * @param raw         the body bytes
     */
    public Request(String method, String path, String query, String contentType, byte[] raw) {
        this.method = method;
        this.path = path;
        if (query != null) {
            parseForm(query);
        }
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (raw == null || raw.length == 0) {
            return;
        }
        if (type.startsWith("multipart/")) {
            parseMultipart(raw, contentType);
        } else if (type.contains("json")) {
            parseJson(new String(raw, StandardCharsets.UTF_8));
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8));
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                parseJson(text);
            } else {
                parseForm(text);
            }
        }
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** The first value of a parameter, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    /** A parameter that must be there and not be empty; else a Fault (errorCode 400). */
    public String required(String name) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Fault(400, "missing parameter " + name);
        }
        return value.trim();
    }

    public Long longParam(String name) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return (long) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new Fault(400, "not a number: " + name + "=" + value);
        }
    }

    public long requiredLong(String name) {
        Long value = longParam(name);
        if (value == null) {
            throw new Fault(400, "missing parameter " + name);
        }
        return value;
    }

    public Integer intParam(String name) {
        Long value = longParam(name);
        return value == null ? null : value.intValue();
    }

    public int intParam(String name, int fallback) {
        Integer value = intParam(name);
        return value == null ? fallback : value;
    }

    public List<String> params(String name) {
        List<String> values = params.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    public Map<String, List<String>> params() {
        return params;
    }

    /** The JSON body as an object (an empty object when the body was no JSON object). */
    public JsonObject json() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The JSON body as sent (object, array, ...), or null. */
    public JsonElement jsonBody() {
        return body;
    }

    public List<Upload> uploads() {
        return uploads;
    }

    /** The first upload of a field (any field when name is null), or null. */
    public Upload upload(String name) {
        for (Upload upload : uploads) {
            if (name == null || name.equals(upload.field)) {
                return upload;
            }
        }
        return null;
    }

    private void add(String name, String value) {
        if (name == null || name.isEmpty()) {
            return;
        }
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(decode(name), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private void parseJson(String text) {
        try {
            body = new JsonParser().parse(text);
        } catch (RuntimeException e) {
            throw new Fault(400, "bad JSON body: " + e.getMessage());
        }
        if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    add(e.getKey(), e.getValue().getAsString());
                }
            }
        }
    }

    private void parseMultipart(byte[] raw, String contentType) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = p.substring("boundary=".length());
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) {
            throw new Fault(400, "multipart body without boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start = skipLineBreak(raw, start);
            int next = indexOf(raw, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && raw[end - 2] == '\r' && raw[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && raw[end - 1] == '\n') {
                end -= 1;
            }
            readPart(raw, start, Math.max(start, end));
            pos = next;
        }
    }

    private void readPart(byte[] raw, int start, int end) {
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int split = indexOf(raw, blank, start);
        int bodyStart;
        if (split < 0 || split > end) {
            blank = "\n\n".getBytes(StandardCharsets.ISO_8859_1);
            split = indexOf(raw, blank, start);
            if (split < 0 || split > end) {
                return;
            }
        }
        bodyStart = split + blank.length;
        String headers = new String(raw, start, split - start, StandardCharsets.UTF_8);
        String name = null;
        String filename = null;
        String type = null;
        for (String line : headers.split("\r?\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                filename = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring("content-type:".length()).trim();
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(raw, bodyStart, Math.max(0, end - bodyStart));
        if (filename != null) {
            uploads.add(new Upload(name, filename, type, out.toByteArray()));
        } else {
            add(name, new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                String value = p.substring(key.length() + 1);
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static int skipLineBreak(byte[] raw, int at) {
        if (at < raw.length && raw[at] == '\r') {
            at++;
        }
        if (at < raw.length && raw[at] == '\n') {
            at++;
        }
        return at;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
