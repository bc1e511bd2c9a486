/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: registration, the login
 * password (reset, set, change) and the organisations picked or made while registering
 * (REST rest/worker/*, RPC OrganizationApi.* and WorkApi.updateDepartment).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Accounts and organisations. State used: "workers", "organizations" and "codes" (see
 * WorkerRoutes). Codes are kept by purpose: "register" for sendregistercode.htm; the password
 * reset uses the code of rest/worker/backcode.htm, which PayRoutes serves for both resets under
 * PayRoutes.PAY_CODE. An organization of type "company" has pid 0; a "department" has the pid of
 * its parent and the companyid of its company.
 */
public class LoginRoutes implements Routes.Area {

    /** The purpose of the codes sent by sendregistercode.htm. */
    public static final String REGISTER_CODE = "register";
    /** The purpose of the codes sent by backcode.htm (served by PayRoutes for both resets). */
    public static final String RESET_CODE = PayRoutes.PAY_CODE;

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/worker/sendregistercode.htm", this::sendRegisterCode);
        routes.rest("rest/worker/userRegister.htm", this::userRegister);
        routes.rest("rest/worker/backpassword.htm", this::backPassword);
        routes.rest("rest/worker/modifypasswordbytoken.htm", this::modifyPasswordByToken);
        routes.rest("rest/worker/modifyPassword.htm", this::modifyPassword);
        routes.rpc("OrganizationApi.search", 3, call -> search(call.stringArg(0), call.intArg(1), call.intArg(2)));
        routes.rpc("OrganizationApi.add", 2, call -> addCompany(call.stringArg(0), call.intArg(1)));
        routes.rpc("OrganizationApi.addDepartment", 2, call -> addDepartment(call.longArg(0), call.stringArg(1)));
        routes.rpc("WorkApi.updateDepartment", 2, call -> updateDepartment(call.longArg(0), call.longArg(1)));
    }

    /** phone -> a fresh register code kept in "codes"; a phone that has an account gets none. */
    private JsonObject sendRegisterCode(Request request) {
        String phone = request.required("phone");
        checkPhone(phone);
        if (store.findFirst(WorkerRoutes.WORKERS, "phone", phone) != null) {
            throw new Fault("该手机号已注册");
        }
        WorkerRoutes.sendCode(store, phone, REGISTER_CODE);
        return Replies.ok();
    }

    /**
     * JSON WorkerVo {code, job, department, name, phone, password, organizationId} -> a new worker
     * of that organisation's company, when the register code sent to the phone matches. The
     * worker's department is the company's department named "department", else the company.
     */
    private JsonObject userRegister(Request request) {
        JsonObject body = request.json();
        String phone = required(body, "phone");
        String name = required(body, "name");
        String password = required(body, "password");
        checkPhone(phone);
        if (store.findFirst(WorkerRoutes.WORKERS, "phone", phone) != null) {
            throw new Fault("该手机号已注册");
        }
        JsonObject organization = organization(Store.number(body, "organizationId"));
        WorkerRoutes.useCode(store, phone, REGISTER_CODE, Store.text(body, "code"));
        long companyId = companyOf(organization);
        long departmentId = organization.get("id").getAsLong();
        String department = Store.text(body, "department");
        if (department != null && !department.trim().isEmpty()) {
            JsonObject named = child(companyId, department.trim());
            if (named != null) {
                departmentId = named.get("id").getAsLong();
            }
        }
        JsonObject worker = new JsonObject();
        worker.addProperty("name", name);
        worker.addProperty("phone", phone);
        worker.addProperty("mobile", phone);
        worker.addProperty("password", password);
        worker.addProperty("job", orEmpty(Store.text(body, "job")));
        worker.addProperty("organizationId", departmentId);
        worker.addProperty("companyid", companyId);
        worker.addProperty("authentication", 0);
        worker.addProperty("showPhone", 1);
        worker.add("tags", new JsonArray());
        store.add(WorkerRoutes.WORKERS, worker);
        worker.addProperty("uid", worker.get("id").getAsLong());
        JsonObject reply = Replies.ok();
        reply.addProperty("msg", "注册成功");
        return reply;
    }

    /**
     * JSON UpPwdBean {phone, vcode, password, confirmPassword} -> the worker's new login
     * password, when the code that backcode.htm sent matches.
     */
    private JsonObject backPassword(Request request) {
        JsonObject body = request.json();
        JsonObject worker = byPhone(required(body, "phone"));
        String password = required(body, "password");
        if (!password.equals(Store.text(body, "confirmPassword"))) {
            throw new Fault("两次密码不一致");
        }
        WorkerRoutes.useCode(store, worker.get("phone").getAsString(), RESET_CODE, Store.text(body, "vcode"));
        worker.addProperty("password", password);
        JsonObject reply = Replies.ok();
        reply.addProperty("msg", "密码设置成功");
        return reply;
    }

    /** token (of a login), password -> that worker's new login password. */
    private JsonObject modifyPasswordByToken(Request request) {
        String token = request.required("token");
        JsonObject worker = store.findFirst(WorkerRoutes.WORKERS, "token", token);
        if (worker == null) {
            throw new Fault("登录已失效，请重新登录");
        }
        worker.addProperty("password", request.required("password"));
        return Replies.ok();
    }

    /**
     * wid, oldpassword, password -> the worker's new login password. oldpassword is the current
     * password, or the new one itself where the app sets a password without asking for the old
     * one (the set-password screen sends it so).
     */
    private JsonObject modifyPassword(Request request) {
        JsonObject worker = WorkerRoutes.worker(store, request.requiredLong("wid"));
        String password = request.required("password");
        String old = request.param("oldpassword", "");
        if (!old.equals(Store.text(worker, "password")) && !old.equals(password)) {
            throw new Fault("原密码错误");
        }
        worker.addProperty("password", password);
        JsonObject reply = Replies.ok();
        reply.addProperty("msg", "修改成功");
        return reply;
    }

    /** [key, page, size] -> OrganizationPageVo of the companies whose name holds the key. */
    private JsonObject search(String key, Integer page, Integer size) {
        String k = key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject org : store.findAll(WorkerRoutes.ORGANIZATIONS, "type", "company")) {
            if (orEmpty(Store.text(org, "name")).toLowerCase(Locale.ROOT).contains(k)) {
                found.add(dto(org));
            }
        }
        return Replies.page(found, page == null ? 1 : page, size == null ? 0 : size);
    }

    /** [name, category] -> OrganizationVo {id, name} of a new company; names are unique. */
    private JsonObject addCompany(String name, Integer category) {
        String n = name == null ? "" : name.trim();
        if (n.isEmpty()) {
            throw new Fault("请输入公司的名字");
        }
        for (JsonObject org : store.findAll(WorkerRoutes.ORGANIZATIONS, "type", "company")) {
            if (n.equals(Store.text(org, "name"))) {
                throw new Fault("该公司已存在");
            }
        }
        JsonObject company = new JsonObject();
        company.addProperty("name", n);
        company.addProperty("type", "company");
        company.addProperty("pid", 0);
        company.addProperty("category", category == null ? 1 : category);
        store.add(WorkerRoutes.ORGANIZATIONS, company);
        return Replies.ok(dto(company));
    }

    /** [parentId, name] -> OrganizationVo {id, name} of a new department under that parent. */
    private JsonObject addDepartment(Long parentId, String name) {
        JsonObject parent = organization(parentId);
        String n = name == null ? "" : name.trim();
        if (n.isEmpty()) {
            throw new Fault("请输入部门的名字");
        }
        if (child(parent.get("id").getAsLong(), n) != null) {
            throw new Fault("该部门已存在");
        }
        JsonObject department = new JsonObject();
        department.addProperty("name", n);
        department.addProperty("type", "department");
        department.addProperty("pid", parent.get("id").getAsLong());
        department.addProperty("companyid", companyOf(parent));
        store.add(WorkerRoutes.ORGANIZATIONS, department);
        return Replies.ok(dto(department));
    }

    /** [workerId, departmentId] -> the worker's department, which must be one of its company's. */
    private JsonObject updateDepartment(Long workerId, Long departmentId) {
        JsonObject worker = WorkerRoutes.worker(store, workerId);
        JsonObject department = organization(departmentId);
        Long company = Store.number(worker, "companyid");
        if (company != null && company != 0 && company != companyOf(department)) {
            throw new Fault("该部门不属于您的公司");
        }
        worker.addProperty("organizationId", department.get("id").getAsLong());
        worker.addProperty("companyid", companyOf(department));
        return Replies.ok();
    }

    private JsonObject organization(Long id) {
        JsonObject org = id == null ? null : store.get(WorkerRoutes.ORGANIZATIONS, id);
        if (org == null) {
            throw new Fault("请选择组织");
        }
        return org;
    }

    /** The company an organization belongs to (itself for a company). */
    private long companyOf(JsonObject org) {
        if ("company".equals(Store.text(org, "type"))) {
            return org.get("id").getAsLong();
        }
        Long company = Store.number(org, "companyid");
        return company != null ? company : org.get("pid").getAsLong();
    }

    /** The organization named so directly under parentId, or null. */
    private JsonObject child(long parentId, String name) {
        for (JsonObject org : store.findAll(WorkerRoutes.ORGANIZATIONS, "pid", parentId)) {
            if (name.equals(Store.text(org, "name"))) {
                return org;
            }
        }
        return null;
    }

    private JsonObject byPhone(String phone) {
        JsonObject worker = store.findFirst(WorkerRoutes.WORKERS, "phone", phone);
        if (worker == null) {
            throw new Fault("该手机号未注册");
        }
        return worker;
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fault("手机号码不正确");
        }
    }

    private static JsonObject dto(JsonObject org) {
        JsonObject dto = new JsonObject();
        dto.addProperty("id", org.get("id").getAsLong());
        dto.addProperty("name", orEmpty(Store.text(org, "name")));
        return dto;
    }

    private static String required(JsonObject body, String field) {
        String value = Store.text(body, field);
        if (value == null || value.trim().isEmpty()) {
            throw new Fault(400, "missing " + field);
        }
        return value.trim();
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
