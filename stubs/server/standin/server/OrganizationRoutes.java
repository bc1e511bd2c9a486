/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the organisation tree and the
 * people pickers (REST rest/worker/search2.htm; RPC OrganizationApi.findTop, findByPid and
 * WorkApi.pageByOrg).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * State used: "organizations" {id, name, pid, type, companyid} (a company has pid 0, a department
 * the id of its parent) and "workers" (see WorkerRoutes): a worker belongs to the organisation of
 * its organizationId and to the company of its companyid.
 */
public class OrganizationRoutes implements Routes.Area {

    /** pageByOrg's answer to a worker whose account is not verified (authentication other than 1). */
    public static final int NOT_VERIFIED = -2;

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/worker/search2.htm", this::searchPeople);
        routes.rpc("OrganizationApi.findTop", 1, call -> Replies.list(path(call.longArg(0))));
        routes.rpc("OrganizationApi.findByPid", 1, call -> Replies.list(children(call.longArg(0))));
        routes.rpc("WorkApi.pageByOrg", 4, call -> pageByOrg(call.longArg(0), call.longArg(1),
                call.intArg(2), call.intArg(3)));
    }

    /**
     * JSON SearchRequest {id (a company), key} -> OrganizaSearch: the company's workers whose name
     * or phone holds key (any case; all for an empty key), grouped by the name's first letter
     * (A-Z, "#" last) in name order: {letters: [..], workers: [{flag, workers: [{id, name, avatar,
     * phone, tag (the job), companyName}]}]}.
     */
    private JsonObject searchPeople(Request request) {
        long company = request.requiredLong("id");
        String key = request.param("key", "").trim().toLowerCase(Locale.ROOT);
        String companyName = WorkerRoutes.organizationName(store, company);
        List<JsonObject> found = new ArrayList<>(store.find(WorkerRoutes.WORKERS,
                w -> Store.matches(w, "companyid", company)
                        && (key.isEmpty() || lower(w, "name").contains(key) || lower(w, "phone").contains(key))));
        found.sort(Comparator.comparing((JsonObject w) -> MainTabRoutes.letter(Store.text(w, "name")), OrganizationRoutes::byLetter)
                .thenComparing(w -> String.valueOf(Store.text(w, "name")), String.CASE_INSENSITIVE_ORDER));
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject worker : found) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", worker.get("id").getAsLong());
            bean.addProperty("name", Store.text(worker, "name"));
            bean.addProperty("avatar", orEmpty(Store.text(worker, "avatar")));
            bean.addProperty("phone", orEmpty(Store.text(worker, "phone")));
            bean.addProperty("tag", orEmpty(Store.text(worker, "job")));
            bean.addProperty("companyName", companyName);
            groups.computeIfAbsent(MainTabRoutes.letter(Store.text(worker, "name")), k -> new JsonArray()).add(bean);
        }
        JsonArray workers = new JsonArray();
        JsonArray letters = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("flag", e.getKey());
            group.add("workers", e.getValue());
            workers.add(group);
            letters.add(e.getKey());
        }
        JsonObject reply = Replies.ok();
        reply.add("letters", letters);
        reply.add("workers", workers);
        return reply;
    }

    /**
     * The organisations from the top of the tree (the company) down to orgId, each {id, name}:
     * the breadcrumb of the tree screen; its second to last entry is the node above orgId.
     */
    private List<JsonObject> path(Long orgId) {
        List<JsonObject> path = new ArrayList<>();
        JsonObject org = organization(orgId);
        while (org != null && path.size() < 100) {
            path.add(simple(org));
            Long pid = Store.number(org, "pid");
            org = pid == null || pid <= 0 ? null : store.get(WorkerRoutes.ORGANIZATIONS, pid);
        }
        Collections.reverse(path);
        return path;
    }

    /** The organisations directly under pid, in their order, each {id, name}. */
    private List<JsonObject> children(Long pid) {
        organization(pid);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject org : store.find(WorkerRoutes.ORGANIZATIONS, o -> Store.matches(o, "pid", pid))) {
            list.add(simple(org));
        }
        return list;
    }

    /**
     * userId, orgId, page, size -> WorkerPageVo: one page of the workers of that organisation, by
     * id, each a WorkerVo {id, name, avatar, phone, mobile, email, job, department, company,
     * showPhone, tags, organizationId}; errorCode -2 when the asking worker is not verified.
     */
    private JsonObject pageByOrg(Long userId, Long orgId, Integer page, Integer size) {
        JsonObject user = WorkerRoutes.worker(store, userId);
        if (!Store.matches(user, "authentication", 1)) {
            return Replies.error(NOT_VERIFIED, "not verified");
        }
        organization(orgId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject worker : store.find(WorkerRoutes.WORKERS, w -> Store.matches(w, "organizationId", orgId))) {
            list.add(workerVo(store, worker));
        }
        return Replies.page(list, page == null ? 1 : page, size == null ? 0 : size);
    }

    /** A worker as the app's WorkerVo. */
    public static JsonObject workerVo(Store store, JsonObject worker) {
        JsonObject vo = new JsonObject();
        vo.addProperty("id", worker.get("id").getAsLong());
        for (String field : new String[]{"name", "avatar", "phone", "email", "job"}) {
            vo.addProperty(field, orEmpty(Store.text(worker, field)));
        }
        String mobile = Store.text(worker, "mobile");
        vo.addProperty("mobile", mobile == null ? orEmpty(Store.text(worker, "phone")) : mobile);
        Long organizationId = Store.number(worker, "organizationId");
        vo.addProperty("organizationId", organizationId == null ? 0 : organizationId);
        vo.addProperty("department", WorkerRoutes.organizationName(store, organizationId));
        vo.addProperty("company", WorkerRoutes.organizationName(store, Store.number(worker, "companyid")));
        Long showPhone = Store.number(worker, "showPhone");
        vo.addProperty("showPhone", showPhone == null ? 1 : showPhone);
        JsonElement tags = worker.get("tags");
        vo.add("tags", tags != null && tags.isJsonArray() ? tags.deepCopy() : new JsonArray());
        return vo;
    }

    private JsonObject organization(Long id) {
        JsonObject org = id == null ? null : store.get(WorkerRoutes.ORGANIZATIONS, id);
        if (org == null) {
            throw new Fault(1, "no organization " + id);
        }
        return org;
    }

    private static JsonObject simple(JsonObject org) {
        JsonObject simple = new JsonObject();
        simple.addProperty("id", org.get("id").getAsLong());
        simple.addProperty("name", Store.text(org, "name"));
        return simple;
    }

    private static String lower(JsonObject o, String field) {
        return String.valueOf(Store.text(o, field)).toLowerCase(Locale.ROOT);
    }

    private static int byLetter(String a, String b) {
        if (a.equals(b)) {
            return 0;
        }
        return a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b);
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
