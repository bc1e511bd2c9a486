/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: meetings and meeting groups,
 * REST rest/meeting/*.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Meetings. State used: "meetingTypes" {id, value, name} from the seed; "meetingGroups": what the
 * app sent to addgroup.htm {name, wid (the owner), workerId: [members]}; "meetings": what the app
 * sent to addmeeting.htm (an UpAddMeeting: meetingType, theme, topics, addrress, startDate
 * "yyyy-MM-dd HH:mm", summaryState, summaryDate, workerId the initiator, meetingHost, summary the
 * minutes taker, part and ccto the ids of participants and copies) with addDate, "replies"
 * {workerId: {partState, reason, date}}, "comments" [{workerId, notes, date}], "cancelled",
 * "ended", and the minutes (conclusion, summaryWorker, summaryaddDate); its fid names its files,
 * records of "meetingFiles" {name, fileUrl (the path the bytes are served under)} kept from
 * upload.htm.
 * <p>
 * A meeting's state: 3 cancelled, 2 ended, else 1 once its start time has come, else 0 booked.
 * A participant's partState: 1 joins, 0 does not, 2 has not answered yet. The details carry the
 * meeting's id as uuid too, which the answer is sent back with.
 */
public class MeetingRoutes implements Routes.Area {

    public static final String TYPES = "meetingTypes";
    public static final String GROUPS = "meetingGroups";
    public static final String MEETINGS = "meetings";
    public static final String FILES = "meetingFiles";

