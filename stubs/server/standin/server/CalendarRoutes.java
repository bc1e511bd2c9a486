/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the calendar of a worker's
 * items (rest/task/month.htm, rest/task/pageday.htm, TaskApi.pageDay), memos (WorkerRemarksApi.*)
 * and notifications (NotificationApi.findNotificationsByUserId).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * State used: "remarks" (memos) {id, worker, begin, end (ms), note, addDate}; "notifications"
 * {id, type (2 dispatches, 3 company news), title, note, image, date (ms), workers (absent: for
 * everyone; else the ids of the workers it is for)}, from the seed; and, read only, the worker's
 * items of the other areas: SignRoutes' "signs" (workerId, signTime), LeaveRoutes' "leaves"
 * (worker, start, end), PlanRoutes' "plans" (workerid, star, end) and "jobs" (summaries: worker,
 * startDate, endDate), ProjectRoutes' "projects" (workerid, startDate, endDate; also the projects
 * where one of the "projectItems" is the worker's).
 * <p>
 * A day holds an item when the item's time falls on it, or its span (start to end) covers it.
 * Days are those of the server's time zone. The month views list the days that hold items as
 * CalendarVo {day (ms, the day's start)}; a day's items are Works {signs, workRemarks, leaves,
 * projects, reportingdays (plans), jobs (summaries)}, the last four as WorkerInfo {id, catalog
 * (1 leave, 2 summary, 3 project, 4 plan: what the app opens for it), note, worker}.
 */
public class CalendarRoutes implements Routes.Area {

    public static final String REMARKS = "remarks";
    public static final String NOTIFICATIONS = "notifications";

    public static final int LEAVE = 1;
    public static final int SUMMARY = 2;
    public static final int PROJECT = 3;
    public static final int PLAN = 4;

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/task/month.htm", request -> month(request.requiredLong("uid"),
                request.intParam("year", 0), request.intParam("month", 0), false));
        routes.rest("rest/task/pageday.htm", request -> works(request.requiredLong("workdid"),
                request.requiredLong("time")));
        routes.rpc("TaskApi.pageDay", 2, call -> works(call.longArg(0), call.longArg(1)));
        routes.rpc("WorkerRemarksApi.month", 3, call -> month(call.longArg(0),
                orZero(call.intArg(1)), orZero(call.intArg(2)), true));
        routes.rpc("WorkerRemarksApi.day", 2, call -> remarksOfDay(call.longArg(0), call.longArg(1)));
        routes.rpc("WorkerRemarksApi.delete", 2, call -> deleteRemark(call.longArg(0), call.longArg(1)));
        routes.rpc("WorkerRemarksApi.add", 1, call -> addRemark(call.objectArg(0)));
        routes.rpc("NotificationApi.findNotificationsByUserId", 4, call -> notifications(call.longArg(0),
                call.intArg(1), call.intArg(2), call.intArg(3)));
        routes.rpc("NotificationApi.findNotificationsByUserId", 3, call -> notifications(call.longArg(0),
                call.intArg(1), call.intArg(2), null));
    }

    /**
     * The days of a month (1-12) that hold the worker's items (only memos when memosOnly), as
     * PageCalendarVo {list:[{day}]}.
     */
    private JsonObject month(Long uid, int year, int month, boolean memosOnly) {
        WorkerRoutes.worker(store, uid);
        if (month < 1 || month > 12) {
            throw new Fault(400, "no month " + month);
        }
        List<JsonElement> days = new ArrayList<>();
        YearMonth ym = YearMonth.of(year, month);
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            LocalDate day = ym.atDay(d);
            boolean held = !remarksOn(uid, day).isEmpty();
            if (!held && !memosOnly) {
                JsonObject works = worksOn(uid, day);
                for (String list : new String[]{"signs", "leaves", "projects", "reportingdays", "jobs"}) {
                    held |= works.getAsJsonArray(list).size() > 0;
                }
            }
            if (held) {
                JsonObject vo = new JsonObject();
                vo.addProperty("day", start(day));
                days.add(vo);
            }
        }
        return Replies.list(days);
    }

    /** The worker's items on the day of time, as Works. */
    private JsonObject works(Long uid, Long time) {
        WorkerRoutes.worker(store, uid);
        if (time == null) {
            throw new Fault(400, "missing time");
        }
        return Replies.ok(worksOn(uid, dayOf(time)));
    }

    private JsonObject worksOn(long uid, LocalDate day) {
        JsonObject works = new JsonObject();
        JsonArray signs = new JsonArray();
        for (JsonObject sign : store.find(SignRoutes.SIGNS, s -> Store.matches(s, "workerId", uid)
                && on(Store.number(s, "signTime"), day))) {
            signs.add(SignRoutes.signVo(store, sign));
        }
        works.add("signs", signs);
        JsonArray remarks = new JsonArray();
        for (JsonObject remark : remarksOn(uid, day)) {
            remarks.add(remarkVo(remark));
        }
        works.add("workRemarks", remarks);
        JsonArray leaves = new JsonArray();
        for (JsonObject leave : store.find(LeaveRoutes.LEAVES, l -> Store.matches(l, "worker", uid)
                && covers(l, "start", "end", day))) {
            leaves.add(info(leave, LEAVE, Store.text(leave, "note"), uid));
        }
        works.add("leaves", leaves);
        JsonArray projects = new JsonArray();
        for (JsonObject project : store.find(ProjectRoutes.PROJECTS, p -> takesPart(p, uid)
                && covers(p, "startDate", "endDate", day))) {
            projects.add(info(project, PROJECT, Store.text(project, "note"), uid));
        }
        works.add("projects", projects);
        JsonArray plans = new JsonArray();
        for (JsonObject plan : store.find(PlanRoutes.PLANS, p -> Store.matches(p, "workerid", uid)
                && covers(p, "star", "end", day))) {
            plans.add(info(plan, PLAN, Store.text(plan, "note"), uid));
        }
        works.add("reportingdays", plans);
        JsonArray jobs = new JsonArray();
        for (JsonObject job : store.find(PlanRoutes.JOBS, j -> Store.matches(j, "worker", uid)
                && covers(j, "startDate", "endDate", day))) {
            jobs.add(info(job, SUMMARY, Store.text(job, "note"), uid));
        }
        works.add("jobs", jobs);
        return works;
    }

    /** The sponsor of the project, or the worker of one of its task items. */
    private boolean takesPart(JsonObject project, long uid) {
        if (Store.matches(project, "workerid", uid)) {
            return true;
        }
        Long id = Store.number(project, "id");
        for (JsonObject item : store.findAll(TaskRoutes.PROJECT_ITEMS, "projectid", id)) {
            JsonElement worker = item.get("worker");
            if (worker != null && (worker.isJsonObject() ? Store.matches(worker.getAsJsonObject(), "id", uid)
                    : Store.matches(item, "worker", uid))) {
                return true;
            }
        }
        return false;
    }

    /** WorkerInfo {id, catalog, note, worker {id, name, avatar, job}}. */
    private JsonObject info(JsonObject item, int catalog, String note, long uid) {
        JsonObject worker = WorkerRoutes.worker(store, uid);
        JsonObject simple = new JsonObject();
        simple.add("id", worker.get("id"));
        simple.addProperty("name", Store.text(worker, "name"));
        simple.addProperty("avatar", Store.text(worker, "avatar"));
        simple.addProperty("job", Store.text(worker, "job"));
        JsonObject vo = new JsonObject();
        vo.add("id", item.get("id"));
        vo.addProperty("catalog", catalog);
        vo.addProperty("note", note == null ? "" : note);
        vo.add("worker", simple);
        return vo;
    }

    // Memos.

    /** The worker's memos that begin on the day, earliest first. */
    private List<JsonObject> remarksOn(long uid, LocalDate day) {
        List<JsonObject> remarks = store.find(REMARKS, r -> Store.matches(r, "worker", uid)
                && on(Store.number(r, "begin"), day));
        remarks.sort(Comparator.comparing(r -> Store.number(r, "begin")));
        return remarks;
    }

    /** WorkerRemarksSimple {id, begin, end, note}. */
    private static JsonObject remarkVo(JsonObject remark) {
        JsonObject vo = new JsonObject();
        for (String field : new String[]{"id", "begin", "end", "note"}) {
            vo.add(field, remark.get(field));
        }
        return vo;
    }

    /** The worker's memos of the day of time, as WorkerRemarksSimplePageVo {list}. */
    private JsonObject remarksOfDay(Long uid, Long time) {
        WorkerRoutes.worker(store, uid);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject remark : remarksOn(uid, dayOf(time == null ? System.currentTimeMillis() : time))) {
            list.add(remarkVo(remark));
        }
        return Replies.list(list);
    }

    /** WorkerRemarksDto {worker, begin, end, note}: kept when the note is given and end is after begin. */
    private JsonObject addRemark(JsonObject dto) {
        Long worker = Store.number(dto, "worker");
        WorkerRoutes.worker(store, worker);
        String note = Store.text(dto, "note");
        Long begin = Store.number(dto, "begin");
        Long end = Store.number(dto, "end");
        if (note == null || note.trim().isEmpty()) {
            throw new Fault("the memo is empty");
        }
        if (begin == null || end == null || end <= begin) {
            throw new Fault("the memo must end after it begins");
        }
        JsonObject remark = new JsonObject();
        remark.addProperty("worker", worker);
        remark.addProperty("begin", begin);
        remark.addProperty("end", end);
        remark.addProperty("note", note.trim());
        remark.addProperty("addDate", System.currentTimeMillis());
        JsonObject kept = store.add(REMARKS, remark);
        JsonObject reply = Replies.ok();
        reply.add("id", kept.get("id"));
        return reply;
    }

    /** Deletes one of the worker's own memos. */
    private JsonObject deleteRemark(Long uid, Long id) {
        JsonObject remark = id == null ? null : store.get(REMARKS, id);
        if (remark == null || !Store.matches(remark, "worker", uid)) {
            throw new Fault("no memo " + id + " of worker " + uid);
        }
        store.remove(REMARKS, id);
        return Replies.ok();
    }

    // Notifications.

    /** A page (from 1) of the notifications of that type (all types when null) for the worker, newest first. */
    private JsonObject notifications(Long uid, Integer page, Integer size, Integer type) {
        WorkerRoutes.worker(store, uid);
        List<JsonObject> found = store.find(NOTIFICATIONS, n -> (type == null || Store.matches(n, "type", type))
                && isFor(n, uid));
        found.sort(Comparator.comparing((JsonObject n) -> orZero(Store.number(n, "date"))).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : found) {
            JsonObject vo = new JsonObject();
            for (String field : new String[]{"id", "title", "note", "image", "date", "type"}) {
                if (n.has(field)) {
                    vo.add(field, n.get(field));
                }
            }
            list.add(vo);
        }
        return Replies.page(list, page == null ? 1 : page, size == null ? 0 : size);
    }

    private static boolean isFor(JsonObject notification, long uid) {
        JsonElement workers = notification.get("workers");
        if (workers == null || !workers.isJsonArray()) {
            return true;
        }
        for (JsonElement w : workers.getAsJsonArray()) {
            if (w.isJsonPrimitive() && w.getAsLong() == uid) {
                return true;
            }
        }
        return false;
    }

    // Days.

    private static boolean on(Long time, LocalDate day) {
        return time != null && dayOf(time).equals(day);
    }

    /** Whether the span from the start field to the end field (either alone: that day) covers the day. */
    private static boolean covers(JsonObject item, String startField, String endField, LocalDate day) {
        Long start = Store.number(item, startField);
        Long end = Store.number(item, endField);
        if (start == null && end == null) {
            return false;
        }
        LocalDate first = dayOf(start != null ? start : end);
        LocalDate last = dayOf(end != null ? end : start);
        return !day.isBefore(first) && !day.isAfter(last);
    }

    private static LocalDate dayOf(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static long start(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static int orZero(Integer value) {
        return value == null ? 0 : value;
    }

    private static long orZero(Long value) {
        return value == null ? 0 : value;
    }
}
