/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the moments (ecosphere), REST
 * rest/moments/*.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Moments. State: "moments" {id, worker (the sender), contents, lat, lng, location, mentions
 * ("2,3"), imgcount, imgs (stored upload paths), time}; "momentLikes" {mid, worker, time};
 * "momentComments" {mid, worker, contents, pid (the comment answered, 0 for the moment), time};
 * "momentMessages" {wid (who is told), mid, sender, kind (like, comment, reply, mention),
 * contents, time, read}.
 * <p>
 * A like toggles: liking twice takes the like back. Each like, comment and reply leaves a notice
 * for the moment's author (and a reply one for the answered comment's writer), never for the one
 * who acted; a post leaves one for each mentioned worker. The hot list holds the moments with
 * likes or comments, most first. Only the sender deletes a moment, only the writer a comment.
 */
public class MomentsRoutes implements Routes.Area {

    public static final String MOMENTS = "moments";
    public static final String LIKES = "momentLikes";
    public static final String COMMENTS = "momentComments";
    public static final String MESSAGES = "momentMessages";

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/moments/list.htm", request -> page(request, store.all(MOMENTS)));
        routes.rest("rest/moments/hot.htm", this::hot);
        routes.rest("rest/moments/mylist.htm", request -> page(request,
                store.findAll(MOMENTS, "worker", request.requiredLong("worker"))));
        routes.rest("rest/moments/info.htm", this::info);
        routes.rest("rest/moments/post.htm", this::post);
        routes.rest("rest/moments/upload2.htm", this::upload);
        routes.rest("rest/moments/like.htm", this::like);
        routes.rest("rest/moments/comment.htm", this::comment);
        routes.rest("rest/moments/delete.htm", this::delete);
        routes.rest("rest/moments/comment/delete.htm", this::deleteComment);
        routes.rest("rest/moments/unreadnumber.htm", this::unread);
        routes.rest("rest/moments/messagelist.htm", this::messages);
    }

    /** no, size, worker -> one page (newest first) of the moments as that worker sees them. */
    private JsonObject page(Request request, List<JsonObject> moments) {
        long worker = request.requiredLong("worker");
        List<JsonObject> newest = new ArrayList<>(moments);
        Collections.reverse(newest);
        return pageOf(newest, worker, request);
    }

    /** The moments with likes or comments, the most first (newer first among equals). */
    private JsonObject hot(Request request) {
        long worker = request.requiredLong("worker");
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject moment : store.all(MOMENTS)) {
            if (heat(moment) > 0) {
                hot.add(moment);
            }
        }
        Collections.reverse(hot);
        hot.sort(Comparator.comparingInt(this::heat).reversed());
        return pageOf(hot, worker, request);
    }

    private JsonObject pageOf(List<JsonObject> moments, long worker, Request request) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject moment : moments) {
            items.add(view(moment, worker));
        }
        return Replies.page(items, request.intParam("no", 1), request.intParam("size", 10));
    }

    /** id, worker -> {data: the moment with who liked it}. */
    private JsonObject info(Request request) {
        long worker = request.requiredLong("worker");
        JsonObject moment = moment(request.requiredLong("id"));
        JsonObject data = view(moment, worker);
        JsonArray likes = new JsonArray();
        for (JsonObject like : store.findAll(LIKES, "mid", Store.id(moment))) {
            JsonObject who = store.get(WorkerRoutes.WORKERS, Store.number(like, "worker"));
            JsonObject l = new JsonObject();
            l.addProperty("name", Store.text(who, "name"));
            l.addProperty("avatar", Store.text(who, "avatar"));
            l.addProperty("friendlyDate", friendly(Store.number(like, "time")));
            likes.add(l);
        }
        data.add("likes", likes);
        JsonObject reply = Replies.ok();
        reply.add("data", data);
        return reply;
    }

    /** SubEcosBean -> a new moment, kept as sent, and {data: its id}; mentioned workers are told. */
    private JsonObject post(Request request) {
        JsonObject sent = request.json();
        long worker = WorkerRoutes.worker(store, Store.number(sent, "worker")).get("id").getAsLong();
        String contents = Store.text(sent, "contents");
        Long imgcount = Store.number(sent, "imgcount");
        if ((contents == null || contents.trim().isEmpty()) && (imgcount == null || imgcount <= 0)) {
            throw new Fault("请输入内容或选择图片");
        }
        JsonObject moment = sent.deepCopy();
        moment.remove("id");
        moment.add("imgs", new JsonArray());
        moment.addProperty("time", System.currentTimeMillis());
        store.add(MOMENTS, moment);
        Set<Long> mentioned = new LinkedHashSet<>();
        String mentions = Store.text(sent, "mentions");
        for (String part : mentions == null ? new String[0] : mentions.split(",")) {
            if (!part.trim().isEmpty()) {
                mentioned.add(Long.parseLong(part.trim()));
            }
        }
        for (Long who : mentioned) {
            notice(WorkerRoutes.worker(store, who), moment, worker, "mention", "提到了你");
        }
        JsonObject reply = Replies.ok();
        reply.addProperty("data", Store.id(moment));
        return reply;
    }

    /** mid, multipart files -> the pictures of the moment, kept in the order sent. */
    private JsonObject upload(Request request) {
        JsonObject moment = moment(request.requiredLong("mid"));
        JsonArray imgs = moment.getAsJsonArray("imgs");
        int kept = 0;
        for (Request.Upload upload : request.uploads()) {
            if ("files".equals(upload.field)) {
                imgs.add(FileRoutes.keep(store, upload));
                kept++;
            }
        }
        if (kept == 0) {
            throw new Fault(400, "no files in the upload");
        }
        return Replies.ok();
    }

    /** id, worker -> likes the moment, or takes the like back when the worker already likes it. */
    private JsonObject like(Request request) {
        JsonObject moment = moment(request.requiredLong("id"));
        long worker = WorkerRoutes.worker(store, request.requiredLong("worker")).get("id").getAsLong();
        JsonObject mine = like(moment, worker);
        if (mine != null) {
            store.remove(LIKES, Store.id(mine));
            return Replies.ok();
        }
        JsonObject like = new JsonObject();
        like.addProperty("mid", Store.id(moment));
        like.addProperty("worker", worker);
        like.addProperty("time", System.currentTimeMillis());
        store.add(LIKES, like);
        notice(author(moment), moment, worker, "like", "赞了你的动态");
        return Replies.ok();
    }

    /** id, worker, contents, pid -> a comment on the moment, or a reply to its comment pid. */
    private JsonObject comment(Request request) {
        JsonObject moment = moment(request.requiredLong("id"));
        long worker = WorkerRoutes.worker(store, request.requiredLong("worker")).get("id").getAsLong();
        String contents = request.param("contents");
        if (contents == null || contents.trim().isEmpty()) {
            throw new Fault("请输入评论内容");
        }
        long pid = request.longParam("pid") == null ? 0 : request.longParam("pid");
        JsonObject answered = null;
        if (pid != 0) {
            answered = store.get(COMMENTS, pid);
            if (answered == null || !Store.matches(answered, "mid", Store.id(moment))) {
                throw new Fault("该评论已删除");
            }
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("mid", Store.id(moment));
        comment.addProperty("worker", worker);
        comment.addProperty("contents", contents);
        comment.addProperty("pid", pid);
        comment.addProperty("time", System.currentTimeMillis());
        store.add(COMMENTS, comment);
        JsonObject author = author(moment);
        notice(author, moment, worker, "comment", contents);
        if (answered != null && !Store.matches(answered, "worker", Store.id(author))) {
            notice(store.get(WorkerRoutes.WORKERS, Store.number(answered, "worker")), moment, worker, "reply", contents);
        }
        return Replies.ok();
    }

    /** id, worker -> the sender deletes the moment with its likes, comments and notices. */
    private JsonObject delete(Request request) {
        JsonObject moment = moment(request.requiredLong("id"));
        if (!Store.matches(moment, "worker", request.requiredLong("worker"))) {
            throw new Fault("只能删除自己的动态");
        }
        long mid = Store.id(moment);
        for (String collection : new String[]{LIKES, COMMENTS, MESSAGES}) {
            for (JsonObject o : store.findAll(collection, "mid", mid)) {
                store.remove(collection, Store.id(o));
            }
        }
        store.remove(MOMENTS, mid);
        return Replies.ok();
    }

    /** id (a comment), worker -> its writer deletes it. */
    private JsonObject deleteComment(Request request) {
        JsonObject comment = store.get(COMMENTS, request.requiredLong("id"));
        if (comment == null) {
            throw new Fault("该评论已删除");
        }
        if (!Store.matches(comment, "worker", request.requiredLong("worker"))) {
            throw new Fault("只能删除自己的评论");
        }
        store.remove(COMMENTS, Store.id(comment));
        return Replies.ok();
    }

    /** wid -> {data: how many notices the worker has not read}. */
    private JsonObject unread(Request request) {
        long wid = request.requiredLong("wid");
        JsonObject reply = Replies.ok();
        reply.addProperty("data", store.find(MESSAGES, m -> Store.matches(m, "wid", wid)
                && !Store.matches(m, "read", true)).size());
        return reply;
    }

    /** wid -> the worker's notices, newest first; they count as read from then on. */
    private JsonObject messages(Request request) {
        long wid = request.requiredLong("wid");
        List<JsonObject> found = store.findAll(MESSAGES, "wid", wid);
        Collections.reverse(found);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject message : found) {
            JsonObject sender = store.get(WorkerRoutes.WORKERS, Store.number(message, "sender"));
            JsonObject moment = store.get(MOMENTS, Store.number(message, "mid"));
            JsonArray imgs = moment == null ? null : moment.getAsJsonArray("imgs");
            JsonObject m = new JsonObject();
            m.add("mid", message.get("mid"));
            m.addProperty("sender", Store.text(sender, "name"));
            m.addProperty("avatar", Store.text(sender, "avatar"));
            m.addProperty("contents", Store.text(message, "contents"));
            m.addProperty("img", imgs == null || imgs.size() == 0 ? "" : imgs.get(0).getAsString());
            m.addProperty("friendlyDate", friendly(Store.number(message, "time")));
            items.add(m);
            message.addProperty("read", true);
        }
        return Replies.list(items);
    }

    /** A moment as the lists show it to a worker (EcospbBean). */
    private JsonObject view(JsonObject moment, long worker) {
        long mid = Store.id(moment);
        JsonObject sender = store.get(WorkerRoutes.WORKERS, Store.number(moment, "worker"));
        JsonObject v = new JsonObject();
        v.addProperty("id", mid);
        v.add("senderId", moment.get("worker"));
        v.addProperty("sender", Store.text(sender, "name"));
        v.addProperty("senderAvatar", Store.text(sender, "avatar"));
        v.addProperty("contents", Store.text(moment, "contents"));
        v.add("imgs", moment.get("imgs").deepCopy());
        v.addProperty("location", Store.text(moment, "location"));
        for (String field : new String[]{"lat", "lng"}) {
            JsonElement value = moment.get(field);
            v.add(field, value == null ? null : value.deepCopy());
        }
        v.addProperty("friendlyDate", friendly(Store.number(moment, "time")));
        v.addProperty("like", like(moment, worker) != null);
        v.addProperty("likeCount", store.findAll(LIKES, "mid", mid).size());
        List<JsonObject> comments = store.findAll(COMMENTS, "mid", mid);
        v.addProperty("commentCount", comments.size());
        JsonArray list = new JsonArray();
        for (JsonObject comment : comments) {
            JsonObject writer = store.get(WorkerRoutes.WORKERS, Store.number(comment, "worker"));
            Long pid = Store.number(comment, "pid");
            JsonObject answered = pid == null || pid == 0 ? null : store.get(COMMENTS, pid);
            JsonObject answeredWriter = answered == null ? null
                    : store.get(WorkerRoutes.WORKERS, Store.number(answered, "worker"));
            JsonObject c = new JsonObject();
            c.add("id", comment.get("id"));
            c.add("userid1", comment.get("worker"));
            c.addProperty("user1", Store.text(writer, "name"));
            c.addProperty("user2", answeredWriter == null ? "" : Store.text(answeredWriter, "name"));
            c.addProperty("contents", Store.text(comment, "contents"));
            list.add(c);
        }
        v.add("comments", list);
        return v;
    }

    private int heat(JsonObject moment) {
        long mid = Store.id(moment);
        return store.findAll(LIKES, "mid", mid).size() + store.findAll(COMMENTS, "mid", mid).size();
    }

    private JsonObject like(JsonObject moment, long worker) {
        long mid = Store.id(moment);
        List<JsonObject> mine = store.find(LIKES, l -> Store.matches(l, "mid", mid) && Store.matches(l, "worker", worker));
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** Keeps a notice for the worker told, unless that worker is the one who acted. */
    private void notice(JsonObject told, JsonObject moment, long sender, String kind, String contents) {
        if (told == null || Store.id(told) == sender) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("wid", Store.id(told));
        message.addProperty("mid", Store.id(moment));
        message.addProperty("sender", sender);
        message.addProperty("kind", kind);
        message.addProperty("contents", contents);
        message.addProperty("time", System.currentTimeMillis());
        message.addProperty("read", false);
        store.add(MESSAGES, message);
    }

    private JsonObject moment(long id) {
        JsonObject moment = store.get(MOMENTS, id);
        if (moment == null) {
            throw new Fault("该动态已删除");
        }
        return moment;
    }

    private JsonObject author(JsonObject moment) {
        return store.get(WorkerRoutes.WORKERS, Store.number(moment, "worker"));
    }

    /** 刚刚, N分钟前, N小时前, N天前, then the day (yyyy-MM-dd). */
    static String friendly(Long time) {
        if (time == null) {
            return "";
        }
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }
}
