/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: what the main screen's tabs load
 * besides the inbox: the office banner (rest/ad/findlist.htm) and the company directory of the
 * contacts tab (rest/organization/new/list.htm, findbypid.htm, search.htm).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * State used: "ads" {id, path, title} (seed), "industries" {id, name} (seed) and the companies
 * among "organizations" (type "company", with the id of their "industry").
 */
public class MainTabRoutes implements Routes.Area {

    public static final String ADS = "ads";
    public static final String INDUSTRIES = "industries";

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/ad/findlist.htm", request -> ads());
        routes.rest("rest/organization/new/list.htm", request -> directory(company -> true));
        routes.rest("rest/organization/new/findbypid.htm", this::byIndustry);
        routes.rest("rest/organization/new/search.htm", this::search);
    }

    /** -> {adList: [{id, path, title}]}, the ads in their order. */
    private JsonObject ads() {
        JsonObject reply = Replies.ok();
        JsonArray list = new JsonArray();
        for (JsonObject ad : store.all(ADS)) {
            list.add(ad.deepCopy());
        }
        reply.add("adList", list);
        return reply;
    }

    /** id (an industry) -> the companies of that industry. */
    private JsonObject byIndustry(Request request) {
        long industry = request.requiredLong("id");
        return directory(company -> Store.matches(company, "industry", industry));
    }

    /** JSON {id, key} -> the companies whose name holds key (any case), of industry id when it is above 0. */
    private JsonObject search(Request request) {
        String key = request.param("key", "").trim().toLowerCase(Locale.ROOT);
        Long industry = request.longParam("id");
        return directory(company -> (industry == null || industry <= 0 || Store.matches(company, "industry", industry))
                && String.valueOf(Store.text(company, "name")).toLowerCase(Locale.ROOT).contains(key));
    }

    /**
     * The OrganizationResultVo of the companies that pass: industry [{id, name}], company
     * [{flag, list: [{id, name}]}] grouped by the name's first letter (A-Z, else "#"), in letter
     * and name order, and letters, the flags in that order.
     */
    private JsonObject directory(Predicate<JsonObject> filter) {
        List<JsonObject> companies = new ArrayList<>(store.find(WorkerRoutes.ORGANIZATIONS,
                o -> "company".equals(Store.text(o, "type")) && filter.test(o)));
        companies.sort(Comparator.comparing((JsonObject o) -> letter(Store.text(o, "name")), MainTabRoutes::byLetter)
                .thenComparing(o -> String.valueOf(Store.text(o, "name")), String.CASE_INSENSITIVE_ORDER));
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject company : companies) {
            groups.computeIfAbsent(letter(Store.text(company, "name")), k -> new JsonArray()).add(simple(company));
        }
        JsonArray company = new JsonArray();
        JsonArray letters = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("flag", e.getKey());
            group.add("list", e.getValue());
            company.add(group);
            letters.add(e.getKey());
        }
        JsonArray industry = new JsonArray();
        for (JsonObject i : store.all(INDUSTRIES)) {
            industry.add(simple(i));
        }
        JsonObject reply = Replies.ok();
        reply.add("industry", industry);
        reply.add("company", company);
        reply.add("letters", letters);
        return reply;
    }

    private static JsonObject simple(JsonObject o) {
        JsonObject simple = new JsonObject();
        simple.addProperty("id", o.get("id").getAsLong());
        simple.addProperty("name", Store.text(o, "name"));
        return simple;
    }

    /** The upper-case first letter of a name, or "#" for a name that starts otherwise. */
    static String letter(String name) {
        char c = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** Letters in order, "#" last. */
    private static int byLetter(String a, String b) {
        if (a.equals(b)) {
            return 0;
        }
        if (a.equals("#")) {
            return 1;
        }
        return b.equals("#") ? -1 : a.compareTo(b);
    }
}
