/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: weekly work plans and work
 * summaries, REST rest/Reporting/*, rest/job/* and RPC ReportingApi.*, ProjectApi.time.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Plans and summaries, and the approval tasks they make.
 * <p>
 * State used: "plans" {id, workerid, catalog (2 a week's plan from the REST screen; 1 weekly, 0
 * daily from the RPC screen), star, end, note, reportNote, addDate, approvers [{uid, hierarchy}],
 * days [{star, end, note, weekNum, task}]}; "jobs" (summaries) {id, worker, startDate, endDate,
 * note, addDate, days [{dayDate, note}], readers [{uid, hierarchy}]}; "projectItems" (read only)
 * for ProjectApi.time.
 * <p>
 * Every approver of a plan gets an {@link Approvals} task (catalog 2) when it is sent; its answer
 * comes through rest/approve/flow.htm or approve.htm. A plan's state follows from its current
 * tasks (-1 refused, may be sent again; 2 agreed by all; 1 by some; 0 none yet), an approver's
 * record from their task (-1 pending, 1 agreed, 0 refused). Every reader of a summary gets a task
 * (catalog 5); their comment (rest/job/commentjob.htm) agrees to it, which marks the summary read
 * by them (JobViewer state 1, the comment as note).
 */
public class PlanRoutes implements Routes.Area {

    public static final String PLANS = "plans";
    public static final String JOBS = "jobs";
    public static final String PROJECT_ITEMS = "projectItems";

    public static final int CATALOG_PLAN = 2;
    public static final int CATALOG_SUMMARY = 5;

