/*
 * Concrete memo-creation activity that connects AddMemorandumBase's annotated behaviour to the
 * Android lifecycle. onCreate first loads the beginTime extra. Each setContentView variant then
 * fires the view-changed notifier, whose onViewChanged binds the four views, attaches the click
 * listeners and runs initView. saveRemarks is pushed to a background executor and onSaveResult is
 * posted back to the UI thread, so the network save never blocks the UI. A nested builder creates
 * the launching intent and starts it for a result.
 */
package com.cytedex.workit.activity.function.memorandum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.WorkerRemarksDto;
import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjTextView;

public final class AddMemorandumActivity_ extends AddMemorandumBase implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Extra key under which the launcher passes the memo's begin time in milliseconds; the builder
     * writes the same literal.
     */
    public static final String BEGIN_TIME_KEY = "beginTime";
    private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * If there are no extras, or the key is missing, beginTime is left untouched, so it stays null
     * unless something set it earlier.
     */
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(BEGIN_TIME_KEY)) {
            this.beginTime = (Long) extras.getSerializable(BEGIN_TIME_KEY);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Swapping in this instance's notifier makes the registration in initInjection land on
        // viewChangedNotifier; the previous notifier is restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        // Extras are read before super.onCreate and before any view binding, so initView already
        // sees beginTime.
        initInjection(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // Inflating the layout triggers onViewChanged through the overridden setContentView.
        setContentView(R.layout.addmemorandum);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // Notifying after the base call guarantees the views exist when onViewChanged looks them
        // up.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reading the extras lets a replacement intent update beginTime.
        loadExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    public static class AddMemorandumIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AddMemorandumIntentBuilder> {
        private Fragment fragment;

        public AddMemorandumIntentBuilder(Context context) {
            super(context, AddMemorandumActivity_.class);
        }

        public AddMemorandumIntentBuilder(Fragment hostFragment) {
            super(hostFragment.getActivity(), AddMemorandumActivity_.class);
            this.fragment = hostFragment;
        }

        public AddMemorandumIntentBuilder setBeginTime(Long l) {
            super.extra("beginTime", l);
            return this;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int i) {
            Fragment hostFragment = this.fragment;
            if (hostFragment != null) {
                hostFragment.startActivityForResult(this.intent, i);
            } else {
                Context context = this.context;
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, this.intent, i, this.lastOptions);
                } else {
                    context.startActivity(this.intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(this.context);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    private void initInjection(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static AddMemorandumIntentBuilder intent(Context context) {
        return new AddMemorandumIntentBuilder(context);
    }

    public static AddMemorandumIntentBuilder intent(Fragment fragment) {
        return new AddMemorandumIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        // A lookup returns null when the layout lacks that id, so listeners are attached only to
        // views that were found.
        this.submitView = (HuaWenZhongSongTextView) viewFinder.internalFindViewById(R.id.addmemorandum_submit);
        this.beginView = (LthjTextView) viewFinder.internalFindViewById(R.id.addmemorandum_begin);
        this.endView = (LthjTextView) viewFinder.internalFindViewById(R.id.addmemorandum_end);
        this.contentEdit = (EditText) viewFinder.internalFindViewById(R.id.addmemorandum_ed);
        if (this.beginView != null) {
            this.beginView.setOnClickListener(new BeginTimeClickListener(this));
        }
        if (this.endView != null) {
            this.endView.setOnClickListener(new EndTimeClickListener(this));
        }
        if (this.submitView != null) {
            this.submitView.setOnClickListener(new SubmitClickListener(this));
        }
        // initView runs last because it writes to beginView.
        initView();
    }

    @Override
    void onSaveResult(BaseVo baseVo) {
        final BaseVo baseVo2 = baseVo;
        // A delay of 0 queues the base handler on the UI thread, where it can touch submitView and
        // finish the activity.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AddMemorandumActivity_.super.onSaveResult(baseVo2);
            }
        }, 0L);
    }

    @Override
    void saveRemarks(final WorkerRemarksDto workerRemarksDto) {
        // An empty id and group with zero delay run the base save right away on a background
        // thread, keeping the network call off the UI thread.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AddMemorandumActivity_.super.saveRemarks(workerRemarksDto);
                } catch (Throwable th) {
                    // Throwables go to the default uncaught-exception handler instead of being
                    // lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
                }
            }
        });
    }
}
