/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the multipart uploads
 * (files/uploadimg.htm, files/uploadsimple.htm).
 */
package standin.server;

import com.google.gson.JsonObject;

/**
 * Keeps the bytes of an upload in the store under "upload/&lt;n&gt;-&lt;name&gt;" and answers that
 * path as "url" and "path" (msg "success", as the sign-in screen expects). An upload to
 * files/uploadsimple.htm with id=&lt;worker id&gt; becomes that worker's avatar.
 */
public class FileRoutes implements Routes.Area {

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("files/uploadimg.htm", request -> stored(keep(request)));
        routes.rest("files/uploadsimple.htm", this::uploadAvatar);
    }

    private JsonObject uploadAvatar(Request request) {
        Long id = request.longParam("id");
        JsonObject worker = id == null ? null : WorkerRoutes.worker(store, id);
        String path = keep(request);
        if (worker != null) {
            worker.addProperty("avatar", path);
        }
        return stored(path);
    }

    private String keep(Request request) {
        Request.Upload upload = request.upload("file");
        if (upload == null) {
            upload = request.upload(null);
        }
        if (upload == null) {
            throw new Fault(400, "no file in the upload");
        }
        return keep(store, upload);
    }

    /** Keeps the upload's bytes in the store and answers the path they are served under. */
    public static String keep(Store store, Request.Upload upload) {
        String name = upload.filename == null || upload.filename.isEmpty() ? "file" : upload.filename;
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "upload/" + (store.files().size() + 1) + "-" + name;
        store.putFile(path, upload.bytes);
        return path;
    }

    private static JsonObject stored(String path) {
        JsonObject reply = Replies.ok();
        reply.addProperty("msg", "success");
        reply.addProperty("url", path);
        reply.addProperty("path", path);
        return reply;
    }
}
