package com.cytedex.workit.activity.function.memorandum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;

public final class MemorandumActivity_ extends MemorandumBase implements j.a.b.e.a_2, j.a.b.e.b_2 {
    /**
     * Read from the result Intent of request 1. A missing key reads as false.
     */
    public static final String IS_UPDATE_KEY = "isUpdate";
    private final j.a.b.e.c_2 viewChangedNotifier = new j.a.b.e.c_2();

    @Override
    public <T extends View> T a(int i) {
        return findViewById(i);
    }

    public static class MemorandumIntentBuilder extends j.a.b.a.a_2<MemorandumIntentBuilder> {
        private Fragment fragment;

        public MemorandumIntentBuilder(Context context) {
            super(context, MemorandumActivity_.class);
        }

        public MemorandumIntentBuilder(Fragment hostFragment) {
            super(hostFragment.getActivity(), MemorandumActivity_.class);
            this.fragment = hostFragment;
        }

        @Override
        public j.a.b.a.f_2 a(int i) {
            // A host fragment goes first so the result reaches it. Without one, an Activity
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
    public void onCreate(Bundle bundle) {
        // initInjection runs before super.onCreate. The value returned here is passed back after
        // it.
        j.a.b.e.c_2 onViewChangedNotifier = j.a.b.e.c_2.a(this.viewChangedNotifier);
        initInjection(bundle);
        super.onCreate(bundle);
        j.a.b.e.c_2.a(onViewChangedNotifier);
        setContentView(R.layout.memorandum);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 1 is handled, the code onAddClicked starts with. Other codes stop
        // after super.
        switch (i) {
            case 1:
                Bundle bundle = null;
                if (!(intent == null || intent.getExtras() == null)) {
                    bundle = intent.getExtras();
                }
                // A null intent or one with no extras falls back to an empty Bundle. getBoolean
                // then gives false, so onUpdateResult sees no update.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                onUpdateResult(i2, bundle.getBoolean(IS_UPDATE_KEY));
                return;
            default:
                return;
        }
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        this.viewChangedNotifier.a(this);
    }

    /**
     * No extras are read here, unlike in AddMemorandumActivity_.
     */
    private void initInjection(Bundle bundle) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
    }

    public static MemorandumIntentBuilder intent(Context context) {
        return new MemorandumIntentBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewChangedNotifier.a(this);
    }

    public static MemorandumIntentBuilder intent(Fragment fragment) {
        return new MemorandumIntentBuilder(fragment);
    }

    @Override
    public void a(j.a.b.e.a_2 viewFinder) {
        // Back and add get listeners only if the layout has them. initView runs after titleView is
        // set.
        this.titleView = (LthjTextView) viewFinder.a(R.id.memorandum_title);
        View backView = viewFinder.a(R.id.memorandum_back);
        View addView = viewFinder.a(R.id.memorandum_add);
        if (backView != null) {
            backView.setOnClickListener(new MemorandumBackClickListener(this));
        }
        if (addView != null) {
            addView.setOnClickListener(new MemorandumAddClickListener(this));
        }
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.a(this);
    }
}
