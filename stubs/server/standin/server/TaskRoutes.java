/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the approval inbox
 * (rest/task/listdayforcatalog.htm), the decision on one of its tasks (rest/approve/approve.htm)
 * and the decisions on project task items (rest/project/approve.htm, finshitem.htm, fail.htm,
 * approval.htm).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The inbox: the {@link Approvals} tasks ("tasks"), read here by approver (uid), state and
 * catalog; a task's sender is its "applicant" (or "worker", an id or {id, ...}) and its time its
 * "addDate" (else "startDate"). Project task items: "projectItems" {id, projectid, state,
 * catalog, ...} with "projectItemRecords" {id, itemid, action, state, note, addDate}; their paths
 * are served here unless an earlier area serves them.
 */
public class TaskRoutes implements Routes.Area {

    public static final String PROJECT_ITEMS = "projectItems";
    public static final String PROJECT_ITEM_RECORDS = "projectItemRecords";

    /** The catalog asked for when the app wants every catalog. */
    public static final int ALL = -1;
    /** A page holds whole days, at least this many tasks when there are so many. */
    static final int PAGE_TASKS = 20;

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/task/listdayforcatalog.htm", this::listDays);
        routes.rest("rest/approve/approve.htm", request -> {
            Approvals.decide(store, request.longParam("taskid"), request.longParam("workid"),
                    request.intParam("state"), request.param("note", ""));
            return Replies.ok();
        });
        rest(routes, "rest/project/approve.htm", this::decideItem);
        rest(routes, "rest/project/finshitem.htm", request -> applyItem(request, 1));
        rest(routes, "rest/project/fail.htm", request -> applyItem(request, 2));
        rest(routes, "rest/project/approval.htm", this::decideNewItem);
    }

    private static void rest(Routes routes, String path, Routes.Rest handler) {
        if (routes.restHandler(path) == null) {
            routes.rest(path, handler);
        }
    }

    /**
     * uid, time, state, catalog -> the approver's tasks in that state (and catalog, -1 for all)
     * from before time, newest first, grouped by day ("yyyy年MM月dd日", the title the app pages
     * back from), whole days up to PAGE_TASKS tasks; total counts all the tasks in that state and
     * catalog. Tasks replaced by a new round of their form are left out.
     */
    private JsonObject listDays(Request request) {
        long uid = request.requiredLong("uid");
        int state = request.intParam("state", Approvals.PENDING);
        int catalog = request.intParam("catalog", ALL);
        Long time = request.longParam("time");
        long before = time == null ? System.currentTimeMillis() : time;
        List<JsonObject> mine = store.find(Approvals.TASKS, t -> Store.matches(t, "uid", uid)
                && Store.matches(t, "state", state) && !Store.matches(t, "superseded", true)
                && (catalog == ALL || Store.matches(t, "catalog", catalog)));
        List<JsonObject> older = new ArrayList<>();
        for (JsonObject task : mine) {
            if (time(task) < before) {
                older.add(task);
            }
        }
        older.sort(Comparator.comparingLong(TaskRoutes::time).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject t) -> t.get("id").getAsLong()).reversed()));
        SimpleDateFormat day = new SimpleDateFormat("yyyy年MM月dd日");
        Map<String, JsonArray> days = new LinkedHashMap<>();
        int count = 0;
        for (JsonObject task : older) {
            String title = day.format(new Date(time(task)));
            if (!days.containsKey(title)) {
                if (count >= PAGE_TASKS) {
                    break;
                }
                days.put(title, new JsonArray());
            }
            days.get(title).add(taskVo(task));
            count++;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("title", e.getKey());
            group.add("tasks", e.getValue());
            list.add(group);
        }
        JsonObject reply = Replies.ok();
        reply.add("list", list);
        reply.addProperty("total", mine.size());
        return reply;
    }

    /** When the task came into the inbox: addDate, else startDate, else 0. */
    private static long time(JsonObject task) {
        Long added = Store.number(task, "addDate");
        if (added == null) {
            added = Store.number(task, "startDate");
        }
        return added == null ? 0 : added;
    }

    /**
     * A task as the app reads it (TasksBean / TaskVo): its sender as worker {id, name, avatar, job}
     * and, unless the task has its own, the sender's avatar as img (the older list shows that).
     */
    private JsonObject taskVo(JsonObject task) {
        JsonObject vo = new JsonObject();
        for (String field : new String[]{"id", "oid", "catalog", "style", "title", "note", "startDate", "img"}) {
            if (task.has(field)) {
                vo.add(field, task.get(field).deepCopy());
            }
        }
        vo.addProperty("addDate", time(task));
        String field = task.has("applicant") ? "applicant" : "worker";
        JsonElement sent = task.get(field);
        Long senderId = sent != null && sent.isJsonObject() ? Store.number(sent.getAsJsonObject(), "id")
                : Store.number(task, field);
        JsonObject sender = senderId == null ? null : store.get(WorkerRoutes.WORKERS, senderId);
        JsonObject worker = new JsonObject();
        if (sender != null) {
            worker.addProperty("id", sender.get("id").getAsLong());
            worker.addProperty("name", Store.text(sender, "name"));
            worker.addProperty("avatar", Store.text(sender, "avatar"));
            worker.addProperty("job", Store.text(sender, "job"));
            if (!vo.has("img")) {
                vo.addProperty("img", Store.text(sender, "avatar"));
            }
        }
        vo.add("worker", worker);
        return vo;
    }

    private JsonObject item(Request request, String idParam) {
        long id = request.requiredLong(idParam);
        JsonObject item = store.get(PROJECT_ITEMS, id);
        if (item == null) {
            throw new Fault(-1, "no project task " + id);
        }
        return item;
    }

    private void record(JsonObject item, String action, int state, String note) {
        JsonObject record = new JsonObject();
        record.addProperty("itemid", item.get("id").getAsLong());
        record.addProperty("action", action);
        record.addProperty("state", state);
        record.addProperty("note", note);
        record.addProperty("addDate", System.currentTimeMillis());
        store.add(PROJECT_ITEM_RECORDS, record);
    }

    /**
     * itemid, note -> the worker applies to close a running task item (catalog 0, state below 1)
     * as done (kind 1) or failed (kind 2): state 1, catalog kind, until the sponsor decides.
     */
    private JsonObject applyItem(Request request, int kind) {
        JsonObject item = item(request, "itemid");
        Long state = Store.number(item, "state");
        if (!Store.matches(item, "catalog", 0) || state == null || state >= 1) {
            throw new Fault(-1, "this task is not running");
        }
        item.addProperty("state", 1);
        item.addProperty("catalog", kind);
        record(item, kind == 1 ? "finish" : "fail", 1, request.param("note", ""));
        return Replies.ok();
    }

    /**
     * itemid, state (1 agree, 0 refuse), reason -> the sponsor's decision on a done / failed
     * application (state 1): agreed, the item is closed (state 2); refused, it runs again
     * (state 0, catalog 0).
     */
    private JsonObject decideItem(Request request) {
        JsonObject item = item(request, "itemid");
        int result = request.intParam("state", -1);
        if (!Store.matches(item, "state", 1)) {
            throw new Fault(-1, "nothing to decide on this task");
        }
        if (result == 1) {
            item.addProperty("state", 2);
        } else if (result == 0) {
            item.addProperty("state", 0);
            item.addProperty("catalog", 0);
        } else {
            throw new Fault(1, "state must be 0 (refuse) or 1 (agree)");
        }
        record(item, "approve", result, request.param("reason", ""));
        return Replies.ok();
    }

    /**
     * id, state (1 agree, 0 refuse), note -> the sponsor's decision on a task item added to the
     * project (catalog -1): agreed, it runs (catalog 0); refused, it is turned down (catalog -2).
     */
    private JsonObject decideNewItem(Request request) {
        JsonObject item = item(request, "id");
        int result = request.intParam("state", -1);
        if (!Store.matches(item, "catalog", -1)) {
            throw new Fault(-1, "this task is not waiting for approval");
        }
        if (result != 0 && result != 1) {
            throw new Fault(1, "state must be 0 (refuse) or 1 (agree)");
        }
        item.addProperty("catalog", result == 1 ? 0 : -2);
        record(item, "approval", result, request.param("note", ""));
        return Replies.ok();
    }
}
