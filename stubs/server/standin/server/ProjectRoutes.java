/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: projects and their task items,
 * REST rest/project/{page,addjson,updatejson,findbyid,project}.htm and RPC ProjectApi.addItem.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Projects: "projects" {id, code, note, type, startDate, endDate, workerid (the sponsor),
 * approvers [{uid, hierarchy}], addDate}. Their task items are TaskRoutes' "projectItems"
 * {id, projectid, name, note, worker {id, ...}, startDate, endDate, weight, type, creater, state,
 * catalog} and their records "projectItemRecords"; the decisions on items are served by
 * TaskRoutes. Each approver of a project gets an inbox task of catalog 3 (style 1: the project's
 * approval); the project's state is the state of those tasks (Approvals.formState).
 */
public class ProjectRoutes implements Routes.Area {

    public static final String PROJECTS = "projects";
    public static final int CATALOG_PROJECT = 3;

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/project/page.htm", this::page);
        routes.rest("rest/project/addjson.htm", request -> {
            save(null, data(request));
            return done("创建成功");
        });
        routes.rest("rest/project/updatejson.htm", request -> {
            JsonObject dto = data(request);
            save(project(Store.number(dto, "id")), dto);
            return done("修改成功");
        });
        routes.rest("rest/project/findbyid.htm", request -> projectVo(project(request.requiredLong("id"))));
        routes.rest("rest/project/project.htm", this::members);
        routes.rpc("ProjectApi.addItem", 1, call -> {
            addItem(call.objectArg(0));
            return done("添加成功");
        });
    }

    private static JsonObject done(String msg) {
        JsonObject reply = Replies.ok();
        reply.addProperty("msg", msg);
        return reply;
    }

    /** The "data" parameter: the DTO as JSON text. */
    private static JsonObject data(Request request) {
        JsonElement data = new JsonParser().parse(request.required("data"));
        if (!data.isJsonObject()) {
            throw new Fault(1, "data must be a JSON object");
        }
        return data.getAsJsonObject();
    }

    private JsonObject project(Long id) {
        JsonObject project = id == null ? null : store.get(PROJECTS, id);
        if (project == null) {
            throw new Fault(1, "no project " + id);
        }
        return project;
    }

    /**
     * ProjectDto (new) or ProjectUpdateDto (project given): code, note, type, start, end, workerid,
     * approvers [{uid, hierarchy}], items. Checks as the app does; a new project needs a task.
     * An update is the sponsor's, on a project not yet granted: it replaces the fields, the items
     * (those sent with an id are kept and changed, the others are new, the rest dropped) and asks
     * the approvers again.
     */
    private void save(JsonObject project, JsonObject dto) {
        long sponsor = WorkerRoutes.worker(store, Store.number(dto, "workerid")).get("id").getAsLong();
        String code = text(dto, "code");
        String note = text(dto, "note");
        Long start = Store.number(dto, "start");
        Long end = Store.number(dto, "end");
        if (code.isEmpty() || note.isEmpty()) {
            throw new Fault(1, "请输入项目编号和内容");
        }
        if (start == null || end == null || end < start) {
            throw new Fault(1, "结束时间不能先于开始时间");
        }
        JsonArray approvers = approvers(dto.get("approvers"), sponsor);
        JsonArray items = dto.has("items") && dto.get("items").isJsonArray() ? dto.getAsJsonArray("items") : new JsonArray();
        if (project == null && items.size() == 0) {
            throw new Fault(1, "请添加子任务");
        }
        String type = project == null ? text(dto, "type") : text(project, "type");
        for (JsonElement e : items) {
            checkItem(e.getAsJsonObject(), start, end);
        }
        if (project == null) {
            project = new JsonObject();
            project.addProperty("workerid", sponsor);
            project.addProperty("type", type.isEmpty() ? "money" : type);
            project.addProperty("addDate", System.currentTimeMillis());
            store.add(PROJECTS, project);
        } else {
            if (!Store.matches(project, "workerid", sponsor)) {
                throw new Fault(1, "only the sponsor edits the project");
            }
            if (state(project) == Approvals.FORM_GRANTED) {
                throw new Fault(1, "the project is under way");
            }
            Approvals.supersede(store, CATALOG_PROJECT, Store.id(project));
        }
        project.addProperty("code", code);
        project.addProperty("note", note);
        project.addProperty("startDate", start);
        project.addProperty("endDate", end);
        project.add("approvers", approvers);
        long projectId = Store.id(project);
        Set<Long> kept = new LinkedHashSet<>();
        for (JsonElement e : items) {
            JsonObject sent = e.getAsJsonObject();
            Long itemId = Store.number(sent, "id");
            JsonObject item = itemId == null ? null : store.get(TaskRoutes.PROJECT_ITEMS, itemId);
            if (item == null || !Store.matches(item, "projectid", projectId)) {
                item = new JsonObject();
                item.addProperty("projectid", projectId);
                item.addProperty("creater", sponsor);
                item.addProperty("state", 0);
                item.addProperty("catalog", 0);
                store.add(TaskRoutes.PROJECT_ITEMS, item);
            }
            fill(item, sent, project);
            kept.add(Store.id(item));
        }
        if (items.size() > 0) {
            for (JsonObject old : items(projectId)) {
                if (!kept.contains(Store.id(old))) {
                    store.remove(TaskRoutes.PROJECT_ITEMS, Store.id(old));
                }
            }
        }
        for (JsonElement a : approvers) {
            JsonObject approver = a.getAsJsonObject();
            JsonObject task = Approvals.open(store, CATALOG_PROJECT, projectId, Store.number(approver, "uid"),
                    Store.number(approver, "hierarchy").intValue(), sponsor, "项目", note);
            task.addProperty("style", 1);
        }
    }

    /** [{uid, hierarchy}] from the ApproverVo list: at least one, known workers, none twice, not the sponsor. */
    private JsonArray approvers(JsonElement sent, long sponsor) {
        JsonArray approvers = new JsonArray();
        Set<Long> seen = new LinkedHashSet<>();
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                long uid = WorkerRoutes.worker(store, Store.number(a, "uid")).get("id").getAsLong();
                if (uid == sponsor || !seen.add(uid)) {
                    throw new Fault(1, "不能审批人重复");
                }
                Long hierarchy = Store.number(a, "hierarchy");
                JsonObject approver = new JsonObject();
                approver.addProperty("uid", uid);
                approver.addProperty("hierarchy", hierarchy == null ? seen.size() : hierarchy);
                approvers.add(approver);
            }
        }
        if (approvers.size() == 0) {
            throw new Fault(1, "请选择审批人");
        }
        return approvers;
    }

    /** A task item must have a note, a known worker, a weight above 0 and its period inside the project's. */
    private void checkItem(JsonObject item, Long start, Long end) {
        String name = text(item, "name");
        if (text(item, "note").isEmpty()) {
            throw new Fault(1, "[" + name + "]的内容不能为空");
        }
        JsonElement worker = item.get("worker");
        if (worker == null || !worker.isJsonObject()) {
            throw new Fault(1, "请选择[" + name + "]的指派人");
        }
        WorkerRoutes.worker(store, Store.number(worker.getAsJsonObject(), "id"));
        Long itemStart = Store.number(item, "startDate");
        Long itemEnd = Store.number(item, "endDate");
        if (itemStart == null || itemEnd == null || itemStart < start || itemEnd > end || itemEnd < itemStart) {
            throw new Fault(1, "[" + name + "]周期必须在项目周期内");
        }
        if (weight(item).signum() <= 0) {
            throw new Fault(1, "[" + name + "]比重不能为空！");
        }
    }

    /** Copies what the app sent for an item: name, note, worker, dates, weight; the type is the project's. */
    private void fill(JsonObject item, JsonObject sent, JsonObject project) {
        item.addProperty("name", text(sent, "name"));
        item.addProperty("note", text(sent, "note"));
        JsonObject worker = WorkerRoutes.worker(store, Store.number(sent.getAsJsonObject("worker"), "id"));
        item.add("worker", workerVo(worker));
        item.addProperty("startDate", Store.number(sent, "startDate"));
        item.addProperty("endDate", Store.number(sent, "endDate"));
        item.addProperty("weight", weight(sent));
        item.addProperty("type", text(project, "type"));
    }

    /**
     * ProjectItemVo of a sub-task added to a running project (ProjectApi.addItem): it waits for
     * the sponsor's approval (catalog -1). With the id of an item the sponsor turned down
     * (catalog -2), its creator sends it again.
     */
    private void addItem(JsonObject sent) {
        JsonObject project = project(Store.number(sent, "projectid"));
        long creater = WorkerRoutes.worker(store, Store.number(sent, "creater")).get("id").getAsLong();
        if (text(sent, "name").isEmpty()) {
            throw new Fault(1, "请输入任务的名称");
        }
        checkItem(sent, Store.number(project, "startDate"), Store.number(project, "endDate"));
        Long itemId = Store.number(sent, "id");
        JsonObject item;
        if (itemId != null) {
            item = store.get(TaskRoutes.PROJECT_ITEMS, itemId);
            if (item == null || !Store.matches(item, "catalog", -2) || !Store.matches(item, "creater", creater)) {
                throw new Fault(1, "this task cannot be sent again");
            }
        } else {
            item = new JsonObject();
            item.addProperty("projectid", Store.id(project));
            item.addProperty("creater", creater);
            store.add(TaskRoutes.PROJECT_ITEMS, item);
        }
        item.addProperty("state", 0);
        item.addProperty("catalog", -1);
        fill(item, sent, project);
    }

    /** workid, pageNo, pageSize -> ProjectPageVo of the projects the worker sponsors or works in, newest first. */
    private JsonObject page(Request request) {
        long workerId = request.requiredLong("workid");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject project : store.all(PROJECTS)) {
            if (Store.matches(project, "workerid", workerId) || memberIds(project).contains(workerId)) {
                mine.add(project);
            }
        }
        mine.sort(Comparator.comparingLong(Store::id).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject project : mine) {
            JsonObject simple = new JsonObject();
            simple.addProperty("id", Store.id(project));
            simple.addProperty("note", text(project, "note"));
            simple.addProperty("startDate", Store.number(project, "startDate"));
            simple.addProperty("endDate", Store.number(project, "endDate"));
            simple.addProperty("percentage", percentage(project));
            simple.addProperty("state", state(project));
            simple.add("worker", workerSimple(Store.number(project, "workerid")));
            simple.add("approvals", approvals(project));
            list.add(simple);
        }
        return Replies.page(list, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
    }

    /** id -> ProjectVo {id, code, note, type, startDate, endDate, percentage, state, worker, approvals, records, items}. */
    private JsonObject projectVo(JsonObject project) {
        long projectId = Store.id(project);
        JsonObject vo = Replies.ok();
        vo.addProperty("id", projectId);
        vo.addProperty("code", text(project, "code"));
        vo.addProperty("note", text(project, "note"));
        vo.addProperty("type", text(project, "type"));
        vo.addProperty("startDate", Store.number(project, "startDate"));
        vo.addProperty("endDate", Store.number(project, "endDate"));
        vo.addProperty("percentage", percentage(project));
        vo.addProperty("state", state(project));
        vo.add("worker", workerSimple(Store.number(project, "workerid")));
        vo.add("approvals", approvals(project));
        JsonArray records = new JsonArray();
        for (JsonElement a : project.getAsJsonArray("approvers")) {
            long uid = Store.number(a.getAsJsonObject(), "uid");
            JsonObject task = Approvals.ofApprover(store, CATALOG_PROJECT, projectId, uid);
            JsonObject record = new JsonObject();
            record.add("hierarchy", a.getAsJsonObject().get("hierarchy"));
            record.add("worker", workerSimple(uid));
            record.addProperty("state", Approvals.answer(task));
            String remark = Store.text(task, "remark");
            record.addProperty("note", remark == null ? "" : remark);
            records.add(record);
        }
        vo.add("records", records);
        JsonArray items = new JsonArray();
        BigDecimal total = totalWeight(projectId);
        for (JsonObject item : items(projectId)) {
            JsonObject itemVo = item.deepCopy();
            Long catalog = Store.number(item, "catalog");
            if (catalog != null && catalog >= 0 && total.signum() > 0) {
                itemVo.addProperty("percentage", share(weight(item), total));
            }
            itemVo.add("records", itemRecords(item, project));
            items.add(itemVo);
        }
        vo.add("items", items);
        return vo;
    }

    /**
     * The item's records as ProjectItemRecordVo {worker, state, note}; state as the app labels
     * it: 1 apply done, 2/3 done agreed/refused, 4 apply failed, 5/6 failure agreed/refused,
     * 7/8 added task agreed/refused. The worker applies, the sponsor decides.
     */
    private JsonArray itemRecords(JsonObject item, JsonObject project) {
        List<JsonObject> kept = new ArrayList<>(store.findAll(TaskRoutes.PROJECT_ITEM_RECORDS, "itemid", Store.id(item)));
        kept.sort(Comparator.comparingLong(Store::id));
        Long workerId = Store.number(item.getAsJsonObject("worker"), "id");
        Long sponsor = Store.number(project, "workerid");
        JsonArray records = new JsonArray();
        String applied = "finish";
        for (JsonObject r : kept) {
            String action = text(r, "action");
            boolean agreed = Store.matches(r, "state", 1);
            int state;
            Long by = sponsor;
            if ("finish".equals(action) || "fail".equals(action)) {
                applied = action;
                state = "finish".equals(action) ? 1 : 4;
                by = workerId;
            } else if ("approve".equals(action)) {
                state = ("finish".equals(applied) ? 2 : 5) + (agreed ? 0 : 1);
            } else {
                state = agreed ? 7 : 8;
            }
            JsonObject record = new JsonObject();
            record.add("worker", workerSimple(by));
            record.addProperty("state", state);
            record.addProperty("note", text(r, "note"));
            records.add(record);
        }
        return records;
    }

    /** id -> WorkerFriendSearchPageVo of the project's people: the sponsor, then each item's worker once. */
    private JsonObject members(Request request) {
        JsonObject project = project(request.requiredLong("id"));
        Set<Long> ids = new LinkedHashSet<>();
        ids.add(Store.number(project, "workerid"));
        ids.addAll(memberIds(project));
        List<JsonObject> list = new ArrayList<>();
        for (Long id : ids) {
            JsonObject worker = WorkerRoutes.worker(store, id);
            JsonObject vo = new JsonObject();
            vo.addProperty("id", id);
            vo.addProperty("name", text(worker, "name"));
            vo.addProperty("avatar", text(worker, "avatar"));
            vo.addProperty("phone", text(worker, "phone"));
            vo.addProperty("state", 1);
            list.add(vo);
        }
        return Replies.page(list, 1, 0);
    }

    /** The workers of the project's items that were not turned down. */
    private List<Long> memberIds(JsonObject project) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject item : items(Store.id(project))) {
            Long worker = Store.number(item.getAsJsonObject("worker"), "id");
            if (!Store.matches(item, "catalog", -2) && worker != null && !ids.contains(worker)) {
                ids.add(worker);
            }
        }
        return ids;
    }

    private List<JsonObject> items(long projectId) {
        List<JsonObject> items = new ArrayList<>(store.findAll(TaskRoutes.PROJECT_ITEMS, "projectid", projectId));
        items.sort(Comparator.comparingLong(Store::id));
        return items;
    }

    /** 0 waiting, 1 under way, 2 granted (running), -1 refused: from the approvers' tasks. */
    private int state(JsonObject project) {
        return Approvals.formState(Approvals.ofForm(store, CATALOG_PROJECT, Store.id(project)));
    }

    /** The weight of the items in the project (not waiting for or refused approval). */
    private BigDecimal totalWeight(long projectId) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject item : items(projectId)) {
            Long catalog = Store.number(item, "catalog");
            if (catalog != null && catalog >= 0) {
                total = total.add(weight(item));
            }
        }
        return total;
    }

    /** The share (percent) of the project's weight whose items are done (state 2, catalog 1). */
    private int percentage(JsonObject project) {
        long projectId = Store.id(project);
        BigDecimal total = totalWeight(projectId);
        BigDecimal done = BigDecimal.ZERO;
        for (JsonObject item : items(projectId)) {
            if (Store.matches(item, "state", 2) && Store.matches(item, "catalog", 1)) {
                done = done.add(weight(item));
            }
        }
        return total.signum() == 0 ? 0 : share(done, total);
    }

    private static int share(BigDecimal part, BigDecimal total) {
        return part.multiply(BigDecimal.valueOf(100)).divide(total, 0, RoundingMode.HALF_UP).intValue();
    }

    private static BigDecimal weight(JsonObject item) {
        JsonElement weight = item.get("weight");
        return weight == null || weight.isJsonNull() ? BigDecimal.ZERO : weight.getAsBigDecimal();
    }

    private JsonArray approvals(JsonObject project) {
        JsonArray approvals = new JsonArray();
        for (JsonElement a : project.getAsJsonArray("approvers")) {
            JsonObject approval = new JsonObject();
            approval.add("hierarchy", a.getAsJsonObject().get("hierarchy"));
            approval.add("worker", workerSimple(Store.number(a.getAsJsonObject(), "uid")));
            approvals.add(approval);
        }
        return approvals;
    }

    /** {id, name, avatar, job}. */
    private JsonObject workerSimple(Long id) {
        return WorkerRoutes.simple(id, WorkerRoutes.worker(store, id));
    }

    /** WorkerVo {id, name, avatar, phone, mobile, job}. */
    private static JsonObject workerVo(JsonObject worker) {
        JsonObject vo = new JsonObject();
        vo.addProperty("id", Store.id(worker));
        for (String field : new String[]{"name", "avatar", "phone", "mobile", "job"}) {
            vo.addProperty(field, text(worker, field));
        }
        return vo;
    }

    private static String text(JsonObject o, String field) {
        String text = Store.text(o, field);
        return text == null ? "" : text.trim();
    }
}
