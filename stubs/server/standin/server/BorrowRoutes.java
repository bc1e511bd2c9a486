/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: borrowing goods, REST
 * rest/Borrow/*.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Borrowing goods. State used: "goods" {id, goodsName, organizationId, workerId (the worker who
 * manages it)} and "borrowReasons" {id, reasonName} from the seed, and "borrows": what the app
 * sent to addborrow.htm (workerId the borrower, adminId the goods' manager, organizationId,
 * goodsId, reasonId, wpms, remake, jyksDate and yjghDate in ms), its state as statusId and
 * jyStatusId, sjghDate (the return, in ms) and the times of the other steps.
 * <p>
 * A borrow goes 0 awaiting approval -> (manager: tyborrow) 1 approved, out -> (borrower:
 * ghborrow) 2 handed back, awaiting the manager's confirmation -> (manager: ghqrborrow) 3
 * returned. The app reads this one number as statusId and jyStatusId. The borrower's tabs hold
 * states {0}, {1}, {2, 3}; the manager's {0}, {1, 2}, {3}. The overview counts the borrower's
 * borrows awaiting approval (wdjyTotal) and the manager's goods lent out and not yet confirmed
 * back (wpglTotal).
 */
public class BorrowRoutes implements Routes.Area {

    public static final String GOODS = "goods";
    public static final String REASONS = "borrowReasons";
    public static final String BORROWS = "borrows";

    public static final int AWAITING_APPROVAL = 0;
    public static final int APPROVED = 1;
    public static final int HANDED_BACK = 2;
    public static final int RETURNED = 3;

