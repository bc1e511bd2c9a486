/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the me and settings area, REST
 * rest/worker/update.htm, rest/worker/authentication.htm, rest/organization/new/findbypid2.htm,
 * rest/feedback/feed.htm, rest/workcard/*, rest/photo/page.htm and RPC TagApi.*.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Workers' profiles (job, sex, department, showPhone, avatar), real-name verification with an ID
 * photo (authentication 2 = waiting, the photo under "idPhoto"), feedback {uid, name, contents,
 * time}, work cards "workcards" {id, worker, name, phone, url, score}, tags (the worker's "tags"
 * [{id, name}]) and the background pictures "photos" {id, name, url, thumb} (seed).
 */
public class MeRoutes implements Routes.Area {

    public static final String FEEDBACK = "feedback";
    public static final String WORKCARDS = "workcards";
    public static final String PHOTOS = "photos";

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/worker/update.htm", this::updateWorker);
        routes.rest("rest/worker/authentication.htm", this::authenticate);
        routes.rest("rest/organization/new/findbypid2.htm", this::departments);
        routes.rest("rest/feedback/feed.htm", this::feed);
        routes.rest("rest/workcard/pagebyworker.htm", this::cardsOfWorker);
        routes.rest("rest/workcard/add.htm", this::addCard);
        routes.rest("rest/workcard/update.htm", this::updateCard);
        routes.rest("rest/photo/page.htm", request -> Replies.page(store.all(PHOTOS),
                request.intParam("pageno", 1), request.intParam("pagesize", 0)));
        routes.rpc("TagApi.add", 1, call -> addTags(call.objectArg(0)));
        routes.rpc("TagApi.delete", 2, call -> deleteTag(call.longArg(0), call.longArg(1)));
    }

    /**
     * id and one or more of job, sex, name, showPhone (0 hides the phone), organization.id (a
     * department of the worker's company) -> the worker changed.
     */
    private JsonObject updateWorker(Request request) {
        JsonObject worker = WorkerRoutes.worker(store, request.requiredLong("id"));
        for (String field : new String[] {"job", "sex", "name"}) {
            String value = request.param(field);
            if (value != null) {
                if (value.trim().isEmpty()) {
                    throw new Fault(1, field + " is empty");
                }
                worker.addProperty(field, value.trim());
            }
        }
        Integer showPhone = request.intParam("showPhone");
        if (showPhone != null) {
            worker.addProperty("showPhone", showPhone == 0 ? 0 : 1);
        }
        Long department = request.longParam("organization.id");
        if (department != null) {
            JsonObject org = store.get(WorkerRoutes.ORGANIZATIONS, department);
            Long companyid = Store.number(worker, "companyid");
            if (org == null || !department.equals(companyid) && !Store.matches(org, "pid", companyid)) {
                throw new Fault(1, "no department " + department + " in the worker's company");
            }
            worker.addProperty("organizationId", department);
        }
        return Replies.ok();
    }

    /** Multipart file (the ID photo) and id -> the photo kept, the worker waiting for verification. */
    private JsonObject authenticate(Request request) {
        JsonObject worker = WorkerRoutes.worker(store, request.requiredLong("id"));
        if (Long.valueOf(1).equals(Store.number(worker, "authentication"))) {
            throw new Fault(1, "already verified");
        }
        worker.addProperty("idPhoto", FileRoutes.keep(store, upload(request)));
        worker.addProperty("authentication", 2);
        return Replies.ok();
    }

    /**
     * id (a company) -> OrganizationResultVo: its departments grouped by their first letter,
     * company [{flag, list: [{id, name}]}] in letter order, and letters.
     */
    private JsonObject departments(Request request) {
        long company = request.requiredLong("id");
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject org : store.find(WorkerRoutes.ORGANIZATIONS, o -> Store.matches(o, "pid", company)
                && Store.matches(o, "type", "department"))) {
            String name = Store.text(org, "name");
            String letter = name == null || name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(Locale.ROOT);
            JsonObject simple = new JsonObject();
            simple.addProperty("id", org.get("id").getAsLong());
            simple.addProperty("name", name);
            groups.computeIfAbsent(letter, k -> new JsonArray()).add(simple);
        }
        JsonObject reply = Replies.ok();
        JsonArray companies = new JsonArray();
        JsonArray letters = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject letter = new JsonObject();
            letter.addProperty("flag", group.getKey());
            letter.add("list", group.getValue());
            companies.add(letter);
            letters.add(group.getKey());
        }
        reply.add("company", companies);
        reply.add("letters", letters);
        reply.add("industry", new JsonArray());
        return reply;
    }

    /** uid, name, contents -> the feedback kept with its time. */
    private JsonObject feed(Request request) {
        JsonObject worker = WorkerRoutes.worker(store, request.requiredLong("uid"));
        String contents = request.param("contents", "").trim();
        if (contents.isEmpty()) {
            throw new Fault(1, "no contents");
        }
        String name = request.param("name", "");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("uid", worker.get("id").getAsLong());
        feedback.addProperty("name", name.isEmpty() ? Store.text(worker, "name") : name);
        feedback.addProperty("contents", contents);
        feedback.addProperty("time", System.currentTimeMillis());
        store.add(FEEDBACK, feedback);
        return Replies.ok();
    }

    /** wid, pageno, pagesize -> WorkCardPageVo of the worker's cards, each with its worker. */
    private JsonObject cardsOfWorker(Request request) {
        long wid = request.requiredLong("wid");
        JsonObject worker = WorkerRoutes.worker(store, wid);
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : store.findAll(WORKCARDS, "worker", wid)) {
            JsonObject simple = new JsonObject();
            for (String field : new String[] {"id", "name", "phone", "url", "score"}) {
                if (card.has(field)) {
                    simple.add(field, card.get(field));
                }
            }
            simple.add("worker", workerSimple(worker));
            cards.add(simple);
        }
        return Replies.page(cards, request.intParam("pageno", 1), request.intParam("pagesize", 0));
    }

    /** Multipart file (the card's photo), worker, name (the job on it), phone -> a new card. */
    private JsonObject addCard(Request request) {
        JsonObject worker = WorkerRoutes.worker(store, request.requiredLong("worker"));
        String name = request.param("name", "").trim();
        if (name.isEmpty()) {
            throw new Fault(1, "no name");
        }
        JsonObject card = new JsonObject();
        card.addProperty("worker", worker.get("id").getAsLong());
        card.addProperty("name", name);
        card.addProperty("phone", request.required("phone").trim());
        card.addProperty("url", FileRoutes.keep(store, upload(request)));
        card.addProperty("score", 0);
        store.add(WORKCARDS, card);
        JsonObject reply = Replies.ok();
        reply.addProperty("id", card.get("id").getAsLong());
        return reply;
    }

    /** id and any of phone, name, worker -> the card changed. */
    private JsonObject updateCard(Request request) {
        long id = request.requiredLong("id");
        JsonObject card = store.get(WORKCARDS, id);
        if (card == null) {
            throw new Fault(1, "no work card " + id);
        }
        Long worker = request.longParam("worker");
        if (worker != null && !worker.equals(Store.number(card, "worker"))) {
            throw new Fault(1, "the card belongs to another worker");
        }
        for (String field : new String[] {"phone", "name"}) {
            String value = request.param(field);
            if (value != null && !value.trim().isEmpty()) {
                card.addProperty(field, value.trim());
            }
        }
        return Replies.ok();
    }

    /** [TagDto {uid, tags: [names]}] -> each name the worker lacks added to their tags. */
    private JsonObject addTags(JsonObject dto) {
        JsonObject worker = WorkerRoutes.worker(store, Store.number(dto, "uid"));
        JsonArray tags = tags(worker);
        JsonElement names = dto.get("tags");
        if (names != null && names.isJsonArray()) {
            for (JsonElement n : names.getAsJsonArray()) {
                String name = n.getAsString().trim();
                boolean known = name.isEmpty();
                for (JsonElement t : tags) {
                    known |= name.equals(Store.text(t.getAsJsonObject(), "name"));
                }
                if (!known) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("id", nextTagId());
                    tag.addProperty("name", name);
                    tags.add(tag);
                }
            }
        }
        return Replies.ok();
    }

    /** [uid, tagId] -> that tag taken off the worker. */
    private JsonObject deleteTag(Long uid, Long tagId) {
        JsonArray tags = tags(WorkerRoutes.worker(store, uid));
        for (int i = 0; i < tags.size(); i++) {
            if (tagId != null && tagId.equals(Store.number(tags.get(i).getAsJsonObject(), "id"))) {
                tags.remove(i);
                return Replies.ok();
            }
        }
        throw new Fault(1, "no tag " + tagId);
    }

    /** One more than the highest tag id of any worker. */
    private long nextTagId() {
        long max = 0;
        for (JsonObject worker : store.all(WorkerRoutes.WORKERS)) {
            for (JsonElement t : tags(worker)) {
                Long id = Store.number(t.getAsJsonObject(), "id");
                max = Math.max(max, id == null ? 0 : id);
            }
        }
        return max + 1;
    }

    private static JsonArray tags(JsonObject worker) {
        JsonElement tags = worker.get("tags");
        if (tags == null || !tags.isJsonArray()) {
            tags = new JsonArray();
            worker.add("tags", tags);
        }
        return tags.getAsJsonArray();
    }

    private static JsonObject workerSimple(JsonObject worker) {
        JsonObject simple = new JsonObject();
        simple.addProperty("id", worker.get("id").getAsLong());
        for (String field : new String[] {"name", "avatar", "job"}) {
            String value = Store.text(worker, field);
            simple.addProperty(field, value == null ? "" : value);
        }
        return simple;
    }

    private static Request.Upload upload(Request request) {
        Request.Upload upload = request.upload("file");
        if (upload == null) {
            throw new Fault(400, "no file in the upload");
        }
        return upload;
    }
}
