/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the office forms (overtime,
 * business trip, go-out), REST rest/formdata/{newovertime,newtravel,newegress,page,findbyovertime,
 * findbytravel,findbyegress}.htm and the company's projects to link a form to,
 * rest/project/companys.htm.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Forms: "overtimes", "travels", "egresses" {id, worker (the applicant), project (a
 * project id, or absent), note, start, end (ms), date (ms, sent), approvers [{uid, hierarchy}],
 * overtime: catalog ("计划性" / "应急性"), ticketState ("有" / "无"); travel and go-out: address,
 * latitude, longitude; travel: exts {expense label: amount text}}. Every approver of a form gets
 * an inbox task at once ({@link Approvals}, catalog 1001 go-out, 1002 overtime, 1003 trip); the
 * form's state (0 waiting, 1 under way, 2 granted, -1 refused) is computed from its tasks. The bill
 * list also shows the worker's leave forms (LeaveRoutes' "leaves" sent as forms, catalog 1000).
 * Projects are ProjectRoutes' "projects" {id, note (the name), workerid (the sponsor), ...}.
 */
public class BillRoutes implements Routes.Area {

    /** The collections, one a kind (the inbox tasks name a form by catalog and id). */
    public static final String OVERTIMES = "overtimes";
    public static final String TRAVELS = "travels";
    public static final String EGRESSES = "egresses";

    public static final String OVERTIME = "overtime";
    public static final String TRAVEL = "travel";
    public static final String EGRESS = "egress";

    public static final int EGRESS_CATALOG = 1001;
    public static final int OVERTIME_CATALOG = 1002;
    public static final int TRAVEL_CATALOG = 1003;

    /** The form types as the bill list names them (its icons and detail screens go by these). */
    static final String LEAVE_TYPE = "请假单";
    static final String OVERTIME_TYPE = "加班申请";
    static final String EGRESS_TYPE = "外出申请";
    static final String TRAVEL_TYPE = "出差申请";

