/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the approval tasks that forms put
 * into their approvers' inbox, and the decisions on them, shared by the areas.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The "tasks" collection: one object per approver and form,
 * {id, uid (the approver's worker id), applicant (the asking worker's id), catalog (the kind of
 * form, as the inbox filters and opens it: 1 leave, 2 plan, 1000 leave form, 1001 go-out, 1002
 * overtime, 1003 trip, ...), oid (the form's id), hierarchy (the approver's place, from 1), style,
 * title, note, startDate (ms, when the task was opened), state (0 pending, 1 handled: the inbox's
 * two tabs), answer (-1 none yet, 1 agreed, 0 refused), remark (the approver's note), handledDate
 * (ms), closed (true when the form was refused by another approver before this one answered),
 * superseded (true when the form was sent again and a new round of tasks replaced this one)}.
 * A form's own state is computed from its current tasks ({@link #formState}). An area that must
 * act when one of its tasks is decided registers a {@link Follower} for its catalog.
 */
public final class Approvals {

    public static final String TASKS = "tasks";

    public static final int PENDING = 0;
    public static final int HANDLED = 1;

    public static final int NO_ANSWER = -1;
    public static final int AGREED = 1;
    public static final int REFUSED = 0;

    /** Form states as the app shows them: 0 waiting, 1 under way, 2 granted, -1 refused. */
    public static final int FORM_WAITING = 0;
    public static final int FORM_UNDER_WAY = 1;
    public static final int FORM_GRANTED = 2;
    public static final int FORM_REFUSED = -1;

    /** Told about every decision on a task of its catalog, after the task was changed. */
    public interface Follower {
        void decided(Store store, JsonObject task);
    }

    private static final Map<Integer, Follower> FOLLOWERS = new ConcurrentHashMap<>();

    private Approvals() {
    }

    public static void follow(int catalog, Follower follower) {
        FOLLOWERS.put(catalog, follower);
    }

    /** Opens a pending task for one approver of a form; returns it. */
    public static JsonObject open(Store store, int catalog, long oid, long uid, int hierarchy,
                                  long applicant, String title, String note) {
        JsonObject task = new JsonObject();
        task.addProperty("uid", uid);
        task.addProperty("applicant", applicant);
        task.addProperty("catalog", catalog);
        task.addProperty("oid", oid);
        task.addProperty("hierarchy", hierarchy);
        task.addProperty("style", 0);
        task.addProperty("title", title);
        task.addProperty("note", note);
        task.addProperty("startDate", System.currentTimeMillis());
        task.addProperty("state", PENDING);
        task.addProperty("answer", NO_ANSWER);
        return store.add(TASKS, task);
    }

    /** The form's current tasks (not superseded), by hierarchy. */
    public static List<JsonObject> ofForm(Store store, int catalog, long oid) {
        List<JsonObject> tasks = new ArrayList<>(store.find(TASKS, t -> Store.matches(t, "catalog", catalog)
                && Store.matches(t, "oid", oid) && !flag(t, "superseded")));
        tasks.sort(Comparator.comparingLong(t -> Store.orZero(Store.number(t, "hierarchy"))));
        return tasks;
    }

    /** The current task of that approver on the form, or null. */
    public static JsonObject ofApprover(Store store, int catalog, long oid, long uid) {
        for (JsonObject task : ofForm(store, catalog, oid)) {
            if (Store.matches(task, "uid", uid)) {
                return task;
            }
        }
        return null;
    }

    /** The first pending task of the form by hierarchy, or null. */
    public static JsonObject firstPending(Store store, int catalog, long oid) {
        for (JsonObject task : ofForm(store, catalog, oid)) {
            if (Store.matches(task, "state", PENDING)) {
                return task;
            }
        }
        return null;
    }

    /**
     * Records a worker's answer (1 agree, 0 refuse) with a note. The task is the one named, or,
     * when that one belongs to another approver, the worker's own task on the same form. A
     * refusal closes the form's other pending tasks. Faults: no such task, the worker is no
     * approver of the form, the task was handled already, an answer other than 0 or 1.
     */
    public static JsonObject decide(Store store, Long taskId, Long workId, Integer answer, String note) {
        if (answer == null || (answer != AGREED && answer != REFUSED)) {
            throw new Fault(400, "state must be 1 (agree) or 0 (refuse)");
        }
        JsonObject task = taskId == null ? null : store.get(TASKS, taskId);
        if (task == null) {
            throw new Fault(1, "no task " + taskId);
        }
        if (workId == null) {
            throw new Fault(400, "missing parameter workid");
        }
        int catalog = (int) Store.orZero(Store.number(task, "catalog"));
        long oid = Store.orZero(Store.number(task, "oid"));
        if (!Store.matches(task, "uid", workId) || flag(task, "superseded")) {
            task = ofApprover(store, catalog, oid, workId);
            if (task == null) {
                throw new Fault(1, "worker " + workId + " is no approver of this form");
            }
        }
        if (!Store.matches(task, "state", PENDING)) {
            throw new Fault(1, "this task was handled already");
        }
        long now = System.currentTimeMillis();
        task.addProperty("state", HANDLED);
        task.addProperty("answer", answer);
        task.addProperty("remark", note == null ? "" : note.trim());
        task.addProperty("handledDate", now);
        if (answer == REFUSED) {
            for (JsonObject other : ofForm(store, catalog, oid)) {
                if (Store.matches(other, "state", PENDING)) {
                    other.addProperty("state", HANDLED);
                    other.addProperty("closed", true);
                    other.addProperty("handledDate", now);
                }
            }
        }
        Follower follower = FOLLOWERS.get(catalog);
        if (follower != null) {
            follower.decided(store, task);
        }
        return task;
    }

    /** Marks the form's current tasks as replaced by a new round. */
    public static void supersede(Store store, int catalog, long oid) {
        for (JsonObject task : ofForm(store, catalog, oid)) {
            task.addProperty("superseded", true);
            if (Store.matches(task, "state", PENDING)) {
                task.addProperty("state", HANDLED);
                task.addProperty("handledDate", System.currentTimeMillis());
            }
        }
    }

    /** -1 when an approver refused, 2 when every approver agreed, 1 when some did, else 0. */
    public static int formState(List<JsonObject> tasks) {
        int agreed = 0;
        for (JsonObject task : tasks) {
            if (Store.matches(task, "answer", REFUSED)) {
                return FORM_REFUSED;
            }
            if (Store.matches(task, "answer", AGREED)) {
                agreed++;
            }
        }
        if (agreed == 0) {
            return FORM_WAITING;
        }
        return agreed == tasks.size() ? FORM_GRANTED : FORM_UNDER_WAY;
    }

    /** The task's answer: 1 agreed, 0 refused, -1 none yet. */
    public static int answer(JsonObject task) {
        Long answer = task == null ? null : Store.number(task, "answer");
        return answer == null ? NO_ANSWER : answer.intValue();
    }

    /**
     * The approvers a form is sent with: [{uid, hierarchy}] in the order of the sent hierarchy,
     * numbered again from 1; at least one, each an existing worker other than the applicant, none
     * twice. what names the form in the faults.
     */
    public static JsonArray chain(Store store, JsonElement list, long applicant, String what) {
        List<JsonObject> sorted = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    sorted.add(e.getAsJsonObject());
                }
            }
        }
        sorted.sort(Comparator.comparingLong(a -> Store.orZero(Store.number(a, "hierarchy"))));
        JsonArray approvers = new JsonArray();
        Set<Long> seen = new HashSet<>();
        for (JsonObject a : sorted) {
            Long uid = Store.number(a, "uid");
            WorkerRoutes.worker(store, uid);
            if (uid == applicant) {
                throw new Fault(1, "an applicant cannot approve their own " + what);
            }
            if (!seen.add(uid)) {
                throw new Fault(1, "an approver is chosen twice");
            }
            JsonObject approver = new JsonObject();
            approver.addProperty("uid", uid);
            approver.addProperty("hierarchy", approvers.size() + 1);
            approvers.add(approver);
        }
        if (approvers.size() == 0) {
            throw new Fault(1, "choose at least one approver");
        }
        return approvers;
    }

    private static boolean flag(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonPrimitive() && o.get(field).getAsBoolean();
    }
}
