/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: training and live video, REST
 * rest/train/page.htm, rest/live/add.htm and rest/train/exam.htm, RPC LiveApi.* and TrainApi.findById,
 * and the trainings' exam pages.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lives and trainings. State used: "lives" {id, title, note, image, liveDate, state, source,
 * worker (the owner's id), onlines, created}, "trainings" {id, name, note, examUrl (the exam page's
 * path, empty for none), questions [{question, options [..], answer (the right option's index)}]}
 * (seed) and "examResults" {id, train, worker, score}.
 * A training's exam page is written into the served files at its examUrl when the training is
 * handed out, and the address handed out is the server's own. The page talks to the app through
 * its JS bridge and sends the worker's answers to rest/train/exam.htm, which scores and keeps them.
 * A live is applied for with state SCHEDULED; its owner puts it ON_AIR, PAUSED and at last
 * closes it (ENDED, then it is a replay). Its stream is named by source: the owner pushes to
 * rtmp://push.bj.bcelive.com/live/&lt;source&gt;, viewers play it from PLAY_RTMP / PLAY_HLS.
 */
public class TrainRoutes implements Routes.Area {

    public static final String LIVES = "lives";
    public static final String TRAININGS = "trainings";
    public static final String EXAM_RESULTS = "examResults";

    /** Live states as the list shows them (1 start time, 2 paused, 3 on air); 4 is a replay. */
    public static final int SCHEDULED = 1;
    public static final int PAUSED = 2;
    public static final int ON_AIR = 3;
    public static final int ENDED = 4;

    public static final String PLAY_RTMP = "rtmp://play.bj.bcelive.com/live/";
    public static final String PLAY_HLS = "http://play.bj.bcelive.com/live/";

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/train/page.htm", this::page);
        routes.rest("rest/live/add.htm", this::add);
        routes.rest("rest/train/exam.htm", this::exam);
        routes.rpc("LiveApi.update", 2, call -> update(call.longArg(0), call.intArg(1)));
        routes.rpc("LiveApi.close", 1, call -> update(call.longArg(0), ENDED));
        routes.rpc("TrainApi.findById", 1, this::findTrain);
    }

    /** pageNo, pageSize -> a LivePageVo of LiveSimple, the latest applied first. */
    private JsonObject page(Request request) {
        List<JsonObject> lives = new ArrayList<>(store.all(LIVES));
        Collections.reverse(lives);
        List<JsonObject> simples = new ArrayList<>();
        for (JsonObject live : lives) {
            simples.add(simple(live));
        }
        return Replies.page(simples, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
    }

    /** Multipart: file (the cover), note, worker, title, liveDate -> a new scheduled live. */
    private JsonObject add(Request request) {
        JsonObject worker = WorkerRoutes.worker(store, request.requiredLong("worker"));
        String title = request.required("title");
        Long liveDate = request.longParam("liveDate");
        if (liveDate == null) {
            throw new Fault(400, "missing parameter liveDate");
        }
        Request.Upload cover = request.upload("file");
        JsonObject live = new JsonObject();
        live.addProperty("title", title);
        live.addProperty("note", request.param("note", ""));
        live.addProperty("image", cover == null ? "" : FileRoutes.keep(store, cover));
        live.addProperty("liveDate", liveDate);
        live.addProperty("state", SCHEDULED);
        live.addProperty("worker", worker.get("id").getAsLong());
        live.addProperty("onlines", 0);
        live.addProperty("created", System.currentTimeMillis());
        store.add(LIVES, live);
        live.addProperty("source", "live" + live.get("id").getAsLong() + "-" + worker.get("id").getAsLong());
        return Replies.ok(simple(live));
    }

    /** Moves a live to another state; an ended live stays ended. */
    private JsonElement update(Long id, Integer state) {
        JsonObject live = id == null ? null : store.get(LIVES, id);
        if (live == null) {
            throw new Fault(1, "no live " + id);
        }
        if (state == null || state < SCHEDULED || state > ENDED) {
            throw new Fault(1, "no such live state " + state);
        }
        if (Store.number(live, "state") == ENDED) {
            throw new Fault(1, "the live has ended");
        }
        live.addProperty("state", state);
        return Replies.ok();
    }

    /** [TrainIdRequest {id, worker}] -> TrainVo {name, note, examUrl, score (-1 before any exam)}. */
    private JsonElement findTrain(RpcCall call) {
        JsonObject request = call.objectArg(0);
        Long id = request == null ? null : Store.number(request, "id");
        Long worker = request == null ? null : Store.number(request, "worker");
        JsonObject train = id == null ? null : store.get(TRAININGS, id);
        if (train == null) {
            throw new Fault(1, "no training " + id);
        }
        JsonObject vo = Replies.ok();
        vo.addProperty("name", Store.text(train, "name"));
        vo.addProperty("note", Store.text(train, "note"));
        String examUrl = Store.text(train, "examUrl");
        if (!examUrl.isEmpty()) {
            store.putFile(examUrl, examPage(train).getBytes(StandardCharsets.UTF_8));
            examUrl = store.address() + examUrl;
        }
        vo.addProperty("examUrl", examUrl);
        int score = -1;
        for (JsonObject result : store.find(EXAM_RESULTS, r -> Store.matches(r, "train", id)
                && Store.matches(r, "worker", worker))) {
            score = result.get("score").getAsInt();
        }
        vo.addProperty("score", score);
        return vo;
    }

    /**
     * train, worker, answers (the chosen option of each question in order, -1 for none, comma
     * separated) -> {score}: the share of right answers out of 100, kept as the worker's result.
     */
    private JsonObject exam(Request request) {
        long id = request.requiredLong("train");
        JsonObject train = store.get(TRAININGS, id);
        if (train == null || !train.has("questions")) {
            throw new Fault(1, "no exam of training " + id);
        }
        long worker = WorkerRoutes.worker(store, request.requiredLong("worker")).get("id").getAsLong();
        JsonArray questions = train.getAsJsonArray("questions");
        String[] answers = request.required("answers").split(",");
        if (answers.length != questions.size()) {
            throw new Fault(400, "answers must be " + questions.size());
        }
        int right = 0;
        for (int i = 0; i < answers.length; i++) {
            if (answers[i].trim().equals(questions.get(i).getAsJsonObject().get("answer").getAsString())) {
                right++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("train", id);
        result.addProperty("worker", worker);
        result.addProperty("score", Math.round(100f * right / answers.length));
        store.add(EXAM_RESULTS, result);
        JsonObject reply = new JsonObject();
        reply.add("score", result.get("score"));
        return Replies.ok(reply);
    }

    /** The exam page of a training: its questions, and the bridge calls that send the answers. */
    private static String examPage(JsonObject train) {
        JsonArray questions = train.has("questions") ? train.getAsJsonArray("questions") : new JsonArray();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            items.append("<li><p>").append(WebRoutes.escape(Store.text(q, "question"))).append("</p>");
            JsonArray options = q.getAsJsonArray("options");
            for (int o = 0; o < options.size(); o++) {
                items.append("<label><input type='radio' name='q").append(i).append("' value='").append(o).append("'>")
                        .append(WebRoutes.escape(options.get(o).getAsString())).append("</label><br>");
            }
            items.append("</li>");
        }
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>exam</title></head><body>"
                + "<ol id='questions'>" + items + "</ol>"
                + "<button id='submit'>交卷</button>"
                + "<script>"
                + "var train=" + Store.number(train, "id") + ",count=" + questions.size() + ";"
                + "function ready(b){"
                + "b.callHandler('setTitle','" + Store.text(train, "name").replace("'", "\\'") + "');"
                + "document.getElementById('submit').onclick=function(){"
                + "var answers=[];for(var i=0;i<count;i++){"
                + "var c=document.querySelector(\"input[name='q\"+i+\"']:checked\");answers.push(c?c.value:-1);}"
                + "b.callHandler('getWid','',function(wid){"
                + "b.callHandler('showLoading','');"
                + "var x=new XMLHttpRequest();x.open('POST','/rest/train/exam.htm');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){var r=JSON.parse(x.responseText);"
                + "if(r.errorCode==0){b.callHandler('toast','交卷成功，得分'+r.score);b.callHandler('goBack','');}"
                + "else{b.callHandler('hideLoading','');b.callHandler('toast',r.msg);}};"
                + "x.send('train='+train+'&worker='+wid+'&answers='+answers.join(','));});};}"
                + "if(window.WebViewJavascriptBridge){ready(WebViewJavascriptBridge);}"
                + "else{document.addEventListener('WebViewJavascriptBridgeReady',function(){ready(WebViewJavascriptBridge);});}"
                + "</script></body></html>";
    }

    /** The LiveSimple of a live, with its owner as a WorkerSimple and its play addresses. */
    private JsonObject simple(JsonObject live) {
        JsonObject simple = live.deepCopy();
        simple.remove("created");
        JsonObject owner = WorkerRoutes.worker(store, Store.number(live, "worker"));
        JsonObject worker = new JsonObject();
        worker.addProperty("id", owner.get("id").getAsLong());
        worker.addProperty("name", Store.text(owner, "name"));
        worker.addProperty("avatar", Store.text(owner, "avatar"));
        worker.addProperty("job", Store.text(owner, "job"));
        simple.add("worker", worker);
        String source = Store.text(live, "source");
        simple.addProperty("rtmp", PLAY_RTMP + source);
        simple.addProperty("m3u8", PLAY_HLS + source + ".m3u8");
        return simple;
    }
}
