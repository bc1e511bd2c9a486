/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the pay-slip area, the pay
 * password, the ID-card number and the month's slip (rest/worker/...).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Pay slips. State used: "workers" (payPassword, idCardNo, phone; see WorkerRoutes), "codes"
 * (the SMS codes sent for purpose PAY_CODE) and "payroll" {id, worker, since "yyyy-M", items:
 * [{name, amount, state}]}: the pay lines of a worker from a month on, until a later record of
 * the same worker. state 1 is paid out, any other state is deducted.
 */
public class PayRoutes implements Routes.Area {

    public static final String PAYROLL = "payroll";
    /**
     * The purpose under which the codes of rest/worker/backcode.htm are kept in "codes": the app
     * sends the same path for the pay-password reset and (LoginRoutes) the login-password reset.
     */
    public static final String PAY_CODE = "reset";

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/worker/sitepwd.htm", this::setPassword);
        routes.rest("rest/worker/checkpwd.htm", this::checkPassword);
        routes.rest("rest/worker/modifypwd.htm", this::modifyPassword);
        routes.rest("rest/worker/backcode.htm", this::sendResetCode);
        routes.rest("rest/worker/forgetpwd.htm", this::resetPassword);
        routes.rest("rest/worker/updateinfo.htm", this::updateIdCard);
        routes.rest("rest/worker/payslip.htm", this::payslip);
    }

    /** workid, password -> the worker's first pay password (msg "修改成功", as the app expects). */
    private JsonObject setPassword(Request request) {
        JsonObject worker = WorkerRoutes.worker(store, request.requiredLong("workid"));
        if (hasPassword(worker)) {
            throw new Fault("工资条密码已设置");
        }
        worker.addProperty("payPassword", request.required("password"));
        return message("修改成功");
    }

    /** workid, password -> msg "success" when it is the worker's pay password. */
    private JsonObject checkPassword(Request request) {
        JsonObject worker = WorkerRoutes.worker(store, request.requiredLong("workid"));
        if (!hasPassword(worker)) {
            throw new Fault("请先设置工资条密码");
        }
        if (!request.param("password", "").equals(Store.text(worker, "payPassword"))) {
            throw new Fault("密码错误");
        }
        return message("success");
    }

    /** workid, oldpassword, password, confirmpwd -> the new pay password, when the old one matches. */
    private JsonObject modifyPassword(Request request) {
        JsonObject worker = WorkerRoutes.worker(store, request.requiredLong("workid"));
        if (!hasPassword(worker) || !request.param("oldpassword", "").equals(Store.text(worker, "payPassword"))) {
            throw new Fault("旧密码错误");
        }
        worker.addProperty("payPassword", confirmed(request));
        return message("修改成功");
    }

    /** phone -> a fresh reset code, kept in "codes" (used by forgetpwd.htm and backpassword.htm). */
    private JsonObject sendResetCode(Request request) {
        JsonObject worker = byPhone(request.required("phone"));
        WorkerRoutes.sendCode(store, worker.get("phone").getAsString(), PAY_CODE);
        return message("验证码已发送");
    }

    /** phone, code, password, confirmpwd -> the new pay password, when the code sent matches. */
    private JsonObject resetPassword(Request request) {
        JsonObject worker = byPhone(request.required("phone"));
        String password = confirmed(request);
        WorkerRoutes.useCode(store, worker.get("phone").getAsString(), PAY_CODE, request.param("code", ""));
        worker.addProperty("payPassword", password);
        return message("修改成功");
    }

    /** JSON IdNo {id, idCardNo} -> the worker's ID-card number. */
    private JsonObject updateIdCard(Request request) {
        JsonObject body = request.json();
        Long id = Store.number(body, "id");
        JsonObject worker = WorkerRoutes.worker(store, id);
        String idCardNo = Store.text(body, "idCardNo");
        if (idCardNo == null || idCardNo.trim().isEmpty()) {
            throw new Fault(400, "missing idCardNo");
        }
        worker.addProperty("idCardNo", idCardNo.trim());
        return message("修改成功");
    }

    /**
     * JSON PayUpBean {phoneNumber, idCardNo, date "yyyy-M"} -> PayBean {elementList: [{nameElement,
     * valueEmpmoney, state}]}: the lines of the worker's payroll record in force that month and a
     * last line "实发工资" (paid out minus deducted). No lines for a month before the first record
     * or after the current month.
     */
    private JsonObject payslip(Request request) {
        JsonObject body = request.json();
        JsonObject worker = byPhone(orEmpty(Store.text(body, "phoneNumber")));
        String idCardNo = Store.text(worker, "idCardNo");
        if (idCardNo == null || idCardNo.isEmpty() || !idCardNo.equalsIgnoreCase(orEmpty(Store.text(body, "idCardNo")).trim())) {
            throw new Fault("身份证号码不符");
        }
        int month = month(Store.text(body, "date"));
        Calendar now = Calendar.getInstance();
        JsonObject record = null;
        if (month <= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)) {
            int since = Integer.MIN_VALUE;
            for (JsonObject r : store.findAll(PAYROLL, "worker", worker.get("id").getAsLong())) {
                int from = month(Store.text(r, "since"));
                if (from <= month && from >= since) {
                    since = from;
                    record = r;
                }
            }
        }
        JsonArray lines = new JsonArray();
        BigDecimal net = BigDecimal.ZERO;
        if (record != null) {
            for (JsonElement e : record.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                BigDecimal amount = item.get("amount").getAsBigDecimal();
                int state = Store.number(item, "state") == null ? 0 : Store.number(item, "state").intValue();
                net = state == 1 ? net.add(amount) : net.subtract(amount);
                lines.add(line(Store.text(item, "name"), amount, state));
            }
            lines.add(line("实发工资", net, 1));
        }
        JsonObject reply = message(record == null ? "该月无工资记录" : "success");
        reply.add("elementList", lines);
        return reply;
    }

    private static JsonObject line(String name, BigDecimal amount, int state) {
        JsonObject line = new JsonObject();
        line.addProperty("nameElement", name);
        line.addProperty("valueEmpmoney", amount);
        line.addProperty("state", state);
        return line;
    }

    /** "yyyy-M" or "yyyy-MM" as a month count (year * 12 + zero-based month); a Fault when it is none. */
    private static int month(String date) {
        String[] parts = date == null ? new String[0] : date.trim().split("-");
        try {
            if (parts.length >= 2) {
                int month = Integer.parseInt(parts[1]);
                if (month >= 1 && month <= 12) {
                    return Integer.parseInt(parts[0]) * 12 + month - 1;
                }
            }
        } catch (NumberFormatException e) {
            // falls through to the fault
        }
        throw new Fault(400, "not a month: " + date);
    }

    /** The new password, when confirmpwd repeats it; else a Fault. */
    private static String confirmed(Request request) {
        String password = request.required("password");
        if (!password.equals(request.param("confirmpwd", "").trim())) {
            throw new Fault("两次密码不一致");
        }
        return password;
    }

    private JsonObject byPhone(String phone) {
        JsonObject worker = store.findFirst(WorkerRoutes.WORKERS, "phone", phone.trim());
        if (worker == null) {
            worker = store.findFirst(WorkerRoutes.WORKERS, "mobile", phone.trim());
        }
        if (worker == null) {
            throw new Fault("该手机号未注册");
        }
        return worker;
    }

    private static boolean hasPassword(JsonObject worker) {
        String password = Store.text(worker, "payPassword");
        return password != null && !password.isEmpty();
    }

    private static JsonObject message(String msg) {
        JsonObject reply = Replies.ok();
        reply.addProperty("msg", msg);
        return reply;
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