    public static final int BOOKED = 0;
    public static final int RUNNING = 1;
    public static final int ENDED = 2;
    public static final int CANCELLED = 3;
    public static final int NO_ANSWER = 2;

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/meeting/typelist.htm", request -> Replies.list(types()));
        routes.rest("rest/meeting/grouplist.htm", this::groupList);
        routes.rest("rest/meeting/addgroup.htm", this::addGroup);
        routes.rest("rest/meeting/updategroup.htm", this::updateGroup);
        routes.rest("rest/meeting/upload.htm", this::upload);
        routes.rest("rest/meeting/addmeeting.htm", this::addMeeting);
        routes.rest("rest/meeting/meetinglist.htm", this::meetingList);
        routes.rest("rest/meeting/meetingdetail.htm", this::detail);
        routes.rest("rest/meeting/partlist.htm", this::partList);
        routes.rest("rest/meeting/reply.htm", this::reply);
        routes.rest("rest/meeting/addcomment.htm", this::addComment);
        routes.rest("rest/meeting/addsummary.htm", this::addSummary);
        routes.rest("rest/meeting/cancel.htm", request -> close(request, "cancelled"));
        routes.rest("rest/meeting/end.htm", request -> close(request, "ended"));
    }

    private List<JsonObject> types() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject type : store.all(TYPES)) {
            JsonObject item = new JsonObject();
            item.add("value", type.get("value"));
            item.add("name", type.get("name"));
            list.add(item);
        }
        return list;
    }

    /** wid -> the groups that worker made, each with its members as WorkersBean. */
    private JsonObject groupList(Request request) {
        long wid = request.requiredLong("wid");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject group : store.findAll(GROUPS, "wid", wid)) {
            JsonObject item = new JsonObject();
            item.add("id", group.get("id"));
            item.add("name", group.get("name"));
            item.add("workers", workers(group.getAsJsonArray("workerId")));
            list.add(item);
        }
        return Replies.list(list);
    }

    /** JSON AddUpMeetingBean {name, wid, workerId} -> a new group, kept as sent. */
    private JsonObject addGroup(Request request) {
        JsonObject sent = request.json();
        WorkerRoutes.worker(store, Store.number(sent, "wid"));
        checkGroup(sent);
        JsonObject group = sent.deepCopy();
        group.remove("id");
        store.add(GROUPS, group);
        JsonObject reply = Replies.error(0, "分组成功");
        reply.add("id", group.get("id"));
        return reply;
    }

    /** JSON UpDataMeetingGroupBean {name, id, workerId} -> the group's new name and members. */
    private JsonObject updateGroup(Request request) {
        JsonObject sent = request.json();
        JsonObject group = existing(GROUPS, Store.number(sent, "id"), "no meeting group");
        checkGroup(sent);
        group.add("name", sent.get("name"));
        group.add("workerId", sent.get("workerId").deepCopy());
        return Replies.error(0, "修改成功");
    }

    private void checkGroup(JsonObject sent) {
        String name = Store.text(sent, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new Fault("分组名称不能为空");
        }
        JsonElement members = sent.get("workerId");
        if (members == null || !members.isJsonArray() || members.getAsJsonArray().size() == 0) {
            throw new Fault("分组人员不能为空");
        }
        workers(members.getAsJsonArray());
    }

    /**
     * JSON UpAddMeeting -> a new meeting (id 0) or the initiator's changes to one (id of a booked
     * meeting). Type, theme, start time, host and participants are needed.
     */
    private JsonObject addMeeting(Request request) {
        JsonObject sent = request.json();
        WorkerRoutes.worker(store, Store.number(sent, "workerId"));
        if (store.findFirst(TYPES, "value", Store.number(sent, "meetingType")) == null) {
            throw new Fault("no meeting type " + Store.text(sent, "meetingType"));
        }
        String theme = Store.text(sent, "theme");
        if (theme == null || theme.trim().isEmpty()) {
            throw new Fault("会议主题不能为空");
        }
        start(sent);
        WorkerRoutes.worker(store, Store.number(sent, "meetingHost"));
        JsonElement part = sent.get("part");
        if (part == null || !part.isJsonArray() || part.getAsJsonArray().size() == 0) {
            throw new Fault("参会人员不能为空");
        }
        workers(part.getAsJsonArray());
        files(sent);
        Long id = Store.number(sent, "id");
        if (id != null && id != 0) {
            JsonObject meeting = existing(MEETINGS, id, "no meeting");
            if (!Store.matches(meeting, "workerId", Store.number(sent, "workerId"))) {
                throw new Fault("只有发起人可以修改会议");
            }
            if (state(meeting) >= ENDED) {
                throw new Fault("会议已结束，不能修改");
            }
            for (String field : sent.keySet()) {
                if (!field.equals("id")) {
                    meeting.add(field, sent.get(field).deepCopy());
                }
            }
            return Replies.error(0, "修改成功");
        }
        JsonObject meeting = sent.deepCopy();
        meeting.remove("id");
        meeting.addProperty("addDate", format(new Date(), "yyyy-MM-dd HH:mm"));
        meeting.add("replies", new JsonObject());
        meeting.add("comments", new JsonArray());
        store.add(MEETINGS, meeting);
        JsonObject reply = Replies.error(0, "发起成功");
        reply.add("id", meeting.get("id"));
        return reply;
    }

    /**
     * wid, keyword, typeId (-1 all), startTime and endTime (ms, 0 none), page, size -> one page
     * (newest first) of the meetings the worker started, hosts, takes part in or has a copy of,
     * whose theme, topics or address hold the keyword and which start within the times.
     */
    private JsonObject meetingList(Request request) {
        long wid = request.requiredLong("wid");
        String keyword = request.param("keyword", "").trim();
        int typeId = request.intParam("typeId", -1);
        long from = request.longParam("startTime") == null ? 0 : request.longParam("startTime");
        long to = request.longParam("endTime") == null ? 0 : request.longParam("endTime");
        List<JsonObject> found = store.find(MEETINGS, m -> concerns(m, wid)
                && (keyword.isEmpty() || contains(m, "theme", keyword) || contains(m, "topics", keyword)
                || contains(m, "addrress", keyword))
                && (typeId == -1 || Store.matches(m, "meetingType", typeId))
                && (from == 0 || start(m) >= from)
                && (to == 0 || start(m) < to + 86400000L));
        Collections.reverse(found);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject meeting : found) {
            items.add(listItem(meeting));
        }
        return Replies.page(items, request.intParam("page", 1), request.intParam("size", 10));
    }

    /** id -> the meeting as MeetingDetailBean, with its people, counts, comments and minutes. */
    private JsonObject detail(Request request) {
        JsonObject meeting = existing(MEETINGS, request.requiredLong("id"), "no meeting");
        JsonObject reply = Replies.ok();
        JsonObject type = store.findFirst(TYPES, "value", Store.number(meeting, "meetingType"));
        reply.addProperty("id", String.valueOf(meeting.get("id").getAsLong()));
        reply.addProperty("uuid", String.valueOf(meeting.get("id").getAsLong()));
        reply.addProperty("meetingType", Store.text(type, "name"));
        reply.addProperty("typeId", Store.number(meeting, "meetingType"));
        for (String field : new String[]{"theme", "topics", "addrress", "startDate", "summaryDate", "conclusion",
                "summaryaddDate"}) {
            reply.add(field, meeting.get(field));
        }
        reply.addProperty("summaryState", orZero(Store.number(meeting, "summaryState")));
        counts(meeting, reply);
        reply.addProperty("state", state(meeting));
        reply.add("worker", workerBean(Store.number(meeting, "workerId")));
        reply.add("meetingHost", workerBean(Store.number(meeting, "meetingHost")));
        if (Store.number(meeting, "summary") != null && Store.number(meeting, "summary") != 0) {
            reply.add("summary", workerBean(Store.number(meeting, "summary")));
        }
        if (Store.number(meeting, "summaryWorker") != null) {
            reply.add("summaryPerson", workerBean(Store.number(meeting, "summaryWorker")));
        }
        reply.add("participants", workers(ids(meeting, "part")));
        reply.add("ccto", workers(ids(meeting, "ccto")));
        reply.add("uploadSummary", new JsonArray());
        reply.add("uploadMdata", files(meeting));
        JsonArray comments = new JsonArray();
        for (JsonElement e : meeting.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject comment = new JsonObject();
            comment.add("commentPerson", workerBean(Store.number(c, "workerId")));
            comment.add("commentaddDate", c.get("date"));
            comment.add("commentNotes", c.get("notes"));
            comments.add(comment);
        }
        reply.add("comments", comments);
        return reply;
    }

    /** Multipart files (field "files") -> each kept as a meeting file; their records (with id). */
    private JsonObject upload(Request request) {
        List<JsonObject> list = new ArrayList<>();
        for (Request.Upload upload : request.uploads()) {
            if ("files".equals(upload.field)) {
                JsonObject file = new JsonObject();
                file.addProperty("name", upload.filename);
                file.addProperty("fileUrl", FileRoutes.keep(store, upload));
                store.add(FILES, file);
                list.add(fileBean(file));
            }
        }
        if (list.isEmpty()) {
            throw new Fault(400, "no file in the upload");
        }
        return Replies.list(list);
    }

    /** The files the meeting's fid names, as MeetingFile {id, name, type, fileUrl}; a Fault for an unknown id. */
    private JsonArray files(JsonObject meeting) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids(meeting, "fid")) {
            list.add(fileBean(existing(FILES, id.getAsLong(), "no meeting file")));
        }
        return list;
    }

    /** type from the name's ending: img, pdf, word, ppt, excel, else the ending itself ("file" without one). */
    private static JsonObject fileBean(JsonObject file) {
        String name = Store.text(file, "name") == null ? "" : Store.text(file, "name");
        String ending = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "file";
        String type = ending.matches("jpe?g|png|gif|bmp|webp") ? "img" : ending.matches("docx?") ? "word"
                : ending.matches("pptx?") ? "ppt" : ending.matches("xlsx?") ? "excel" : ending;
        JsonObject bean = new JsonObject();
        bean.addProperty("id", String.valueOf(file.get("id").getAsLong()));
        bean.addProperty("name", name);
        bean.addProperty("type", type);
        bean.add("fileUrl", file.get("fileUrl"));
        return bean;
    }

    /** id -> the participants with their answers (JoinMeetingBean). */
    private JsonObject partList(Request request) {
        JsonObject meeting = existing(MEETINGS, request.requiredLong("id"), "no meeting");
        JsonObject replies = meeting.getAsJsonObject("replies");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids(meeting, "part")) {
            JsonObject answer = replies.getAsJsonObject(id.getAsString());
            JsonObject item = new JsonObject();
            item.add("workerSimple", workerBean(id.getAsLong()));
            item.addProperty("partState", answer == null ? NO_ANSWER : Store.number(answer, "partState"));
            item.addProperty("reason", answer == null ? "" : Store.text(answer, "reason"));
            item.addProperty("date", answer == null ? "" : Store.text(answer, "date"));
            list.add(item);
        }
        return Replies.list(list);
    }

    /** id, wid (a participant), partState (1 or 0), reason -> the participant's answer. */
    private JsonObject reply(Request request) {
        JsonObject meeting = existing(MEETINGS, request.requiredLong("id"), "no meeting");
        long wid = request.requiredLong("wid");
        if (!has(ids(meeting, "part"), wid)) {
            throw new Fault("你不是参会人员");
        }
        if (state(meeting) >= ENDED) {
            throw new Fault("会议已结束");
        }
        int partState = request.intParam("partState", -1);
        if (partState != 0 && partState != 1) {
            throw new Fault(400, "partState must be 0 or 1");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("partState", partState);
        answer.addProperty("reason", request.param("reason", ""));
        answer.addProperty("date", format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        meeting.getAsJsonObject("replies").add(String.valueOf(wid), answer);
        return Replies.ok();
    }

    /** id, wid, notes -> a comment of a worker the meeting concerns. */
    private JsonObject addComment(Request request) {
        JsonObject meeting = existing(MEETINGS, request.requiredLong("id"), "no meeting");
        long wid = request.requiredLong("wid");
        if (!concerns(meeting, wid)) {
            throw new Fault("你不是参会人员");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("workerId", wid);
        comment.addProperty("notes", request.required("notes"));
        comment.addProperty("date", format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        meeting.getAsJsonArray("comments").add(comment);
        return Replies.error(0, "评论成功");
    }

    /** mid, workerId, conclusion -> the minutes; by the initiator, the host or the minutes taker. */
    private JsonObject addSummary(Request request) {
        JsonObject meeting = existing(MEETINGS, request.requiredLong("mid"), "no meeting");
        long wid = request.requiredLong("workerId");
        if (!Store.matches(meeting, "workerId", wid) && !Store.matches(meeting, "meetingHost", wid)
                && !Store.matches(meeting, "summary", wid)) {
            throw new Fault("你不能上传该会议的纪要");
        }
        if (state(meeting) == CANCELLED) {
            throw new Fault("会议已取消");
        }
        meeting.addProperty("conclusion", request.required("conclusion"));
        meeting.addProperty("summaryWorker", wid);
        meeting.addProperty("summaryaddDate", format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        return Replies.error(0, "提交成功");
    }

    /** id, wid (the initiator) -> the meeting cancelled or ended, if it is still booked or running. */
    private JsonObject close(Request request, String flag) {
        JsonObject meeting = existing(MEETINGS, request.requiredLong("id"), "no meeting");
        if (!Store.matches(meeting, "workerId", request.requiredLong("wid"))) {
            throw new Fault("只有发起人可以操作");
        }
        if (state(meeting) >= ENDED) {
            throw new Fault("会议已结束");
        }
        meeting.addProperty(flag, true);
        return Replies.ok();
    }

    private JsonObject listItem(JsonObject meeting) {
        JsonObject item = new JsonObject();
        JsonObject type = store.findFirst(TYPES, "value", Store.number(meeting, "meetingType"));
        JsonObject worker = store.get(WorkerRoutes.WORKERS, orZero(Store.number(meeting, "workerId")));
        item.add("id", meeting.get("id"));
        item.addProperty("workerId", orZero(Store.number(meeting, "workerId")));
        JsonObject w = new JsonObject();
        w.add("id", worker.get("id"));
        w.add("name", worker.get("name"));
        w.add("avatar", worker.get("avatar"));
        w.add("job", worker.get("job"));
        item.add("worker", w);
        item.addProperty("meetingType", Store.text(type, "name"));
        for (String field : new String[]{"addDate", "theme", "addrress", "startDate"}) {
            item.add(field, meeting.get(field));
        }
        counts(meeting, item);
        item.addProperty("state", state(meeting));
        return item;
    }

    /** part (joining), nupart (not joining), notdo (no answer), count (participants). */
    private void counts(JsonObject meeting, JsonObject into) {
        JsonObject replies = meeting.getAsJsonObject("replies");
        int part = 0;
        int nupart = 0;
        JsonArray people = ids(meeting, "part");
        for (JsonElement id : people) {
            JsonObject answer = replies.getAsJsonObject(id.getAsString());
            if (answer != null && Store.matches(answer, "partState", 1)) {
                part++;
            } else if (answer != null) {
                nupart++;
            }
        }
        into.addProperty("part", part);
        into.addProperty("partdo", part);
        into.addProperty("nupart", nupart);
        into.addProperty("notdo", people.size() - part - nupart);
        into.addProperty("count", people.size());
        into.addProperty("partPsoner", people.size());
    }

    private int state(JsonObject meeting) {
        if (meeting.has("cancelled")) {
            return CANCELLED;
        }
        if (meeting.has("ended")) {
            return ENDED;
        }
        return System.currentTimeMillis() >= start(meeting) ? RUNNING : BOOKED;
    }

    private static long start(JsonObject meeting) {
        String text = Store.text(meeting, "startDate");
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new Fault("开始时间不对: " + text);
        }
    }

    /** Whether the meeting concerns the worker: initiator, host, minutes taker, participant or copy. */
    private static boolean concerns(JsonObject meeting, long wid) {
        return Store.matches(meeting, "workerId", wid) || Store.matches(meeting, "meetingHost", wid)
                || Store.matches(meeting, "summary", wid) || has(ids(meeting, "part"), wid)
                || has(ids(meeting, "ccto"), wid);
    }

    private static boolean contains(JsonObject meeting, String field, String keyword) {
        String text = Store.text(meeting, field);
        return text != null && text.contains(keyword);
    }

    private static JsonArray ids(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static boolean has(JsonArray ids, long id) {
        for (JsonElement e : ids) {
            if (e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    /** The workers of those ids as the app's WorkersBean; a Fault for an unknown id. */
    private JsonArray workers(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            list.add(workerBean(id.getAsLong()));
        }
        return list;
    }

    /** WorkersBean: id, name, avatar, phone, tag (the job), companyName. */
    private JsonObject workerBean(Long id) {
        JsonObject worker = WorkerRoutes.worker(store, id);
        JsonObject bean = new JsonObject();
        bean.add("id", worker.get("id"));
        bean.add("name", worker.get("name"));
        bean.add("avatar", worker.get("avatar"));
        bean.add("phone", worker.get("phone"));
        bean.add("tag", worker.get("job"));
        bean.addProperty("companyName", WorkerRoutes.organizationName(store, Store.number(worker, "companyid")));
        return bean;
    }

    private JsonObject existing(String collection, Long id, String what) {
        JsonObject o = id == null ? null : store.get(collection, id);
        if (o == null) {
            throw new Fault(400, what + " " + id);
        }
        return o;
    }

    private static long orZero(Long n) {
        return n == null ? 0 : n;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
