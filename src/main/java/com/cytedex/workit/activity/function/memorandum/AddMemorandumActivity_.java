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

public final class AddMemorandumActivity_ extends AddMemorandumBase implements j.a.b.e.a_2, j.a.b.e.b_2 {
    public static final String BEGIN_TIME_KEY = "beginTime";
    private final j.a.b.e.c_2 viewChangedNotifier = new j.a.b.e.c_2();

    /**
     * Only a present key changes beginTime, so a missing key keeps the current value. A key mapped
     * to null sets beginTime to null.
     */
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(BEGIN_TIME_KEY)) {
            this.beginTime = (Long) extras.getSerializable(BEGIN_TIME_KEY);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // initInjection runs before super.onCreate, so beginTime is already read from the extras
        // when the base onCreate runs. The value returned here is passed back once super.onCreate
        // is done.
        j.a.b.e.c_2 onViewChangedNotifier = j.a.b.e.c_2.a(this.viewChangedNotifier);
        initInjection(bundle);
        super.onCreate(bundle);
        j.a.b.e.c_2.a(onViewChangedNotifier);
        // This call goes through the override below, so it gets the same step after the layout is
        // set.
        setContentView(R.layout.addmemorandum);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        this.viewChangedNotifier.a(this);
    }

    @Override
    public void setIntent(Intent intent) {
        // A replaced intent is read again, but beginTime changes only if the new extras hold the
        // key.
        super.setIntent(intent);
        loadExtras();
    }

    @Override
    public <T extends View> T a(int i) {
        // Used by the binding method to find views by id. findViewById gives null for an id not in
        // the layout.
        return findViewById(i);
    }

    public static class AddMemorandumIntentBuilder extends j.a.b.a.a_2<AddMemorandumIntentBuilder> {
        private Fragment fragment;

        public AddMemorandumIntentBuilder(Context context) {
            super(context, AddMemorandumActivity_.class);
        }

        public AddMemorandumIntentBuilder(Fragment hostFragment) {
            super(hostFragment.getActivity(), AddMemorandumActivity_.class);
            this.fragment = hostFragment;
        }

        public AddMemorandumIntentBuilder setBeginTime(Long l) {
            // This key must match BEGIN_TIME_KEY, which loadExtras reads.
            super.a("beginTime", l);
            return this;
        }

        @Override
        public j.a.b.a.f_2 a(int i) {
            // A host fragment goes first so the result comes back to it. Without one, an Activity
            // context starts with a request code and any other context starts with no result.
            Fragment hostFragment = this.fragment;
            if (hostFragment != null) {
                hostFragment.startActivityForResult(this.b, i);
            } else {
                Context context = this.a;
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, this.b, i, this.c);
                } else {
                    context.startActivity(this.b);
                }
            }
            return new j.a.b.a.f_2(this.a);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewChangedNotifier.a(this);
    }

    private void initInjection(Bundle bundle) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.a(this);
    }

    public static AddMemorandumIntentBuilder intent(Context context) {
        return new AddMemorandumIntentBuilder(context);
    }

    public static AddMemorandumIntentBuilder intent(Fragment fragment) {
        return new AddMemorandumIntentBuilder(fragment);
    }

    @Override
    public void a(j.a.b.e.a_2 viewFinder) {
        // Listeners are attached only to views the layout has. initView runs last so it sees the
        // assigned fields.
        this.submitView = (HuaWenZhongSongTextView) viewFinder.a(R.id.addmemorandum_submit);
        this.beginView = (LthjTextView) viewFinder.a(R.id.addmemorandum_begin);
        this.endView = (LthjTextView) viewFinder.a(R.id.addmemorandum_end);
        this.contentEdit = (EditText) viewFinder.a(R.id.addmemorandum_ed);
        if (this.beginView != null) {
            this.beginView.setOnClickListener(new BeginTimeClickListener(this));
        }
        if (this.endView != null) {
            this.endView.setOnClickListener(new EndTimeClickListener(this));
        }
        if (this.submitView != null) {
            this.submitView.setOnClickListener(new SubmitClickListener(this));
        }
        initView();
    }

    @Override
    void onSaveResult(BaseVo baseVo) {
        final BaseVo baseVo2 = baseVo;
        // The base handler changes views, shows toasts and may finish. It is passed on as a
        // Runnable with zero delay rather than called here.
        j.a.b.f_2.a("", new Runnable() {
            @Override
            public void run() {
                AddMemorandumActivity_.super.onSaveResult(baseVo2);
            }
        }, 0L);
    }

    @Override
    void saveRemarks(final WorkerRemarksDto workerRemarksDto) {
        // The base call makes a remote request. Any Throwable from it goes to the default uncaught
        // handler.
        j.a.b.c_2.a(new j.a.b.c_2.a_2("", 0L, "") {
            @Override
            public void a() {
                try {
                    AddMemorandumActivity_.super.saveRemarks(workerRemarksDto);
                } catch (Throwable th) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
                }
            }
        });
    }
}
