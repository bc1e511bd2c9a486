/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: friends and friend requests,
 * RPC WorkerFriendApi.* and WorkerFriendRequestApi.*, and the server's word to the IM cloud on
 * the tokens it has handed out.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.ImCloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Friends: the address book and the requests that fill it. State used: "friends" {id, worker,
 * friend} (one record each way), "friendRequests" {id, worker (who asks), friend (who is asked),
 * note, time, status (absent while open, 1 accepted, 0 refused)} and the workers.
 */
public class FriendRoutes implements Routes.Area {

    public static final String FRIENDS = "friends";
    public static final String REQUESTS = "friendRequests";

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rpc("WorkerFriendApi.searchFriend", 2, call -> searchFriend(call.longArg(0), call.stringArg(1)));
        routes.rpc("WorkerFriendRequestApi.search", 2, call -> searchByPhone(call.stringArg(0), call.longArg(1)));
        routes.rpc("WorkerFriendRequestApi.sendFriendRequest", 3,
                call -> sendRequest(call.longArg(0), call.longArg(1), call.stringArg(2)));
        routes.rpc("WorkerFriendRequestApi.findByWorker", 3,
                call -> openRequests(call.longArg(0), call.intArg(1), call.intArg(2)));
        routes.rpc("WorkerFriendRequestApi.finshRequest", 2, call -> finishRequest(call.longArg(0), call.intArg(1)));
        // The IM cloud lets in a user whose login token this server handed out.
        ImCloud.setTokenVerifier(token -> {
            JsonObject worker = store.findFirst(WorkerRoutes.WORKERS, "token", token);
            return worker == null ? null : worker.get("id").getAsString();
        });
    }

    /** uid, keyword -> the worker's friends whose name or phone holds the keyword (all for a blank one). */
    private JsonElement searchFriend(Long userId, String keyword) {
        WorkerRoutes.worker(store, userId);
        String key = keyword == null ? "" : keyword.trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject link : store.findAll(FRIENDS, "worker", userId)) {
            JsonObject friend = store.get(WorkerRoutes.WORKERS, link.get("friend").getAsLong());
            if (friend != null && (key.isEmpty() || contains(friend, "name", key) || contains(friend, "phone", key))) {
                found.add(searchVo(friend, 1));
            }
        }
        return Replies.page(found, 1, 0);
    }

    /** phone, uid -> the other workers with that phone; state 1 for one who is already a friend, else 0. */
    private JsonElement searchByPhone(String phone, Long userId) {
        WorkerRoutes.worker(store, userId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject worker : store.findAll(WorkerRoutes.WORKERS, "phone", phone == null ? "" : phone.trim())) {
            long id = worker.get("id").getAsLong();
            if (id != userId) {
                found.add(searchVo(worker, areFriends(userId, id) ? 1 : 0));
            }
        }
        return Replies.page(found, 1, 0);
    }

    /** uid, friendId, note -> an open request from uid to friendId (replacing an open one between them). */
    private JsonElement sendRequest(Long userId, Long friendId, String note) {
        WorkerRoutes.worker(store, userId);
        WorkerRoutes.worker(store, friendId);
        if (userId.equals(friendId)) {
            throw new Fault(1, "cannot befriend oneself");
        }
        if (areFriends(userId, friendId)) {
            throw new Fault(1, "already friends");
        }
        for (JsonObject old : store.find(REQUESTS, r -> Store.matches(r, "worker", userId)
                && Store.matches(r, "friend", friendId) && !r.has("status"))) {
            store.remove(REQUESTS, old.get("id").getAsLong());
        }
        JsonObject request = new JsonObject();
        request.addProperty("worker", userId);
        request.addProperty("friend", friendId);
        request.addProperty("note", note == null ? "" : note);
        request.addProperty("time", System.currentTimeMillis());
        store.add(REQUESTS, request);
        return Replies.ok();
    }

    /**
     * uid, page, size -> the open requests to uid, newest first: {id (the request's), name,
     * avatar, phone (the asker's), note}.
     */
    private JsonElement openRequests(Long userId, Integer page, Integer size) {
        WorkerRoutes.worker(store, userId);
        List<JsonObject> open = store.find(REQUESTS, r -> Store.matches(r, "friend", userId) && !r.has("status"));
        Collections.reverse(open);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject request : open) {
            JsonObject asker = WorkerRoutes.worker(store, request.get("worker").getAsLong());
            JsonObject vo = new JsonObject();
            vo.addProperty("id", request.get("id").getAsLong());
            vo.addProperty("name", Store.text(asker, "name"));
            vo.addProperty("avatar", Store.text(asker, "avatar"));
            vo.addProperty("phone", Store.text(asker, "phone"));
            vo.addProperty("note", Store.text(request, "note"));
            items.add(vo);
        }
        return Replies.page(items, page == null ? 1 : page, size == null ? 0 : size);
    }

    /** requestId, status -> closes an open request; 1 makes the two workers friends, 0 refuses. */
    private JsonElement finishRequest(Long requestId, Integer status) {
        JsonObject request = requestId == null ? null : store.get(REQUESTS, requestId);
        if (request == null || request.has("status")) {
            throw new Fault(1, "no open request " + requestId);
        }
        if (status == null || (status != 0 && status != 1)) {
            throw new Fault(1, "unknown status " + status);
        }
        request.addProperty("status", status);
        if (status == 1) {
            long asker = request.get("worker").getAsLong();
            long asked = request.get("friend").getAsLong();
            if (!areFriends(asker, asked)) {
                link(asker, asked);
                link(asked, asker);
            }
        }
        return Replies.ok();
    }

    private boolean areFriends(long worker, long friend) {
        return !store.find(FRIENDS, f -> Store.matches(f, "worker", worker) && Store.matches(f, "friend", friend)).isEmpty();
    }

    private void link(long worker, long friend) {
        JsonObject link = new JsonObject();
        link.addProperty("worker", worker);
        link.addProperty("friend", friend);
        store.add(FRIENDS, link);
    }

    private static boolean contains(JsonObject o, String field, String key) {
        String value = Store.text(o, field);
        return value != null && value.contains(key);
    }

    /** WorkerFriendSearchVo {id, name, avatar, phone, state}. */
    private static JsonObject searchVo(JsonObject worker, int state) {
        JsonObject vo = new JsonObject();
        vo.addProperty("id", worker.get("id").getAsLong());
        vo.addProperty("name", Store.text(worker, "name"));
        vo.addProperty("avatar", Store.text(worker, "avatar"));
        vo.addProperty("phone", Store.text(worker, "phone"));
        vo.addProperty("state", state);
        return vo;
    }
}
