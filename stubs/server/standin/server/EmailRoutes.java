/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: mailbox affairs (RPC
 * EmailApplyApi.add, EmailRestApi.add, EmailFrozenApi.add, update and findById).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * State kept: "emailApplies" {id, worker, name, job, organization, state (0 waiting), addDate},
 * "emailResets" {id, worker, name, email, reason, state (0 waiting), addDate} and "emailFrozens"
 * {id, worker, email, reason, approvers: [{uid, hierarchy}], addDate, updateDate}. A freeze
 * request puts one {@link Approvals} task of catalog 4 into each approver's inbox; its state is
 * computed from those tasks, and an update keeps its id and opens a new round.
 */
public class EmailRoutes implements Routes.Area {

    public static final String APPLIES = "emailApplies";
    public static final String RESETS = "emailResets";
    public static final String FROZENS = "emailFrozens";
    /** The inbox catalog of freeze requests (the approval tab opens FrozenDetails for it). */
    public static final int CATALOG = 4;

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rpc("EmailApplyApi.add", 1, call -> apply(call.objectArg(0)));
        routes.rpc("EmailRestApi.add", 1, call -> reset(call.objectArg(0)));
        routes.rpc("EmailFrozenApi.add", 1, call -> addFrozen(call.objectArg(0)));
        routes.rpc("EmailFrozenApi.update", 1, call -> updateFrozen(call.objectArg(0)));
        routes.rpc("EmailFrozenApi.findById", 1, call -> frozenVo(frozen(call.longArg(0))));
    }

    /** EmailApplyDto {worker, name, job, organization (a department of the worker's company)} -> kept. */
    private JsonObject apply(JsonObject dto) {
        JsonObject worker = WorkerRoutes.worker(store, Store.number(dto, "worker"));
        String name = required(dto, "name", "请输入姓名");
        String job = required(dto, "job", "请输入职务");
        Long organization = Store.number(dto, "organization");
        JsonObject org = organization == null ? null : store.get(WorkerRoutes.ORGANIZATIONS, organization);
        Long company = Store.number(worker, "companyid");
        if (org == null || company == null || !(Store.matches(org, "companyid", company) || Store.matches(org, "id", company))) {
            throw new Fault(1, "请选择部门");
        }
        JsonObject application = new JsonObject();
        application.addProperty("worker", worker.get("id").getAsLong());
        application.addProperty("name", name);
        application.addProperty("job", job);
        application.addProperty("organization", organization);
        application.addProperty("state", 0);
        application.addProperty("addDate", System.currentTimeMillis());
        store.add(APPLIES, application);
        return message("申请已提交");
    }

    /** EmailRestDto {worker, name, email, reason} -> kept. */
    private JsonObject reset(JsonObject dto) {
        JsonObject worker = WorkerRoutes.worker(store, Store.number(dto, "worker"));
        JsonObject request = new JsonObject();
        request.addProperty("worker", worker.get("id").getAsLong());
        request.addProperty("name", required(dto, "name", "请输入姓名"));
        request.addProperty("email", email(dto));
        request.addProperty("reason", required(dto, "reason", "请输入变更原因"));
        request.addProperty("state", 0);
        request.addProperty("addDate", System.currentTimeMillis());
        store.add(RESETS, request);
        return message("提交成功");
    }

    /** EmailFrozenDto {worker, email, reason, approvers: [ApproverVo {uid, hierarchy, ...}]} -> kept, tasks opened. */
    private JsonObject addFrozen(JsonObject dto) {
        JsonObject worker = WorkerRoutes.worker(store, Store.number(dto, "worker"));
        JsonObject frozen = new JsonObject();
        frozen.addProperty("worker", worker.get("id").getAsLong());
        fill(frozen, dto);
        frozen.addProperty("addDate", System.currentTimeMillis());
        store.add(FROZENS, frozen);
        openTasks(frozen);
        return message("提交成功");
    }

    /**
     * EmailFrozenUpdateDto {id, worker, email, reason, approvers} -> the applicant's request
     * changed under the same id; its open tasks are replaced by a new round. A granted request
     * stays as it is.
     */
    private JsonObject updateFrozen(JsonObject dto) {
        JsonObject frozen = frozen(Store.number(dto, "id"));
        if (!Store.matches(frozen, "worker", Store.number(dto, "worker"))) {
            throw new Fault(1, "只有申请人可以修改");
        }
        if (Approvals.formState(Approvals.ofForm(store, CATALOG, Store.id(frozen))) == Approvals.FORM_GRANTED) {
            throw new Fault(1, "申请已通过，不能修改");
        }
        fill(frozen, dto);
        frozen.addProperty("updateDate", System.currentTimeMillis());
        Approvals.supersede(store, CATALOG, Store.id(frozen));
        openTasks(frozen);
        return message("修改成功");
    }

    /** Checks and copies email, reason and the ordered approvers (workers, none twice, at least one). */
    private void fill(JsonObject frozen, JsonObject dto) {
        String email = email(dto);
        String reason = required(dto, "reason", "原因不能为空");
        List<JsonObject> approvers = new ArrayList<>();
        JsonElement given = dto.get("approvers");
        if (given != null && given.isJsonArray()) {
            for (JsonElement e : given.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    approvers.add(e.getAsJsonObject());
                }
            }
        }
        if (approvers.isEmpty()) {
            throw new Fault(1, "请选择审批人");
        }
        approvers.sort(Comparator.comparingLong(a -> Store.orZero(Store.number(a, "hierarchy"))));
        JsonArray kept = new JsonArray();
        Set<Long> seen = new HashSet<>();
        for (JsonObject a : approvers) {
            long uid = WorkerRoutes.worker(store, Store.number(a, "uid")).get("id").getAsLong();
            if (!seen.add(uid)) {
                throw new Fault(1, "审批人重复");
            }
            JsonObject approver = new JsonObject();
            approver.addProperty("uid", uid);
            approver.addProperty("hierarchy", seen.size());
            kept.add(approver);
        }
        frozen.addProperty("email", email);
        frozen.addProperty("reason", reason);
        frozen.add("approvers", kept);
    }

    private void openTasks(JsonObject frozen) {
        long applicant = Store.orZero(Store.number(frozen, "worker"));
        String title = WorkerRoutes.worker(store, applicant).get("name").getAsString() + "申请冻结邮箱";
        for (JsonElement e : frozen.getAsJsonArray("approvers")) {
            JsonObject a = e.getAsJsonObject();
            Approvals.open(store, CATALOG, Store.id(frozen), Store.orZero(Store.number(a, "uid")),
                    (int) Store.orZero(Store.number(a, "hierarchy")), applicant, title, Store.text(frozen, "email"));
        }
    }

    /**
     * EmailFrozenVo: worker {id, name, avatar, job}, email, reason, state (0 waiting, 1 under
     * way, 2 granted, -1 refused), approvals [{hierarchy, worker}] and records [{hierarchy, note,
     * state (1 agreed, 0 refused, -1 none yet), worker}] of the current round.
     */
    private JsonObject frozenVo(JsonObject frozen) {
        List<JsonObject> tasks = Approvals.ofForm(store, CATALOG, Store.id(frozen));
        JsonObject vo = Replies.ok();
        vo.add("worker", workerSimple(Store.number(frozen, "worker")));
        vo.addProperty("email", Store.text(frozen, "email"));
        vo.addProperty("reason", Store.text(frozen, "reason"));
        vo.addProperty("state", Approvals.formState(tasks));
        JsonArray approvals = new JsonArray();
        for (JsonElement e : frozen.getAsJsonArray("approvers")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject approval = new JsonObject();
            approval.addProperty("hierarchy", Store.orZero(Store.number(a, "hierarchy")));
            approval.add("worker", workerSimple(Store.number(a, "uid")));
            approvals.add(approval);
        }
        vo.add("approvals", approvals);
        JsonArray records = new JsonArray();
        for (JsonObject task : tasks) {
            JsonObject record = new JsonObject();
            record.addProperty("hierarchy", Store.orZero(Store.number(task, "hierarchy")));
            String remark = Store.text(task, "remark");
            record.addProperty("note", remark == null ? "" : remark);
            record.addProperty("state", Approvals.answer(task));
            record.add("worker", workerSimple(Store.number(task, "uid")));
            records.add(record);
        }
        vo.add("records", records);
        return vo;
    }

    private JsonObject workerSimple(Long id) {
        return WorkerRoutes.simple(id, WorkerRoutes.worker(store, id));
    }

    private JsonObject frozen(Long id) {
        JsonObject frozen = id == null ? null : store.get(FROZENS, id);
        if (frozen == null) {
            throw new Fault(1, "no freeze request " + id);
        }
        return frozen;
    }

    private static String email(JsonObject dto) {
        String email = Store.text(dto, "email");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fault(1, "请输入正确的邮箱");
        }
        return email.trim();
    }

    private static String required(JsonObject dto, String field, String message) {
        String value = Store.text(dto, field);
        if (value == null || value.trim().isEmpty()) {
            throw new Fault(1, message);
        }
        return value.trim();
    }

    private static JsonObject message(String msg) {
        JsonObject reply = Replies.ok();
        reply.addProperty("msg", msg);
        return reply;
    }
}
