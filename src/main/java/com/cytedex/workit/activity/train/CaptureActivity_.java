/*
 * Sets up the live capture screen. Before the base onCreate it registers for view changes and
 * copies the stream URL and live id extras into fields. After any setContentView call,
 * onViewChanged attaches click listeners to the back, close, switch and camera views. Starting a
 * stream or a live task is pushed to BackgroundExecutor, while showing a result is posted to the
 * UI thread, each through a task or runnable that carries the arguments. Static access methods
 * expose the base implementations these overrides hide, and the nested builder fills intents under
 * the same keys that readExtras looks up.
 */
package com.cytedex.workit.activity.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;

public final class CaptureActivity_ extends CaptureBaseActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Extra keys shared by the builder setters and readExtras. readExtras spells them as literals,
     * so both places must change together.
     */
    public static final String STREAMING_URL_KEY = "mStreamingUrl";
    public static final String LIVE_ID_KEY = "liveId";
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    static void accessSuperShowResult(CaptureActivity_ activity, BaseVo baseVo) {
        activity.callSuperShowResult(baseVo);
    }

    @Override
    void startStreaming() {
        org.androidannotations.api.BackgroundExecutor.execute(new CaptureTask(this, "", 0, ""));
    }

    /**
     * Only keys that are present are copied. A missing bundle or missing key leaves streamUrl and
     * liveId holding their current values.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("mStreamingUrl")) {
                this.streamUrl = extras.getString("mStreamingUrl");
            }
            if (extras.containsKey("liveId")) {
                // The id is read back as a Serializable cast to Long, so a value stored under this
                // key as another type fails here.
                this.liveId = (Long) extras.getSerializable("liveId");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // registerViewListener also reads the extras, so streamUrl and liveId are filled before
        // the base onCreate runs. The previous notifier is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        registerViewListener(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
    }

    /**
     * This class sets no layout itself, so listeners are attached only when some caller uses one
     * of these overloads.
     */
    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        // Reading the extras again after setIntent keeps streamUrl and liveId in step with the new
        // intent.
        super.setIntent(intent);
        readExtras();
    }

    static void accessSuperShowResultWithCode(CaptureActivity_ activity, BaseVo baseVo, Integer num) {
        activity.callSuperShowResultWithCode(baseVo, num);
    }

    static void accessSuperStartStreaming(CaptureActivity_ activity) {
        activity.callSuperStartStreaming();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewHelper.notifyViewChanged(this);
    }

    static void accessSuperStartLiveTask(CaptureActivity_ activity, Integer num) {
        activity.callSuperStartLiveTask(num);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewHelper.notifyViewChanged(this);
    }

    private void registerViewListener(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    public static CaptureActivityBuilder intent(Context context) {
        return new CaptureActivityBuilder(context);
    }

    public static CaptureActivityBuilder intent(Fragment fragment) {
        return new CaptureActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        // Each view is looked up on its own, and one absent from the layout simply gets no
        // listener.
        View findViewById = viewFinder.internalFindViewById(R.id.capture_back);
        View findViewById2 = viewFinder.internalFindViewById(R.id.capture_close);
        View findViewById3 = viewFinder.internalFindViewById(R.id.capture_switch);
        View findViewById4 = viewFinder.internalFindViewById(R.id.camera_layout);
        if (findViewById != null) {
            findViewById.setOnClickListener(new LoadWebViewClickListener(this));
        }
        if (findViewById2 != null) {
            findViewById2.setOnClickListener(new ActivityActionClickListener(this));
        }
        if (findViewById3 != null) {
            findViewById3.setOnClickListener(new CaptureClickListener(this));
        }
        if (findViewById4 != null) {
            findViewById4.setOnClickListener(new CloseClickListener(this));
        }
    }

    @Override
    void showResult(BaseVo baseVo) {
        // Whatever thread calls showResult, the work runs later on the UI thread with the same
        // BaseVo, after zero delay.
        org.androidannotations.api.UiThreadExecutor.runTask("", new ResultDispatchRunnable(this, baseVo), 0);
    }

    @Override
    void showResultWithCode(BaseVo baseVo, Integer num) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new ResultCodeDispatchRunnable(this, baseVo, num), 0);
    }

    @Override
    void startLiveTask(Integer num) {
        // The live-task number is passed into the background task unchanged.
        org.androidannotations.api.BackgroundExecutor.execute(new CaptureWithIdTask(this, "", 0, "", num));
    }

    public static class CaptureActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<CaptureActivityBuilder> {
        private Fragment fragment;

        public CaptureActivityBuilder(Context context) {
            super(context, CaptureActivity_.class);
        }

        public CaptureActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), CaptureActivity_.class);
            this.fragment = fragment;
        }

        /**
         * A fragment gets the result, an Activity context uses ActivityCompat with the last
         * options, and any other context starts without a request code, so no result returns.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int i) {
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, i);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, i, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(this.context);
        }

        /**
         * Stores the URL under STREAMING_URL_KEY, which readExtras copies into streamUrl.
         */
        public CaptureActivityBuilder streamUrl(String str) {
            super.extra(CaptureActivity_.STREAMING_URL_KEY, str);
            return this;
        }

        /**
         * Stored under LIVE_ID_KEY as a serializable Long, matching the cast that readExtras
         * applies.
         */
        public CaptureActivityBuilder liveId(Long l) {
            super.extra(CaptureActivity_.LIVE_ID_KEY, l);
            return this;
        }
    }

    private void callSuperShowResult(BaseVo baseVo) {
        super.showResult(baseVo);
    }

    private void callSuperShowResultWithCode(BaseVo baseVo, Integer num) {
        super.showResultWithCode(baseVo, num);
    }

    private void callSuperStartStreaming() {
        super.startStreaming();
    }

    private void callSuperStartLiveTask(Integer num) {
        super.startLiveTask(num);
    }
}
