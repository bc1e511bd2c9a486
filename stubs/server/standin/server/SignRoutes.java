/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the sign-in area, REST
 * rest/sign/*, the company search rest/company/searchforkey.htm, RPC UserSignApi.* and AdApi.list.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sign-in and attendance. State used: "signSettings" {id, companyid, lat, lng, radius (metres),
 * address, giftTip} (seed: where each company signs in), "signs" {id, workerId, signTime (ms),
 * lat, lng, address, desc, imgPath, projectId, enterpriseId, enterpriseName, signType (0 at the
 * office, 1 remote)}, "ads" {id, path, title} (seed), "projects" {id, name or note, worker,
 * members} (read only), "workers" and "organizations".
 * Days are those of the server's time zone. A worker's continuous days are the run of days with a
 * sign that ends today, or yesterday while today has none yet.
 */
public class SignRoutes implements Routes.Area {

    public static final String SETTINGS = "signSettings";
    public static final String SIGNS = "signs";
    public static final String ADS = "ads";
    public static final String PROJECTS = "projects";

    /** One ad a page: the app shows one ad at a time. */
    private static final int AD_PAGE_SIZE = 1;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/sign/display.htm", request -> display(request.requiredLong("uid")));
        routes.rest("rest/sign/add.htm", this::signAtOffice);
        routes.rest("rest/sign/record.htm", request -> record(request.requiredLong("uid"),
                request.requiredLong("date")));
        routes.rest("rest/company/searchforkey.htm", this::searchCompanies);
        routes.rpc("UserSignApi.display", 1, call -> display(call.longArg(0)));
        routes.rpc("UserSignApi.sign", 1, call -> signRemote(call.objectArg(0)));
        routes.rpc("UserSignApi.signRecord", 2, call -> record(call.longArg(0), call.longArg(1)));
        routes.rpc("UserSignApi.todaySignRank", 3, call -> todayRank(call.longArg(0),
                orOne(call.intArg(1)), orOne(call.intArg(2))));
        routes.rpc("UserSignApi.serialSignRank", 3, call -> serialRank(call.longArg(0),
                orOne(call.intArg(1)), orOne(call.intArg(2))));
        routes.rpc("UserSignApi.userProjects", 4, call -> userProjects(call.longArg(0),
                call.stringArg(1), orOne(call.intArg(2)), orOne(call.intArg(3))));
        routes.rpc("AdApi.list", 2, call -> Replies.page(store.all(ADS), orOne(call.intArg(1)), AD_PAGE_SIZE));
    }

    /** uid -> SignDisplayVo: the company's place and radius, the worker's continuous days, tips. */
    private JsonObject display(Long uid) {
        JsonObject worker = WorkerRoutes.worker(store, uid);
        JsonObject place = placeOf(worker);
        JsonObject vo = Replies.ok();
        vo.add("lat", place.get("lat"));
        vo.add("lng", place.get("lng"));
        vo.add("radius", place.get("radius"));
        long id = worker.get("id").getAsLong();
        vo.addProperty("serialSignCount", serialCount(id));
        vo.addProperty("giftTip", Store.text(place, "giftTip"));
        vo.addProperty("noSignTip", signsOn(id, today()).isEmpty() ? "今日还未签到" : null);
        return vo;
    }

    /** uid, lat, lng, address, enterpriseName, signType: kept when the point is inside the radius. */
    private JsonObject signAtOffice(Request request) {
        JsonObject worker = WorkerRoutes.worker(store, request.requiredLong("uid"));
        JsonObject place = placeOf(worker);
        double lat = number(request.required("lat"), "lat");
        double lng = number(request.required("lng"), "lng");
        double distance = distanceMeters(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
        if (distance >= place.get("radius").getAsDouble()) {
            throw new Fault(2, "不在签到范围内: " + Math.round(distance) + " 米");
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("workerId", worker.get("id").getAsLong());
        sign.addProperty("signTime", System.currentTimeMillis());
        sign.addProperty("lat", lat);
        sign.addProperty("lng", lng);
        sign.addProperty("address", request.param("address"));
        sign.addProperty("enterpriseName", request.param("enterpriseName"));
        sign.addProperty("signType", request.intParam("signType", 0));
        store.add(SIGNS, sign);
        return Replies.ok();
    }

    /** SignDto -> kept as a sign of its worker, wherever it was made. */
    private JsonObject signRemote(JsonObject dto) {
        JsonObject worker = WorkerRoutes.worker(store, Store.number(dto, "uid"));
        if (Store.text(dto, "lat") == null || Store.text(dto, "lng") == null) {
            throw new Fault("签到位置不能为空");
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("workerId", worker.get("id").getAsLong());
        sign.addProperty("signTime", System.currentTimeMillis());
        for (String field : new String[]{"lat", "lng", "address", "desc", "imgPath", "projectId",
                "enterpriseId", "enterpriseName", "signType"}) {
            JsonElement value = dto.get(field);
            if (value != null && !value.isJsonNull()) {
                sign.add(field, value.deepCopy());
            }
        }
        store.add(SIGNS, sign);
        return Replies.ok();
    }

    /** The worker's signs on the day of the given moment, in time order, as UserSignPageVo. */
    private JsonObject record(Long uid, Long moment) {
        long id = WorkerRoutes.worker(store, uid).get("id").getAsLong();
        LocalDate day = Instant.ofEpochMilli(moment == null ? System.currentTimeMillis() : moment)
                .atZone(zone()).toLocalDate();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sign : signsOn(id, day)) {
            list.add(signVo(store, sign));
        }
        return Replies.page(list, 1, 0);
    }

    /** UserSignVo {signTime, signAddress, lat, lng, photo, desc, signType, tag, project} (also the calendar's). */
    static JsonObject signVo(Store store, JsonObject sign) {
        JsonObject vo = new JsonObject();
        vo.add("signTime", sign.get("signTime"));
        String address = Store.text(sign, "address");
        vo.addProperty("signAddress", address);
        vo.add("lat", sign.get("lat"));
        vo.add("lng", sign.get("lng"));
        vo.addProperty("photo", Store.text(sign, "imgPath"));
        String desc = Store.text(sign, "desc");
        vo.addProperty("desc", desc != null ? desc : address);
        Long type = Store.number(sign, "signType");
        vo.addProperty("signType", type == null ? 0 : type);
        String enterprise = Store.text(sign, "enterpriseName");
        vo.addProperty("tag", enterprise != null ? enterprise : type != null && type == 1 ? "外勤" : "内勤");
        Long projectId = Store.number(sign, "projectId");
        vo.addProperty("project", projectId == null ? null : projectName(store.get(PROJECTS, projectId)));
        return vo;
    }

    /** The company's workers with a sign today, earliest first: {name, avatar, date, address}. */
    private JsonObject todayRank(Long uid, int page, int size) {
        JsonObject me = WorkerRoutes.worker(store, uid);
        List<JsonObject> firsts = new ArrayList<>();
        for (JsonObject worker : colleagues(me)) {
            List<JsonObject> signs = signsOn(worker.get("id").getAsLong(), today());
            if (!signs.isEmpty()) {
                firsts.add(signs.get(0));
            }
        }
        firsts.sort(Comparator.comparingLong(s -> s.get("signTime").getAsLong()));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sign : firsts) {
            JsonObject worker = store.get(WorkerRoutes.WORKERS, sign.get("workerId").getAsLong());
            JsonObject vo = new JsonObject();
            vo.addProperty("name", Store.text(worker, "name"));
            vo.addProperty("avatar", Store.text(worker, "avatar"));
            vo.addProperty("date", Instant.ofEpochMilli(sign.get("signTime").getAsLong()).atZone(zone()).format(TIME));
            vo.addProperty("address", Store.text(sign, "address"));
            list.add(vo);
        }
        return Replies.page(list, page, size);
    }

    /** The company's workers with continuous days, most days first: {name, avatar, serialSignCount}. */
    private JsonObject serialRank(Long uid, int page, int size) {
        JsonObject me = WorkerRoutes.worker(store, uid);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject worker : colleagues(me)) {
            int count = serialCount(worker.get("id").getAsLong());
            if (count > 0) {
                JsonObject vo = new JsonObject();
                vo.addProperty("name", Store.text(worker, "name"));
                vo.addProperty("avatar", Store.text(worker, "avatar"));
                vo.addProperty("serialSignCount", count);
                list.add(vo);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject vo) -> vo.get("serialSignCount").getAsInt()).reversed());
        return Replies.page(list, page, size);
    }

    /** The projects the worker leads or works on whose name holds the keyword: SignProjectVo. */
    private JsonObject userProjects(Long uid, String keyword, int page, int size) {
        long id = WorkerRoutes.worker(store, uid).get("id").getAsLong();
        String key = keyword == null ? "" : keyword.trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject project : store.all(PROJECTS)) {
            String name = projectName(project);
            if (!isMember(project, id) || name == null || !name.contains(key)) {
                continue;
            }
            JsonObject vo = new JsonObject();
            vo.add("id", project.get("id"));
            vo.addProperty("name", name);
            vo.add("projectId", project.get("id"));
            vo.addProperty("projectName", name);
            list.add(vo);
        }
        return Replies.page(list, page, size);
    }

    /** no, size, key -> {code 0, list:[{id, name}]}: the companies whose name holds the key. */
    private JsonObject searchCompanies(Request request) {
        String key = request.param("key", "").trim().toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject org : store.findAll(WorkerRoutes.ORGANIZATIONS, "type", "company")) {
            String name = Store.text(org, "name");
            if (name != null && name.toLowerCase().contains(key)) {
                JsonObject vo = new JsonObject();
                vo.add("id", org.get("id"));
                vo.addProperty("name", name);
                list.add(vo);
            }
        }
        JsonObject reply = Replies.page(list, request.intParam("no", 1), request.intParam("size", 0));
        reply.addProperty("code", 0);
        return reply;
    }

    // State readers.

    private JsonObject placeOf(JsonObject worker) {
        JsonObject place = store.findFirst(SETTINGS, "companyid", Store.number(worker, "companyid"));
        if (place == null) {
            throw new Fault("公司未设置签到地点");
        }
        return place;
    }

    /** The workers of the same company, the worker included. */
    private List<JsonObject> colleagues(JsonObject worker) {
        return store.findAll(WorkerRoutes.WORKERS, "companyid", Store.number(worker, "companyid"));
    }

    private List<JsonObject> signsOn(long workerId, LocalDate day) {
        List<JsonObject> signs = store.find(SIGNS, s -> Store.matches(s, "workerId", workerId)
                && dayOf(s).equals(day));
        signs.sort(Comparator.comparingLong(s -> s.get("signTime").getAsLong()));
        return signs;
    }

    private int serialCount(long workerId) {
        Set<LocalDate> days = new HashSet<>();
        for (JsonObject sign : store.findAll(SIGNS, "workerId", workerId)) {
            days.add(dayOf(sign));
        }
        LocalDate day = days.contains(today()) ? today() : today().minusDays(1);
        int count = 0;
        while (days.contains(day)) {
            count++;
            day = day.minusDays(1);
        }
        return count;
    }

    private static boolean isMember(JsonObject project, long workerId) {
        for (String field : new String[]{"worker", "workerid", "workerId"}) {
            JsonElement value = project.get(field);
            if (value != null && value.isJsonObject() ? Store.matches(value.getAsJsonObject(), "id", workerId)
                    : Store.matches(project, field, workerId)) {
                return true;
            }
        }
        JsonElement members = project.get("members");
        if (members != null && members.isJsonArray()) {
            for (JsonElement member : (JsonArray) members) {
                if (member.isJsonObject() ? Store.matches(member.getAsJsonObject(), "id", workerId)
                        : member.isJsonPrimitive() && member.getAsString().equals(String.valueOf(workerId))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String projectName(JsonObject project) {
        String name = Store.text(project, "name");
        return name != null ? name : Store.text(project, "note");
    }

    private static LocalDate dayOf(JsonObject sign) {
        return Instant.ofEpochMilli(sign.get("signTime").getAsLong()).atZone(zone()).toLocalDate();
    }

    private static LocalDate today() {
        return LocalDate.now(zone());
    }

    private static ZoneId zone() {
        return ZoneId.systemDefault();
    }

    private static int orOne(Integer value) {
        return value == null ? 1 : value;
    }

    private static double number(String text, String name) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new Fault(400, "not a number: " + name + "=" + text);
        }
    }

    /** Haversine distance in metres on a sphere of the WGS-84 equatorial radius. */
    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1 - lat2);
        double b = Math.toRadians(lng1 - lng2);
        double h = Math.pow(Math.sin(a / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(b / 2), 2);
        return 2 * Math.asin(Math.sqrt(h)) * 6378137;
    }
}
