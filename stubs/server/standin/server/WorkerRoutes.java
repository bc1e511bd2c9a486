/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the workers area, REST
 * rest/worker/* and RPC WorkApi.*.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Workers: start and login. State used: "workers" {id, uid, name, phone, mobile, password,
 * payPassword, email, idCardNo, job, sex, avatar, organizationId (department), companyid,
 * authentication, showPhone, tags, token}, "organizations" {id, name, pid, type} and "codes"
 * {id, phone, purpose, code, time} (the SMS codes the server has sent).
 */
public class WorkerRoutes implements Routes.Area {

    public static final String WORKERS = "workers";
    public static final String ORGANIZATIONS = "organizations";
    public static final String CODES = "codes";

    private static final SecureRandom RANDOM = new SecureRandom();

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/worker/findbyid.htm", this::findById);
        routes.rest("rest/worker/login_moble.htm", this::loginByPassword);
        routes.rest("rest/worker/sendlogincode.htm", this::sendLoginCode);
        routes.rest("rest/worker/login_activation.htm", this::loginByCode);
        routes.rpc("WorkApi.findById", 1, call -> loginVo(store, worker(store, call.longArg(0))));
    }

    /** id -> the worker's WorkLoginVo. */
    private JsonObject findById(Request request) {
        return loginVo(store, worker(store, request.requiredLong("id")));
    }

    /** phone, password -> the worker's WorkLoginVo with a fresh token. */
    private JsonObject loginByPassword(Request request) {
        JsonObject worker = byPhone(request.required("phone"));
        String password = request.param("password", "");
        if (!password.equals(Store.text(worker, "password"))) {
            throw new Fault(1, "wrong password");
        }
        return loginVo(store, signIn(worker));
    }

    /** phone -> a fresh login code kept in "codes" (replacing an older one). */
    private JsonObject sendLoginCode(Request request) {
        String phone = byPhone(request.required("phone")).get("phone").getAsString();
        sendCode(store, phone, "login");
        return Replies.ok();
    }

    /** phone, vcode -> the worker's WorkLoginVo with a fresh token, when the code matches. */
    private JsonObject loginByCode(Request request) {
        JsonObject worker = byPhone(request.required("phone"));
        String phone = worker.get("phone").getAsString();
        useCode(store, phone, "login", request.param("vcode", ""));
        return loginVo(store, signIn(worker));
    }

    private JsonObject byPhone(String phone) {
        JsonObject worker = store.findFirst(WORKERS, "phone", phone.trim());
        if (worker == null) {
            throw new Fault(1, "no account for phone " + phone);
        }
        return worker;
    }

    // Shared with later areas.

    /** The worker with that id; a Fault when there is none. */
    public static JsonObject worker(Store store, Long id) {
        JsonObject worker = id == null ? null : store.get(WORKERS, id);
        if (worker == null) {
            throw new Fault(1, "no worker " + id);
        }
        return worker;
    }

    /** WorkerSimple {id, name, avatar, job} (empty texts for a worker that is gone). */
    public static JsonObject simple(Long id, JsonObject worker) {
        JsonObject simple = new JsonObject();
        simple.addProperty("id", id == null ? 0 : id);
        for (String field : new String[]{"name", "avatar", "job"}) {
            String value = Store.text(worker, field);
            simple.addProperty(field, value == null ? "" : value);
        }
        return simple;
    }

    /** Gives the worker a fresh token, kept in the store. */
    public static JsonObject signIn(JsonObject worker) {
        worker.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        worker.addProperty("lastLogin", System.currentTimeMillis());
        return worker;
    }

    /** Keeps a fresh 6-digit code for phone and purpose ("login", "register", ...), replacing older ones. */
    public static JsonObject sendCode(Store store, String phone, String purpose) {
        for (JsonObject old : store.find(CODES, c -> Store.matches(c, "phone", phone)
                && Store.matches(c, "purpose", purpose))) {
            store.remove(CODES, old.get("id").getAsLong());
        }
        JsonObject code = new JsonObject();
        code.addProperty("phone", phone);
        code.addProperty("purpose", purpose);
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        code.addProperty("time", System.currentTimeMillis());
        return store.add(CODES, code);
    }

    /** Checks and uses up the code sent to phone for purpose; a Fault when it does not match. */
    public static void useCode(Store store, String phone, String purpose, String value) {
        for (JsonObject code : store.find(CODES, c -> Store.matches(c, "phone", phone)
                && Store.matches(c, "purpose", purpose))) {
            if (value != null && value.trim().equals(Store.text(code, "code"))) {
                store.remove(CODES, code.get("id").getAsLong());
                return;
            }
        }
        throw new Fault(1, "wrong verification code");
    }

    /** The organization's name, or "" when there is none with that id. */
    public static String organizationName(Store store, Long id) {
        JsonObject org = id == null ? null : store.get(ORGANIZATIONS, id);
        String name = Store.text(org, "name");
        return name == null ? "" : name;
    }

    /**
     * The WorkLoginVo of a worker: errorCode 0, msg "ok", id, uid, token, name, avatar, mobile,
     * phone, email, idCardNo ("0" when none is stored, as the app reads it), state (1 when a pay password is set), authentication,
     * organizationId, companyid, department and company (names of those organizations), job,
     * sex, showPhone, tags.
     */
    public static JsonObject loginVo(Store store, JsonObject worker) {
        JsonObject vo = Replies.ok();
        long id = worker.get("id").getAsLong();
        Long uid = Store.number(worker, "uid");
        Long organizationId = Store.number(worker, "organizationId");
        Long companyid = Store.number(worker, "companyid");
        String payPassword = Store.text(worker, "payPassword");
        vo.addProperty("id", id);
        vo.addProperty("uid", uid == null ? id : uid);
        vo.addProperty("token", orEmpty(Store.text(worker, "token")));
        vo.addProperty("name", orEmpty(Store.text(worker, "name")));
        vo.addProperty("avatar", orEmpty(Store.text(worker, "avatar")));
        String phone = orEmpty(Store.text(worker, "phone"));
        String mobile = Store.text(worker, "mobile");
        vo.addProperty("mobile", mobile == null ? phone : mobile);
        vo.addProperty("phone", phone);
        vo.addProperty("email", orEmpty(Store.text(worker, "email")));
        String idCardNo = Store.text(worker, "idCardNo");
        vo.addProperty("idCardNo", idCardNo == null || idCardNo.isEmpty() ? "0" : idCardNo);
        vo.addProperty("state", payPassword == null || payPassword.isEmpty() ? 0 : 1);
        Long authentication = Store.number(worker, "authentication");
        vo.addProperty("authentication", authentication == null ? 0 : authentication);
        vo.addProperty("organizationId", organizationId == null ? 0 : organizationId);
        vo.addProperty("companyid", companyid == null ? 0 : companyid);
        vo.addProperty("department", organizationName(store, organizationId));
        vo.addProperty("company", organizationName(store, companyid));
        vo.addProperty("job", orEmpty(Store.text(worker, "job")));
        vo.addProperty("sex", orEmpty(Store.text(worker, "sex")));
        Long showPhone = Store.number(worker, "showPhone");
        vo.addProperty("showPhone", showPhone == null ? 1 : showPhone);
        JsonElement tags = worker.get("tags");
        vo.add("tags", tags != null && tags.isJsonArray() ? tags.deepCopy() : new JsonArray());
        return vo;
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
