/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the leave area, REST
 * rest/leave/*, rest/formdata/leave.htm, details.htm, findbyleave.htm, rest/worker/flow.htm,
 * rest/approve/flow.htm and RPC LeaveApi.*.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Leave. State used: "leaveTypes" {id, name} (seed; a leave's catalog is the type id as text),
 * "orgHeads" {id, organizationId, worker} (seed: who heads a department or company),
 * "leaves" {id, worker (the applicant), catalog, note, start, end (ms), receiver (the worker who
 * takes over, or absent), date (ms, sent), approvers [{uid, hierarchy}], taskCatalog (1000 for
 * the form of rest/formdata/leave.htm, 1 for the RPC LeaveApi)}, "workers", "organizations" and
 * the approval tasks ({@link Approvals}): every approver of a leave gets a task at once; the
 * leave's state (0 waiting, 1 under way, 2 granted, -1 refused) is computed from its tasks.
 */
public class LeaveRoutes implements Routes.Area {

    public static final String LEAVES = "leaves";
    public static final String TYPES = "leaveTypes";
    public static final String HEADS = "orgHeads";

    /** The inbox catalog of a leave sent as a form (opens LeaveDetail / LeaveDateils). */
    public static final int FORM_CATALOG = 1000;
    /** The inbox catalog of a leave sent through LeaveApi (opens LeaveDateils). */
    public static final int RPC_CATALOG = 1;
    /** The type of a leave sent without one (LeaveApi has no type): "other". */
    public static final String OTHER_TYPE = "8";

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/leave/type.htm", request -> Replies.list(store.all(TYPES)));
        routes.rest("rest/worker/flow.htm", request -> flow(request.requiredLong("worker")));
        routes.rest("rest/formdata/leave.htm", request -> {
            JsonObject body = request.json();
            apply(FORM_CATALOG, Store.number(body, "worker"), Store.text(body, "catalog"), body, "start");
            return Replies.ok();
        });
        routes.rest("rest/leave/myPage.htm", request -> myPage(request.requiredLong("workid"),
                request.intParam("pageNo", 1), request.intParam("pageSize", 20)));
        routes.rest("rest/formdata/details.htm", request -> details(leave(request.requiredLong("id"))));
        routes.rest("rest/formdata/findbyleave.htm", request -> findByLeave(leave(request.requiredLong("id"))));
        routes.rest("rest/approve/flow.htm", request -> {
            JsonObject body = request.json();
            Approvals.decide(store, Store.number(body, "taskid"), Store.number(body, "workid"),
                    intOrNull(Store.number(body, "state")), Store.text(body, "note"));
            return Replies.ok();
        });
        routes.rpc("LeaveApi.leave", 1, call -> {
            JsonObject dto = call.objectArg(0);
            apply(RPC_CATALOG, Store.number(dto, "workerid"), OTHER_TYPE, dto, "star");
            return Replies.ok();
        });
        routes.rpc("LeaveApi.update", 1, call -> update(call.objectArg(0)));
        routes.rpc("LeaveApi.page", 3, call -> rpcPage(call.longArg(0),
                orDefault(call.intArg(1), 1), orDefault(call.intArg(2), 10)));
    }

    // Sending and changing a leave.

    /**
     * Checks and keeps a new leave (start under startField: the form says "start", LeaveApi
     * "star"), then opens a task for each approver.
     */
    private JsonObject apply(int taskCatalog, Long workerId, String catalog, JsonObject sent, String startField) {
        JsonObject applicant = WorkerRoutes.worker(store, workerId);
        JsonObject leave = new JsonObject();
        leave.addProperty("worker", workerId);
        leave.addProperty("date", System.currentTimeMillis());
        leave.addProperty("taskCatalog", taskCatalog);
        fill(leave, applicant, catalog, sent, startField);
        Long receiver = Store.number(sent, "receiver");
        if (receiver != null && receiver > 0) {
            WorkerRoutes.worker(store, receiver);
            leave.addProperty("receiver", receiver);
        }
        store.add(LEAVES, leave);
        openTasks(leave, applicant);
        return leave;
    }

    /**
     * LeaveUpdateDto {id, workerid, star, end, note, approvers}: only the applicant changes a
     * leave, and only while no approver agreed (waiting, or refused and so returned). The old
     * tasks are superseded and the approvers asked again.
     */
    private JsonObject update(JsonObject dto) {
        JsonObject leave = leave(Store.number(dto, "id"));
        Long workerId = Store.number(dto, "workerid");
        if (workerId == null || !Store.matches(leave, "worker", workerId)) {
            throw new Fault(1, "only the applicant can change this leave");
        }
        int state = state(leave);
        if (state != Approvals.FORM_WAITING && state != Approvals.FORM_REFUSED) {
            throw new Fault(1, "this leave is being approved and can no longer be changed");
        }
        JsonObject applicant = WorkerRoutes.worker(store, workerId);
        JsonObject changed = leave.deepCopy();
        fill(changed, applicant, Store.text(leave, "catalog"), dto, "star");
        for (String field : new String[]{"note", "start", "end", "approvers"}) {
            leave.add(field, changed.get(field));
        }
        leave.addProperty("updated", System.currentTimeMillis());
        Approvals.supersede(store, taskCatalog(leave), Store.id(leave));
        openTasks(leave, applicant);
        return Replies.ok();
    }

    /**
     * The rules of a leave: a known type, a reason, a start and an end not before it, and at
     * least one approver, each an existing worker other than the applicant, none twice.
     */
    private void fill(JsonObject leave, JsonObject applicant, String catalog, JsonObject sent, String startField) {
        if (catalog == null || store.findFirst(TYPES, "id", catalog) == null) {
            throw new Fault(1, "choose a leave type");
        }
        String note = Store.text(sent, "note");
        if (note == null || note.trim().isEmpty()) {
            throw new Fault(1, "give a reason for the leave");
        }
        Long start = Store.number(sent, startField);
        Long end = Store.number(sent, "end");
        if (start == null || start <= 0 || end == null || end <= 0) {
            throw new Fault(1, "choose when the leave starts and ends");
        }
        if (end < start) {
            throw new Fault(1, "the leave ends before it starts");
        }
        JsonArray approvers = Approvals.chain(store, sent.get("approvers"), Store.id(applicant), "leave");
        leave.addProperty("catalog", catalog);
        leave.addProperty("note", note.trim());
        leave.addProperty("start", start);
        leave.addProperty("end", end);
        leave.add("approvers", approvers);
    }

    private void openTasks(JsonObject leave, JsonObject applicant) {
        String title = Store.text(applicant, "name") + "的请假单";
        for (JsonElement e : leave.getAsJsonArray("approvers")) {
            JsonObject a = e.getAsJsonObject();
            Approvals.open(store, taskCatalog(leave), Store.id(leave), Store.number(a, "uid"),
                    (int) Store.orZero(Store.number(a, "hierarchy")), Store.orZero(Store.number(leave, "worker")),
                    title, Store.text(leave, "note"));
        }
    }

    // Approvers.

    /**
     * worker -> LeavePeopleBean {list:[{id, name, avatar, job, hierarchy}]}: the heads of the
     * worker's department and of each organization above it up to the company, nearest first,
     * leaving out the worker and anyone already listed. A Fault when there is nobody.
     */
    private JsonObject flow(long workerId) {
        JsonObject worker = WorkerRoutes.worker(store, workerId);
        Set<Long> heads = new LinkedHashSet<>();
        Set<Long> visited = new HashSet<>();
        Long org = Store.number(worker, "organizationId");
        while (org != null && org > 0 && visited.add(org)) {
            for (JsonObject head : store.findAll(HEADS, "organizationId", org)) {
                Long headId = Store.number(head, "worker");
                if (headId != null && headId != workerId && store.get(WorkerRoutes.WORKERS, headId) != null) {
                    heads.add(headId);
                }
            }
            JsonObject o = store.get(WorkerRoutes.ORGANIZATIONS, org);
            Long parent = Store.number(o, "pid");
            org = parent != null && parent > 0 ? parent : Store.number(o, "companyid");
        }
        if (heads.isEmpty()) {
            throw new Fault(1, "no approver found for " + Store.text(worker, "name"));
        }
        List<JsonObject> list = new ArrayList<>();
        for (Long headId : heads) {
            JsonObject person = workerSimple(headId);
            person.addProperty("hierarchy", list.size() + 1);
            list.add(person);
        }
        return Replies.list(list);
    }

    // Reading leaves.

    /** workid, pageNo, pageSize -> LeaveListBean: the worker's leaves, newest first. */
    private JsonObject myPage(long workerId, int pageNo, int pageSize) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject leave : mine(workerId)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.id(leave));
            item.add("worker", workerSimple(Store.number(leave, "worker")));
            item.addProperty("catalog", Store.text(leave, "catalog"));
            item.addProperty("note", Store.text(leave, "note"));
            item.addProperty("date", Store.orZero(Store.number(leave, "date")));
            item.addProperty("star", Store.orZero(Store.number(leave, "start")));
            item.addProperty("end", Store.orZero(Store.number(leave, "end")));
            item.addProperty("state", state(leave));
            JsonArray approvals = new JsonArray();
            for (JsonObject a : approvers(leave)) {
                JsonObject task = task(leave, a);
                JsonObject approval = new JsonObject();
                approval.add("worker", workerSimple(Store.number(a, "uid")));
                approval.addProperty("note", remark(task));
                approval.addProperty("state", Approvals.answer(task));
                approvals.add(approval);
            }
            item.add("approvals", approvals);
            items.add(item);
        }
        return Replies.page(items, pageNo, pageSize);
    }

    /** uid, page, size -> LeavePageVo of LeaveSimple {id, note, star, state, worker, approvals}. */
    private JsonObject rpcPage(Long workerId, int page, int size) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject leave : mine(workerId == null ? 0 : workerId)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.id(leave));
            item.addProperty("note", Store.text(leave, "note"));
            item.addProperty("star", Store.orZero(Store.number(leave, "start")));
            item.addProperty("state", state(leave));
            item.add("worker", workerSimple(Store.number(leave, "worker")));
            item.add("approvals", flowApprovals(leave));
            items.add(item);
        }
        return Replies.page(items, page, size);
    }

    /**
     * id -> LeaveDetail {taskId (the first task still waiting for an answer, else the first task,
     * by which the server finds the form and the answering approver's own task),
     * list:{leave:{catalog, note, star, end}, approvaList:[{id, name, avatar, state, note}]}}.
     */
    private JsonObject details(JsonObject leave) {
        JsonObject detail = Replies.ok();
        JsonObject pending = Approvals.firstPending(store, taskCatalog(leave), Store.id(leave));
        List<JsonObject> tasks = Approvals.ofForm(store, taskCatalog(leave), Store.id(leave));
        if (pending == null && !tasks.isEmpty()) {
            pending = tasks.get(0);
        }
        detail.addProperty("taskId", pending == null ? 0 : Store.id(pending));
        JsonObject body = new JsonObject();
        JsonObject leaveBean = new JsonObject();
        leaveBean.addProperty("catalog", Store.text(leave, "catalog"));
        leaveBean.addProperty("note", Store.text(leave, "note"));
        leaveBean.addProperty("star", Store.orZero(Store.number(leave, "start")));
        leaveBean.addProperty("end", Store.orZero(Store.number(leave, "end")));
        body.add("leave", leaveBean);
        JsonArray approvaList = new JsonArray();
        for (JsonObject a : approvers(leave)) {
            JsonObject task = task(leave, a);
            JsonObject worker = workerSimple(Store.number(a, "uid"));
            JsonObject approval = new JsonObject();
            approval.add("id", worker.get("id"));
            approval.add("name", worker.get("name"));
            approval.add("avatar", worker.get("avatar"));
            approval.addProperty("state", Approvals.answer(task));
            approval.addProperty("note", remark(task));
            approvaList.add(approval);
        }
        body.add("approvaList", approvaList);
        detail.add("list", body);
        return detail;
    }

    /**
     * id -> LeaveDataVo {catalog, receiver, worker, note, start, end, date, state,
     * approvals:[{hierarchy, worker}], records:[{hierarchy, worker, state, note}]}.
     */
    private JsonObject findByLeave(JsonObject leave) {
        JsonObject vo = Replies.ok();
        vo.addProperty("catalog", Store.text(leave, "catalog"));
        Long receiver = Store.number(leave, "receiver");
        if (receiver != null) {
            vo.add("receiver", workerSimple(receiver));
        }
        vo.add("worker", workerSimple(Store.number(leave, "worker")));
        vo.addProperty("note", Store.text(leave, "note"));
        vo.addProperty("start", Store.orZero(Store.number(leave, "start")));
        vo.addProperty("end", Store.orZero(Store.number(leave, "end")));
        vo.addProperty("date", Store.orZero(Store.number(leave, "date")));
        vo.addProperty("state", state(leave));
        vo.add("approvals", flowApprovals(leave));
        JsonArray records = new JsonArray();
        for (JsonObject a : approvers(leave)) {
            JsonObject task = task(leave, a);
            JsonObject record = new JsonObject();
            record.add("hierarchy", a.get("hierarchy"));
            record.add("worker", workerSimple(Store.number(a, "uid")));
            record.addProperty("state", Approvals.answer(task));
            record.addProperty("note", remark(task));
            records.add(record);
        }
        vo.add("records", records);
        return vo;
    }

    private JsonArray flowApprovals(JsonObject leave) {
        JsonArray approvals = new JsonArray();
        for (JsonObject a : approvers(leave)) {
            JsonObject approval = new JsonObject();
            approval.add("hierarchy", a.get("hierarchy"));
            approval.add("worker", workerSimple(Store.number(a, "uid")));
            approvals.add(approval);
        }
        return approvals;
    }

    // Helpers.

    private JsonObject leave(Long id) {
        JsonObject leave = id == null ? null : store.get(LEAVES, id);
        if (leave == null) {
            throw new Fault(1, "no leave " + id);
        }
        return leave;
    }

    private List<JsonObject> mine(long workerId) {
        List<JsonObject> leaves = store.findAll(LEAVES, "worker", workerId);
        leaves.sort(Comparator.comparingLong((JsonObject l) -> Store.orZero(Store.number(l, "date")))
                .thenComparingLong(Store::id).reversed());
        return leaves;
    }

    private static List<JsonObject> approvers(JsonObject leave) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement approvers = leave.get("approvers");
        if (approvers != null && approvers.isJsonArray()) {
            for (JsonElement e : approvers.getAsJsonArray()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject task(JsonObject leave, JsonObject approver) {
        return Approvals.ofApprover(store, taskCatalog(leave), Store.id(leave), Store.orZero(Store.number(approver, "uid")));
    }

    /** The leave's state from its current tasks. */
    public int state(JsonObject leave) {
        return Approvals.formState(Approvals.ofForm(store, taskCatalog(leave), Store.id(leave)));
    }

    private static int taskCatalog(JsonObject leave) {
        Long catalog = Store.number(leave, "taskCatalog");
        return catalog == null ? FORM_CATALOG : catalog.intValue();
    }

    private static String remark(JsonObject task) {
        String remark = Store.text(task, "remark");
        return remark == null ? "" : remark;
    }

    /** {id, name, avatar, job} of a worker (empty texts for a worker that is gone). */
    private JsonObject workerSimple(Long id) {
        return WorkerRoutes.simple(id, id == null ? null : store.get(WorkerRoutes.WORKERS, id));
    }

    private static int orDefault(Integer value, int fallback) {
        return value == null ? fallback : value;
    }

    private static Integer intOrNull(Long value) {
        return value == null ? null : value.intValue();
    }
}