    /** The expense labels a trip may carry. */
    static final Set<String> EXPENSES = new HashSet<>(java.util.Arrays.asList("交通费", "住宿费", "餐饮费", "招待费", "其他"));

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/formdata/newovertime.htm", request -> {
            apply(OVERTIME, request.json());
            return Replies.ok();
        });
        routes.rest("rest/formdata/newtravel.htm", request -> {
            apply(TRAVEL, request.json());
            return Replies.ok();
        });
        routes.rest("rest/formdata/newegress.htm", request -> {
            apply(EGRESS, request.json());
            return Replies.ok();
        });
        routes.rest("rest/formdata/page.htm", request -> page(request.requiredLong("worker"),
                request.intParam("no", 1), request.intParam("size", 10)));
        routes.rest("rest/formdata/findbyovertime.htm", request -> formVo(form(request.requiredLong("id"), OVERTIME), OVERTIME));
        routes.rest("rest/formdata/findbytravel.htm", request -> formVo(form(request.requiredLong("id"), TRAVEL), TRAVEL));
        routes.rest("rest/formdata/findbyegress.htm", request -> formVo(form(request.requiredLong("id"), EGRESS), EGRESS));
        if (routes.restHandler("rest/project/companys.htm") == null) {
            routes.rest("rest/project/companys.htm", request -> companyProjects(request.requiredLong("worker"),
                    request.param("name", ""), request.intParam("no", 1), request.intParam("size", 10)));
        }
    }

    // Sending a form.

    /**
     * Checks and keeps a new form of that kind, then opens a task for each approver. The rules:
     * the applicant exists; a reason; a start and an end not before it; an overtime or a trip
     * names an existing project (a go-out may send none, -1); an overtime says its type and
     * ticket state; a trip or go-out has a place; a trip's expenses are amounts; at least one
     * approver, each an existing worker other than the applicant, none twice.
     */
    private JsonObject apply(String kind, JsonObject sent) {
        Long workerId = Store.number(sent, "worker");
        JsonObject applicant = WorkerRoutes.worker(store, workerId);
        JsonObject form = new JsonObject();
        form.addProperty("worker", workerId);
        String note = Store.text(sent, "note");
        if (note == null || note.trim().isEmpty()) {
            throw new Fault(1, "give a reason");
        }
        Long start = Store.number(sent, "start");
        Long end = Store.number(sent, "end");
        if (start == null || start <= 0 || end == null || end <= 0) {
            throw new Fault(1, "choose when it starts and ends");
        }
        if (end < start) {
            throw new Fault(1, "it ends before it starts");
        }
        Long project = Store.number(sent, "project");
        if (project != null && project > 0) {
            project(project);
            form.addProperty("project", project);
        } else if (!EGRESS.equals(kind)) {
            throw new Fault(1, "choose the related project");
        }
        if (OVERTIME.equals(kind)) {
            String catalog = Store.text(sent, "catalog");
            if (!"计划性".equals(catalog) && !"应急性".equals(catalog)) {
                throw new Fault(1, "the overtime is planned (计划性) or urgent (应急性)");
            }
            String ticket = Store.text(sent, "ticketState");
            if (!"有".equals(ticket) && !"无".equals(ticket)) {
                throw new Fault(1, "say whether there is a ticket (有 / 无)");
            }
            form.addProperty("catalog", catalog);
            form.addProperty("ticketState", ticket);
        } else {
            String address = Store.text(sent, "address");
            if (address == null || address.trim().isEmpty()) {
                throw new Fault(1, "choose the place");
            }
            form.addProperty("address", address.trim());
            form.add("latitude", sent.get("latitude"));
            form.add("longitude", sent.get("longitude"));
        }
        if (TRAVEL.equals(kind)) {
            form.add("exts", expenses(sent.get("exts")));
        }
        form.addProperty("note", note.trim());
        form.addProperty("start", start);
        form.addProperty("end", end);
        form.addProperty("date", System.currentTimeMillis());
        form.add("approvers", Approvals.chain(store, sent.get("approvers"), workerId, "form"));
        store.add(collection(kind), form);
        String title = Store.text(applicant, "name") + "的" + typeName(kind);
        for (JsonElement e : form.getAsJsonArray("approvers")) {
            JsonObject a = e.getAsJsonObject();
            Approvals.open(store, catalog(kind), Store.id(form), Store.number(a, "uid"),
                    (int) Store.orZero(Store.number(a, "hierarchy")), workerId, title, note.trim());
        }
        return form;
    }

    /** The expense amounts by label: empty stays empty, anything else must be a number >= 0. */
    private static JsonObject expenses(JsonElement sent) {
        JsonObject exts = new JsonObject();
        if (sent == null || !sent.isJsonObject()) {
            return exts;
        }
        for (Map.Entry<String, JsonElement> e : sent.getAsJsonObject().entrySet()) {
            if (!EXPENSES.contains(e.getKey())) {
                throw new Fault(1, "unknown expense " + e.getKey());
            }
            String amount = e.getValue().isJsonNull() ? "" : e.getValue().getAsString().trim();
            if (!amount.isEmpty()) {
                try {
                    if (new BigDecimal(amount).signum() < 0) {
                        throw new Fault(1, e.getKey() + " is below zero");
                    }
                } catch (NumberFormatException ex) {
                    throw new Fault(1, e.getKey() + " is no amount: " + amount);
                }
            }
            exts.addProperty(e.getKey(), amount);
        }
        return exts;
    }

    // Reading forms.

    /**
     * worker, no, size -> FormDataPageVo: the worker's forms and leave forms, newest first, as
     * FormDataSimple {id, formType, note, start, end, date (ms as text), approvals:[{hierarchy,
     * worker}], records:[{hierarchy, worker, state, note}]}.
     */
    private JsonObject page(long workerId, int no, int size) {
        WorkerRoutes.worker(store, workerId);
        List<JsonObject> items = new ArrayList<>();
        for (String kind : new String[]{OVERTIME, TRAVEL, EGRESS}) {
            for (JsonObject form : store.findAll(collection(kind), "worker", workerId)) {
                items.add(simple(form, typeName(kind), catalog(kind)));
            }
        }
        for (JsonObject leave : store.find(LeaveRoutes.LEAVES, l -> Store.matches(l, "worker", workerId)
                && Store.matches(l, "taskCatalog", LeaveRoutes.FORM_CATALOG))) {
            items.add(simple(leave, LEAVE_TYPE, LeaveRoutes.FORM_CATALOG));
        }
        items.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(o.get("date").getAsString()))
                .thenComparingLong(o -> o.get("id").getAsLong()).reversed());
        return Replies.page(items, no, size);
    }

    private JsonObject simple(JsonObject form, String type, int catalog) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.id(form));
        item.addProperty("formType", type);
        item.addProperty("note", Store.text(form, "note"));
        item.addProperty("start", Store.orZero(Store.number(form, "start")));
        item.addProperty("end", Store.orZero(Store.number(form, "end")));
        item.addProperty("date", String.valueOf(Store.orZero(Store.number(form, "date"))));
        item.add("approvals", flowApprovals(form));
        item.add("records", records(form, catalog));
        return item;
    }

    /**
     * id -> OverTimeDataVo / TravelDataVo / EgressDataVo: {worker {id, name, avatar, job},
     * project (its name), note, start, end, date, state, records}, with catalog and ticketState
     * (overtime), address, latitude, longitude (trip, go-out) and exts (trip).
     */
    private JsonObject formVo(JsonObject form, String kind) {
        JsonObject vo = Replies.ok();
        vo.add("worker", workerSimple(Store.number(form, "worker")));
        Long project = Store.number(form, "project");
        JsonObject p = project == null ? null : store.get(ProjectRoutes.PROJECTS, project);
        vo.addProperty("project", p == null ? "" : Store.text(p, "note"));
        vo.addProperty("note", Store.text(form, "note"));
        vo.addProperty("start", Store.orZero(Store.number(form, "start")));
        vo.addProperty("end", Store.orZero(Store.number(form, "end")));
        vo.addProperty("date", Store.orZero(Store.number(form, "date")));
        vo.addProperty("state", Approvals.formState(Approvals.ofForm(store, catalog(kind), Store.id(form))));
        vo.add("records", records(form, catalog(kind)));
        for (String field : new String[]{"catalog", "ticketState", "address", "latitude", "longitude", "exts"}) {
            if (form.has(field)) {
                vo.add(field, form.get(field).deepCopy());
            }
        }
        return vo;
    }

    private JsonArray flowApprovals(JsonObject form) {
        JsonArray approvals = new JsonArray();
        for (JsonElement e : form.getAsJsonArray("approvers")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject approval = new JsonObject();
            approval.add("hierarchy", a.get("hierarchy"));
            approval.add("worker", workerSimple(Store.number(a, "uid")));
            approvals.add(approval);
        }
        return approvals;
    }

    /** Each approver's answer so far: state 1 agreed, 0 refused, -1 none yet; note their remark. */
    private JsonArray records(JsonObject form, int catalog) {
        JsonArray records = new JsonArray();
        for (JsonElement e : form.getAsJsonArray("approvers")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject task = Approvals.ofApprover(store, catalog, Store.id(form), Store.orZero(Store.number(a, "uid")));
            String remark = Store.text(task, "remark");
            JsonObject record = new JsonObject();
            record.add("hierarchy", a.get("hierarchy"));
            record.add("worker", workerSimple(Store.number(a, "uid")));
            record.addProperty("state", Approvals.answer(task));
            record.addProperty("note", remark == null ? "" : remark);
            records.add(record);
        }
        return records;
    }

    // Projects.

    /**
     * worker, name, no, size -> ProjectPageVo: the projects of the worker's company (sponsored by
     * one of its workers) whose name holds the text (any case; all when empty), newest first, as
     * ProjectSimple {id, note, startDate, endDate, state, worker}.
     */
    private JsonObject companyProjects(long workerId, String name, int no, int size) {
        Long company = company(WorkerRoutes.worker(store, workerId));
        String text = name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : store.all(ProjectRoutes.PROJECTS)) {
            JsonObject sponsor = store.get(WorkerRoutes.WORKERS, Store.orZero(Store.number(p, "workerid")));
            String note = Store.text(p, "note");
            if (sponsor == null || company == null || !company.equals(company(sponsor))
                    || (!text.isEmpty() && (note == null || !note.toLowerCase(Locale.ROOT).contains(text)))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.id(p));
            item.addProperty("note", note);
            item.addProperty("startDate", Store.orZero(Store.number(p, "startDate")));
            item.addProperty("endDate", Store.orZero(Store.number(p, "endDate")));
            item.add("worker", workerSimple(Store.id(sponsor)));
            items.add(item);
        }
        items.sort(Comparator.comparingLong((JsonObject o) -> o.get("id").getAsLong()).reversed());
        return Replies.page(items, no, size);
    }

    /** The company a worker belongs to: companyid, else the top of their organisation. */
    private Long company(JsonObject worker) {
        Long company = Store.number(worker, "companyid");
        if (company != null && company > 0) {
            return company;
        }
        Long org = Store.number(worker, "organizationId");
        Set<Long> visited = new HashSet<>();
        while (org != null && org > 0 && visited.add(org)) {
            JsonObject o = store.get(WorkerRoutes.ORGANIZATIONS, org);
            Long parent = Store.number(o, "pid");
            if (parent == null || parent <= 0) {
                Long companyId = Store.number(o, "companyid");
                return companyId != null && companyId > 0 ? companyId : org;
            }
            org = parent;
        }
        return null;
    }

    // Helpers.

    private JsonObject project(long id) {
        JsonObject project = store.get(ProjectRoutes.PROJECTS, id);
        if (project == null) {
            throw new Fault(1, "no project " + id);
        }
        return project;
    }

    private JsonObject form(long id, String kind) {
        JsonObject form = store.get(collection(kind), id);
        if (form == null) {
            throw new Fault(1, "no " + kind + " form " + id);
        }
        return form;
    }

    static int catalog(String kind) {
        return OVERTIME.equals(kind) ? OVERTIME_CATALOG : TRAVEL.equals(kind) ? TRAVEL_CATALOG : EGRESS_CATALOG;
    }

    static String collection(String kind) {
        return OVERTIME.equals(kind) ? OVERTIMES : TRAVEL.equals(kind) ? TRAVELS : EGRESSES;
    }

    static String typeName(String kind) {
        return OVERTIME.equals(kind) ? OVERTIME_TYPE : TRAVEL.equals(kind) ? TRAVEL_TYPE : EGRESS_TYPE;
    }

    /** {id, name, avatar, job} of a worker (empty texts for a worker that is gone). */
    private JsonObject workerSimple(Long id) {
        return WorkerRoutes.simple(id, id == null ? null : store.get(WorkerRoutes.WORKERS, id));
    }
}