    /** The borrower's words for each state (jyStatus). */
    private static final String[] BORROWER_WORDS = {"待审批", "已批准", "待确认归还", "已归还"};
    /** The manager's words for each state (status). */
    private static final String[] MANAGER_WORDS = {"待审批", "已借出", "待确认归还", "已归还"};

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/Borrow/cardtotal.htm", this::cardTotal);
        routes.rest("rest/Borrow/goodslist.htm", this::goodsList);
        routes.rest("rest/Borrow/reasonlist.htm", request -> Replies.list(store.all(REASONS)));
        routes.rest("rest/Borrow/addborrow.htm", this::addBorrow);
        // The borrower's three tabs (loginId is the borrower) ...
        routes.rest("rest/Borrow/wsplist.htm", request -> page(request, "workerId", AWAITING_APPROVAL, AWAITING_APPROVAL));
        routes.rest("rest/Borrow/wghlist.htm", request -> page(request, "workerId", APPROVED, APPROVED));
        routes.rest("rest/Borrow/yghlist.htm", request -> page(request, "workerId", HANDED_BACK, RETURNED));
        // ... and the goods manager's (loginId is the manager).
        routes.rest("rest/Borrow/wpwsplist.htm", request -> page(request, "adminId", AWAITING_APPROVAL, AWAITING_APPROVAL));
        routes.rest("rest/Borrow/wpdghlist.htm", request -> page(request, "adminId", APPROVED, HANDED_BACK));
        routes.rest("rest/Borrow/wpyghlist.htm", request -> page(request, "adminId", RETURNED, RETURNED));
        routes.rest("rest/Borrow/jyspdeatils.htm", this::details);
        routes.rest("rest/Borrow/tyborrow.htm", request -> step(request, AWAITING_APPROVAL, APPROVED, "approveTime"));
        routes.rest("rest/Borrow/ghborrow.htm", request -> step(request, APPROVED, HANDED_BACK, "sjghDate"));
        routes.rest("rest/Borrow/ghqrborrow.htm", request -> step(request, HANDED_BACK, RETURNED, "confirmTime"));
    }

    /** id (a worker) -> wdjyTotal (own borrows awaiting approval), wpglTotal (managed goods out). */
    private JsonObject cardTotal(Request request) {
        long id = request.requiredLong("id");
        JsonObject reply = Replies.ok();
        reply.addProperty("wdjyTotal", count(b -> Store.matches(b, "workerId", id)
                && state(b) == AWAITING_APPROVAL));
        reply.addProperty("wpglTotal", count(b -> Store.matches(b, "adminId", id)
                && (state(b) == APPROVED || state(b) == HANDED_BACK)));
        return reply;
    }

    /** orgId -> the goods of that organisation, each with its manager's id, name and avatar. */
    private JsonObject goodsList(Request request) {
        long orgId = request.requiredLong("orgId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject goods : store.findAll(GOODS, "organizationId", orgId)) {
            JsonObject manager = WorkerRoutes.worker(store, Store.number(goods, "workerId"));
            JsonObject item = new JsonObject();
            item.add("id", goods.get("id"));
            item.addProperty("goodsName", Store.text(goods, "goodsName"));
            item.add("workerId", manager.get("id"));
            item.addProperty("name", Store.text(manager, "name"));
            item.addProperty("avatar", Store.text(manager, "avatar"));
            list.add(item);
        }
        return Replies.list(list);
    }

    /**
     * JSON BorrowVo -> a new borrow awaiting approval, kept as sent. The borrower, the goods and
     * the reason must exist and adminId must be the goods' manager. Success is errorCode 200.
     */
    private JsonObject addBorrow(Request request) {
        JsonObject sent = request.json();
        WorkerRoutes.worker(store, Store.number(sent, "workerId"));
        JsonObject goods = existing(GOODS, Store.number(sent, "goodsId"), "no goods");
        existing(REASONS, Store.number(sent, "reasonId"), "no borrow reason");
        if (!Store.matches(goods, "workerId", Store.number(sent, "adminId"))) {
            throw new Fault(400, "adminId is not the manager of goods " + goods.get("id"));
        }
        JsonObject borrow = sent.deepCopy();
        borrow.remove("Id");
        setState(borrow, AWAITING_APPROVAL);
        borrow.addProperty("applyTime", System.currentTimeMillis());
        store.add(BORROWS, borrow);
        JsonObject reply = Replies.error(200, "申请成功");
        reply.add("id", borrow.get("id"));
        return reply;
    }

    /**
     * loginId, pageNo, pageSize -> one page (newest first) of the borrows whose field (workerId
     * or adminId) is loginId and whose state lies in [from, to].
     */
    private JsonObject page(Request request, String field, int from, int to) {
        long loginId = request.requiredLong("loginId");
        List<JsonObject> found = store.find(BORROWS, b -> Store.matches(b, field, loginId)
                && state(b) >= from && state(b) <= to);
        Collections.reverse(found);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject borrow : found) {
            items.add(view(borrow));
        }
        return Replies.page(items, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
    }

    /** id -> {borrow: the borrow as the app shows it}. */
    private JsonObject details(Request request) {
        JsonObject reply = Replies.ok();
        reply.add("borrow", view(existing(BORROWS, request.requiredLong("id"), "no borrow")));
        return reply;
    }

    /** id -> moves the borrow from one state to the next, noting the time; refused in any other state. */
    private JsonObject step(Request request, int from, int to, String timeField) {
        JsonObject borrow = existing(BORROWS, request.requiredLong("id"), "no borrow");
        int state = state(borrow);
        if (state != from) {
            throw new Fault(1, "该借用" + BORROWER_WORDS[state] + "，不能再办理");
        }
        setState(borrow, to);
        borrow.addProperty(timeField, String.valueOf(System.currentTimeMillis()));
        return Replies.ok();
    }

    /** A borrow with names, state words and dates (yyyy-MM-dd), the BorrowBean the app reads. */
    private JsonObject view(JsonObject borrow) {
        JsonObject worker = store.get(WorkerRoutes.WORKERS, Store.orZero(Store.number(borrow, "workerId")));
        JsonObject admin = store.get(WorkerRoutes.WORKERS, Store.orZero(Store.number(borrow, "adminId")));
        JsonObject goods = store.get(GOODS, Store.orZero(Store.number(borrow, "goodsId")));
        JsonObject reason = store.get(REASONS, Store.orZero(Store.number(borrow, "reasonId")));
        int state = state(borrow);
        JsonObject v = new JsonObject();
        v.add("id", borrow.get("id"));
        v.addProperty("workerId", Store.orZero(Store.number(borrow, "workerId")));
        v.addProperty("workName", Store.text(worker, "name"));
        v.addProperty("workerAvatar", Store.text(worker, "avatar"));
        v.addProperty("adminId", Store.orZero(Store.number(borrow, "adminId")));
        v.addProperty("adminName", Store.text(admin, "name"));
        v.addProperty("adminAvatar", Store.text(admin, "avatar"));
        v.addProperty("organizationId", Store.orZero(Store.number(borrow, "organizationId")));
        v.addProperty("commpanyName", WorkerRoutes.organizationName(store, Store.number(borrow, "organizationId")));
        v.addProperty("goodsId", Store.orZero(Store.number(borrow, "goodsId")));
        v.addProperty("goodsName", Store.text(goods, "goodsName"));
        v.addProperty("reasonId", Store.orZero(Store.number(borrow, "reasonId")));
        v.addProperty("reasonName", Store.text(reason, "reasonName"));
        v.addProperty("wpms", Store.text(borrow, "wpms"));
        v.addProperty("remake", Store.text(borrow, "remake"));
        v.addProperty("jyksDate", day(Store.text(borrow, "jyksDate")));
        v.addProperty("yjghDate", day(Store.text(borrow, "yjghDate")));
        v.addProperty("sjghDate", day(Store.text(borrow, "sjghDate")));
        v.addProperty("statusId", state);
        v.addProperty("status", MANAGER_WORDS[state]);
        v.addProperty("jyStatusId", state);
        v.addProperty("jyStatus", BORROWER_WORDS[state]);
        return v;
    }

    private JsonObject existing(String collection, Long id, String what) {
        JsonObject o = id == null ? null : store.get(collection, id);
        if (o == null) {
            throw new Fault(400, what + " " + id);
        }
        return o;
    }

    private int count(Predicate<JsonObject> test) {
        return store.find(BORROWS, test).size();
    }

    private static int state(JsonObject borrow) {
        Long state = Store.number(borrow, "statusId");
        return state == null ? AWAITING_APPROVAL : state.intValue();
    }

    private static void setState(JsonObject borrow, int state) {
        borrow.addProperty("statusId", state);
        borrow.addProperty("jyStatusId", state);
    }

    /** Milliseconds as text -> yyyy-MM-dd (local time); other text as it is; null stays null. */
    static String day(String millis) {
        if (millis == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(Long.parseLong(millis.trim())));
        } catch (NumberFormatException e) {
            return millis;
        }
    }
}