    private static final long DAY = 24L * 60 * 60 * 1000;

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/Reporting/myPage.htm", request -> planPage(request, "pageNo", "pageSize", false));
        routes.rest("rest/Reporting/page.htm", request -> planPage(request, "pageNo", "pageSize", true));
        routes.rest("rest/Reporting/addweek.htm", this::addWeek);
        routes.rest("rest/Reporting/details.htm", this::planDetails);
        routes.rest("rest/Reporting/findbyid.htm", request -> reportingBo(plan(request.requiredLong("id"))));
        routes.rest("rest/Reporting/time.htm", this::planDays);
        routes.rest("rest/job/page.htm", this::jobPage);
        routes.rest("rest/job/pagebytime.htm", this::jobDays);
        routes.rest("rest/job/add.htm", this::addJob);
        routes.rest("rest/job/findbyid.htm", request -> jobVo(job(request.requiredLong("id"))));
        // ApprovalActivity's comment on a summary: served here unless an earlier area serves it.
        if (routes.restHandler("rest/job/commentjob.htm") == null) {
            routes.rest("rest/job/commentjob.htm", this::commentJob);
        }
        routes.rpc("ReportingApi.check", 3, this::check);
        routes.rpc("ReportingApi.report", 1, call -> {
            JsonObject vo = call.objectArg(0);
            submitPlan(null, number(vo, "workerid"), vo);
            return done("提交成功");
        });
        routes.rpc("ReportingApi.update", 1, call -> {
            JsonObject vo = call.objectArg(0);
            submitPlan(number(vo, "id"), number(vo, "workerid"), vo);
            return done("提交成功");
        });
        routes.rpc("ProjectApi.time", 3, this::projectTime);
    }

    // Plans.

    /** UpPlanBean (JSON): a new plan, or with id > 0 the resubmission of a refused one. */
    private JsonObject addWeek(Request request) {
        JsonObject bean = request.json();
        Long id = number(bean, "id");
        submitPlan(id != null && id > 0 ? id : null, number(bean, "workerid"), bean);
        return done("提交成功");
    }

    /**
     * Keeps a plan sent by the REST or the RPC screen (catalog, star, end, note, reportNote,
     * approvers, days) and opens a task for each approver. With an id it replaces the days and
     * approvers of that plan, which must be the worker's and refused, and asks the approvers again.
     */
    private JsonObject submitPlan(Long id, Long workerId, JsonObject sent) {
        JsonObject worker = WorkerRoutes.worker(store, workerId);
        JsonArray approvers = approvers(sent.get("approvers"));
        JsonArray days = new JsonArray();
        JsonArray sentDays = array(sent.get("days"));
        for (JsonElement e : sentDays) {
            JsonObject d = e.getAsJsonObject();
            String note = Store.text(d, "note");
            Long star = number(d, "star");
            if (star == null) {
                throw new Fault("a day without a time");
            }
            if (note == null || note.trim().isEmpty()) {
                throw new Fault("请填写每天的计划");
            }
            JsonObject day = new JsonObject();
            day.addProperty("star", star);
            day.addProperty("end", number(d, "end") == null ? star : number(d, "end"));
            day.addProperty("note", note);
            day.addProperty("weekNum", Store.text(d, "weekNum"));
            day.addProperty("task", Store.text(d, "task"));
            days.add(day);
        }
        if (days.size() == 0) {
            throw new Fault("计划没有日期");
        }
        Long star = number(sent, "star");
        Long end = number(sent, "end");
        if (star == null || end == null || end < star) {
            throw new Fault("时间选择错误");
        }
        long workerKey = worker.get("id").getAsLong();
        for (JsonObject other : store.findAll(PLANS, "workerid", workerKey)) {
            if (id != null && Store.matches(other, "id", id)) {
                continue;
            }
            for (JsonElement d : days) {
                if (hasDay(other.getAsJsonArray("days"), "star", number(d.getAsJsonObject(), "star"))) {
                    throw new Fault(TimeText.date(number(d.getAsJsonObject(), "star")) + "已提交过计划");
                }
            }
        }
        JsonObject plan;
        if (id == null) {
            plan = new JsonObject();
            plan.addProperty("workerid", workerKey);
        } else {
            plan = plan(id);
            if (!Store.matches(plan, "workerid", workerKey)) {
                throw new Fault("不是您的计划");
            }
            if (planState(plan) != -1) {
                throw new Fault("只有未通过的计划可以重新提交");
            }
            Approvals.supersede(store, CATALOG_PLAN, id);
        }
        Long catalog = number(sent, "catalog");
        plan.addProperty("catalog", catalog == null ? CATALOG_PLAN : catalog);
        plan.addProperty("star", star);
        plan.addProperty("end", end);
        String reportNote = Store.text(sent, "reportNote");
        String note = Store.text(sent, "note");
        plan.addProperty("reportNote", reportNote);
        plan.addProperty("note", note != null ? note : reportNote != null ? reportNote : joinNotes(days, "star"));
        plan.addProperty("addDate", System.currentTimeMillis());
        plan.add("approvers", approvers);
        plan.add("days", days);
        if (id == null) {
            store.add(PLANS, plan);
        }
        for (JsonElement a : approvers) {
            openTask(CATALOG_PLAN, plan.get("id").getAsLong(), a.getAsJsonObject(), workerKey, "工作计划",
                    plan.get("note").getAsString(), star);
        }
        return plan;
    }

    /** [{uid, hierarchy}] of 1 to 3 distinct existing workers, in the order of their hierarchy. */
    private JsonArray approvers(JsonElement sent) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(sent)) {
            JsonObject a = e.getAsJsonObject();
            Long uid = number(a, "uid");
            WorkerRoutes.worker(store, uid);
            for (JsonObject other : list) {
                if (Store.matches(other, "uid", uid)) {
                    throw new Fault("审批人不能重复");
                }
            }
            JsonObject approver = new JsonObject();
            approver.addProperty("uid", uid);
            Long hierarchy = number(a, "hierarchy");
            approver.addProperty("hierarchy", hierarchy == null ? list.size() + 1 : hierarchy);
            list.add(approver);
        }
        if (list.isEmpty()) {
            throw new Fault("请选择审批人");
        }
        if (list.size() > 3) {
            throw new Fault("最多选择3位审批人");
        }
        list.sort(Comparator.comparingLong(a -> number(a, "hierarchy")));
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private JsonObject plan(Long id) {
        JsonObject plan = id == null ? null : store.get(PLANS, id);
        if (plan == null) {
            throw new Fault("没有这个计划");
        }
        return plan;
    }

    /** The plan's current tasks, one per approver. */
    private List<JsonObject> tasks(JsonObject plan) {
        return Approvals.ofForm(store, CATALOG_PLAN, plan.get("id").getAsLong());
    }

    /** -1 pending, 1 agreed, 0 refused: the answer on the approver's current task. */
    private static int recordState(List<JsonObject> tasks, long uid) {
        for (JsonObject task : tasks) {
            if (Store.matches(task, "uid", uid)) {
                return Approvals.answer(task);
            }
        }
        return Approvals.NO_ANSWER;
    }

    private static String recordNote(List<JsonObject> tasks, long uid) {
        for (JsonObject task : tasks) {
            if (Store.matches(task, "uid", uid)) {
                return orEmpty(Store.text(task, "remark"));
            }
        }
        return "";
    }

    private int planState(JsonObject plan) {
        return Approvals.formState(tasks(plan));
    }

    /** workid and a page -> the worker's plans, newest first, as PlanListBean or ReportingPageVo. */
    private JsonObject planPage(Request request, String pageName, String sizeName, boolean simple) {
        long workerId = request.requiredLong("workid");
        List<JsonObject> plans = store.findAll(PLANS, "workerid", workerId);
        plans.sort(Comparator.comparingLong((JsonObject p) -> number(p, "star")).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject plan : plans) {
            JsonObject item = new JsonObject();
            item.addProperty("id", plan.get("id").getAsLong());
            item.addProperty("star", number(plan, "star"));
            item.addProperty("end", number(plan, "end"));
            item.addProperty("note", Store.text(plan, "note"));
            item.addProperty("reportNote", Store.text(plan, "reportNote"));
            item.addProperty("state", planState(plan));
            item.addProperty("catalog", number(plan, "catalog"));
            if (!simple) {
                // ReportingSimple reads addDate as a Date, which a number is not.
                item.addProperty("addDate", number(plan, "addDate"));
            }
            item.add("worker", workerSimple(number(plan, "workerid")));
            JsonArray approvals = new JsonArray();
            List<JsonObject> tasks = tasks(plan);
            for (JsonElement e : plan.getAsJsonArray("approvers")) {
                long uid = number(e.getAsJsonObject(), "uid");
                JsonObject approval = new JsonObject();
                approval.addProperty("hierarchy", number(e.getAsJsonObject(), "hierarchy"));
                approval.add("worker", workerSimple(uid));
                if (!simple) {
                    approval.addProperty("state", recordState(tasks, uid));
                    approval.addProperty("note", recordNote(tasks, uid));
                }
                approvals.add(approval);
            }
            item.add("approvals", approvals);
            items.add(item);
        }
        return Replies.page(items, request.intParam(pageName, 1), request.intParam(sizeName, 0));
    }

    /** id -> PlanDetailBean: {list: the plan with its days (zbNote), approvers and open task}. */
    private JsonObject planDetails(Request request) {
        JsonObject plan = plan(request.requiredLong("id"));
        List<JsonObject> tasks = tasks(plan);
        JsonObject list = new JsonObject();
        list.addProperty("id", plan.get("id").getAsLong());
        list.addProperty("state", planState(plan));
        list.addProperty("starDate", number(plan, "star"));
        list.addProperty("endDate", number(plan, "end"));
        list.addProperty("addDate", number(plan, "addDate"));
        JsonObject pending = Approvals.firstPending(store, CATALOG_PLAN, plan.get("id").getAsLong());
        list.addProperty("taskId", pending == null ? 0 : pending.get("id").getAsLong());
        JsonArray approverList = new JsonArray();
        for (JsonElement e : plan.getAsJsonArray("approvers")) {
            long uid = number(e.getAsJsonObject(), "uid");
            int state = recordState(tasks, uid);
            JsonObject approver = new JsonObject();
            approver.addProperty("state", state);
            approver.addProperty("note", recordNote(tasks, uid));
            approver.addProperty("hierarchy", number(e.getAsJsonObject(), "hierarchy"));
            JsonObject worker = workerSimple(uid);
            worker.addProperty("workerId", uid);
            approver.add("worker", worker);
            approverList.add(approver);
        }
        long workerId = number(plan, "workerid");
        JsonObject worker = workerSimple(workerId);
        worker.addProperty("uid", workerId);
        list.add("worker", worker);
        list.add("approverList", approverList);
        JsonArray zbNote = new JsonArray();
        for (JsonElement e : plan.getAsJsonArray("days")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject note = new JsonObject();
            note.addProperty("pid", plan.get("id").getAsLong());
            note.addProperty("star", number(d, "star"));
            note.addProperty("end", number(d, "end"));
            note.addProperty("note", Store.text(d, "note"));
            String weekNum = Store.text(d, "weekNum");
            note.addProperty("weekNum", weekNum != null ? weekNum : TimeText.weekday(number(d, "star")));
            note.addProperty("task", Store.text(d, "task"));
            note.addProperty("workerid", workerId);
            zbNote.add(note);
        }
        list.add("zbNote", zbNote);
        JsonObject reply = Replies.ok();
        reply.add("list", list);
        return reply;
    }

    /** The plan as ReportingBo: items (days), approvals, records and state. */
    private JsonObject reportingBo(JsonObject plan) {
        List<JsonObject> tasks = tasks(plan);
        long workerId = number(plan, "workerid");
        JsonObject bo = Replies.ok();
        bo.addProperty("id", plan.get("id").getAsLong());
        bo.addProperty("star", number(plan, "star"));
        bo.addProperty("end", number(plan, "end"));
        bo.addProperty("note", Store.text(plan, "note"));
        bo.addProperty("catalog", number(plan, "catalog"));
        bo.addProperty("state", planState(plan));
        bo.add("worker", workerSimple(workerId));
        JsonArray items = new JsonArray();
        for (JsonElement e : plan.getAsJsonArray("days")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            // The edit screen (NewWorkActivity) takes a day's id as its worker id.
            item.addProperty("id", workerId);
            item.addProperty("star", number(d, "star"));
            item.addProperty("end", number(d, "end"));
            item.addProperty("note", Store.text(d, "note"));
            item.add("worker", workerSimple(workerId));
            items.add(item);
        }
        bo.add("items", items);
        JsonArray approvals = new JsonArray();
        JsonArray records = new JsonArray();
        for (JsonElement e : plan.getAsJsonArray("approvers")) {
            long uid = number(e.getAsJsonObject(), "uid");
            JsonObject approval = new JsonObject();
            approval.addProperty("hierarchy", number(e.getAsJsonObject(), "hierarchy"));
            approval.add("worker", workerSimple(uid));
            approvals.add(approval);
            JsonObject record = approval.deepCopy();
            record.addProperty("state", recordState(tasks, uid));
            record.addProperty("note", recordNote(tasks, uid));
            records.add(record);
        }
        bo.add("approvals", approvals);
        bo.add("records", records);
        return bo;
    }

    /** uid, min, max -> the days of the worker's plans from min's day to max's day: [{star, note}]. */
    private JsonObject planDays(Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : days(PLANS, "workerid", request.requiredLong("uid"), "star",
                request.requiredLong("min"), request.requiredLong("max"))) {
            JsonObject day = new JsonObject();
            day.addProperty("star", number(d, "star"));
            day.addProperty("note", Store.text(d, "note"));
            found.add(day);
        }
        return Replies.page(found, 1, 0);
    }

    /** [uid, start, end] -> PageCalendarVo: the days from start's to end's that already have a plan. */
    private JsonElement check(RpcCall call) {
        long workerId = WorkerRoutes.worker(store, call.longArg(0)).get("id").getAsLong();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : days(PLANS, "workerid", workerId, "star", call.longArg(1), call.longArg(2))) {
            JsonObject day = new JsonObject();
            day.addProperty("day", number(d, "star"));
            found.add(day);
        }
        return Replies.page(found, 1, 0);
    }

    /** [uid, start, end] -> ProjectItemPageVo: the worker's project items that overlap the time. */
    private JsonElement projectTime(RpcCall call) {
        long workerId = WorkerRoutes.worker(store, call.longArg(0)).get("id").getAsLong();
        long from = call.longArg(1);
        long to = call.longArg(2);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : store.all(PROJECT_ITEMS)) {
            JsonElement worker = item.get("worker");
            Long owner = worker != null && worker.isJsonObject() ? number(worker.getAsJsonObject(), "id")
                    : number(item, "workerid");
            Long start = number(item, "startDate");
            Long end = number(item, "endDate");
            if (owner != null && owner == workerId && start != null && end != null && start <= to && end >= from) {
                JsonObject vo = new JsonObject();
                for (String field : new String[]{"id", "name", "note", "startDate", "endDate", "state",
                        "percentage", "projectid", "catalog"}) {
                    if (item.has(field)) {
                        vo.add(field, item.get(field).deepCopy());
                    }
                }
                found.add(vo);
            }
        }
        return Replies.page(found, 1, 0);
    }

    // Approval tasks.

    /**
     * An {@link Approvals} task for one approver or reader; in the inbox it counts from now
     * (addDate) and shows the item's own start (startDate).
     */
    private void openTask(int catalog, long oid, JsonObject approver, long applicant, String title, String note,
                          long startDate) {
        JsonObject task = Approvals.open(store, catalog, oid, number(approver, "uid"),
                number(approver, "hierarchy").intValue(), applicant, title, note);
        task.addProperty("addDate", number(task, "startDate"));
        task.addProperty("startDate", startDate);
    }

    // Summaries.

    /** data = JobDto {startDate, endDate, note, worker, days [{dayDate, note}], workers (readers)}. */
    private JsonObject addJob(Request request) {
        JsonObject dto;
        try {
            dto = new JsonParser().parse(request.required("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fault(400, "data is no JobDto");
        }
        JsonObject worker = WorkerRoutes.worker(store, number(dto, "worker"));
        long workerId = worker.get("id").getAsLong();
        JsonArray days = new JsonArray();
        for (JsonElement e : array(dto.get("days"))) {
            JsonObject d = e.getAsJsonObject();
            Long dayDate = number(d, "dayDate");
            String note = Store.text(d, "note");
            if (dayDate == null) {
                throw new Fault("a day without a date");
            }
            if (note == null || note.trim().isEmpty()) {
                throw new Fault("请填写每天的总结");
            }
            for (JsonObject other : store.findAll(JOBS, "worker", workerId)) {
                if (hasDay(other.getAsJsonArray("days"), "dayDate", dayDate)) {
                    throw new Fault(TimeText.date(dayDate) + "已提交过总结");
                }
            }
            JsonObject day = new JsonObject();
            day.addProperty("dayDate", dayDate);
            day.addProperty("note", note);
            days.add(day);
        }
        if (days.size() == 0) {
            throw new Fault("总结没有日期");
        }
        JsonArray readers = new JsonArray();
        for (JsonElement e : array(dto.get("workers"))) {
            Long uid = number(e.getAsJsonObject(), "id");
            WorkerRoutes.worker(store, uid);
            for (JsonElement r : readers) {
                if (Store.matches(r.getAsJsonObject(), "uid", uid)) {
                    throw new Fault("审批人不能重复");
                }
            }
            JsonObject reader = new JsonObject();
            reader.addProperty("uid", uid);
            Long hierarchy = number(e.getAsJsonObject(), "hierarchy");
            reader.addProperty("hierarchy", hierarchy == null ? readers.size() + 1 : hierarchy);
            readers.add(reader);
        }
        if (readers.size() == 0) {
            throw new Fault("请选择审批人");
        }
        JsonObject job = new JsonObject();
        job.addProperty("worker", workerId);
        Long start = number(dto, "startDate");
        Long end = number(dto, "endDate");
        job.addProperty("startDate", start == null ? number(days.get(0).getAsJsonObject(), "dayDate") : start);
        job.addProperty("endDate", end == null ? number(days.get(days.size() - 1).getAsJsonObject(), "dayDate") : end);
        String note = Store.text(dto, "note");
        job.addProperty("note", note != null && !note.isEmpty() ? note : joinNotes(days, "dayDate"));
        job.addProperty("addDate", System.currentTimeMillis());
        job.add("days", days);
        job.add("readers", readers);
        store.add(JOBS, job);
        for (JsonElement r : readers) {
            openTask(CATALOG_SUMMARY, job.get("id").getAsLong(), r.getAsJsonObject(), workerId, "工作总结",
                    job.get("note").getAsString(), number(job, "startDate"));
        }
        return done("提交成功");
    }

    private JsonObject job(Long id) {
        JsonObject job = id == null ? null : store.get(JOBS, id);
        if (job == null) {
            throw new Fault("没有这个总结");
        }
        return job;
    }

    /** The summary as JobVo / SummaryDetailBean: days and the readers (works) with their notes. */
    private JsonObject jobVo(JsonObject job) {
        JsonObject vo = Replies.ok(jobSimple(job));
        vo.add("days", job.getAsJsonArray("days").deepCopy());
        return vo;
    }

    private JsonObject jobSimple(JsonObject job) {
        JsonObject vo = new JsonObject();
        vo.addProperty("id", job.get("id").getAsLong());
        vo.addProperty("startDate", number(job, "startDate"));
        vo.addProperty("endDate", number(job, "endDate"));
        vo.addProperty("note", Store.text(job, "note"));
        vo.add("worker", workerSimple(number(job, "worker")));
        JsonArray works = new JsonArray();
        for (JsonElement e : job.getAsJsonArray("readers")) {
            long uid = number(e.getAsJsonObject(), "uid");
            JsonObject task = Approvals.ofApprover(store, CATALOG_SUMMARY, job.get("id").getAsLong(), uid);
            JsonObject viewer = new JsonObject();
            viewer.addProperty("id", uid);
            viewer.add("work", workerSimple(uid));
            viewer.addProperty("note", task == null ? "" : orEmpty(Store.text(task, "remark")));
            viewer.addProperty("state", Approvals.answer(task) == Approvals.AGREED ? 1 : 0);
            works.add(viewer);
        }
        vo.add("works", works);
        return vo;
    }

    /** workid, pageno, pagesize -> the worker's summaries, newest first. */
    private JsonObject jobPage(Request request) {
        long workerId = request.requiredLong("workid");
        List<JsonObject> jobs = store.findAll(JOBS, "worker", workerId);
        jobs.sort(Comparator.comparingLong((JsonObject j) -> number(j, "startDate")).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject job : jobs) {
            items.add(jobSimple(job));
        }
        return Replies.page(items, request.intParam("pageno", 1), request.intParam("pagesize", 0));
    }

    /** workid, min, max -> the days from min's to max's that the worker's summaries already hold. */
    private JsonObject jobDays(Request request) {
        return Replies.page(days(JOBS, "worker", request.requiredLong("workid"), "dayDate",
                request.requiredLong("min"), request.requiredLong("max")), 1, 0);
    }

    /** jobid, uid, note: a reader's comment, which agrees to their task: the summary is read by them. */
    private JsonObject commentJob(Request request) {
        JsonObject job = job(request.requiredLong("jobid"));
        long uid = request.requiredLong("uid");
        JsonObject task = Approvals.ofApprover(store, CATALOG_SUMMARY, job.get("id").getAsLong(), uid);
        if (task == null) {
            throw new Fault("您不是这份总结的查看人");
        }
        Approvals.decide(store, task.get("id").getAsLong(), uid, Approvals.AGREED, request.required("note"));
        return done("提交成功");
    }

    // Small helpers.

    /**
     * The days (copies of the entries of their "days" arrays) of the worker's plans or summaries
     * whose time field falls from min's day to max's day, in time order.
     */
    private List<JsonObject> days(String collection, String workerField, long workerId, String timeField,
            long min, long max) {
        long from = TimeText.dayStart(min);
        long to = TimeText.dayStart(max) + DAY;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : store.findAll(collection, workerField, workerId)) {
            for (JsonElement e : o.getAsJsonArray("days")) {
                long time = number(e.getAsJsonObject(), timeField);
                if (time >= from && time < to) {
                    found.add(e.getAsJsonObject().deepCopy());
                }
            }
        }
        found.sort(Comparator.comparingLong(d -> number(d, timeField)));
        return found;
    }

    /** WorkerSimple {id, name, avatar, job}. */
    private JsonObject workerSimple(Long id) {
        return WorkerRoutes.simple(id, WorkerRoutes.worker(store, id));
    }

    private static boolean hasDay(JsonArray days, String field, Long time) {
        if (days == null || time == null) {
            return false;
        }
        long day = TimeText.dayStart(time);
        for (JsonElement e : days) {
            Long t = number(e.getAsJsonObject(), field);
            if (t != null && TimeText.dayStart(t) == day) {
                return true;
            }
        }
        return false;
    }

    /** "weekday：note" lines of the days, for a plan or summary sent without a note. */
    private static String joinNotes(JsonArray days, String timeField) {
        StringBuilder text = new StringBuilder();
        for (JsonElement e : days) {
            JsonObject d = e.getAsJsonObject();
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(TimeText.weekday(number(d, timeField))).append('：').append(Store.text(d, "note"));
        }
        return text.toString();
    }

    private static JsonObject done(String msg) {
        JsonObject reply = Replies.ok();
        reply.addProperty("msg", msg);
        return reply;
    }

    private static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static Long number(JsonObject o, String field) {
        return Store.number(o, field);
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /** Calendar days in the server's time zone, as the app counts them. */
    static final class TimeText {
        private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        private TimeText() {
        }

        static long dayStart(long time) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            return c.getTimeInMillis();
        }

        static String weekday(long time) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time);
            return WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
        }

        static String date(long time) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time);
            return String.format("%d年%02d月%02d日", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                    c.get(Calendar.DAY_OF_MONTH));
        }
    }
}
