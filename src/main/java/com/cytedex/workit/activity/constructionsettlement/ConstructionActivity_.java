package com.cytedex.workit.activity.constructionsettlement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import j.a.b.a.f_2;
import j.a.b.e.b_2;
import j.a.b.e.c_2;

/**
 * Each setContentView overload runs viewBinder.a(this) after the content is set, so the same step
 * follows whichever overload is used.
 */
public final class ConstructionActivity_ extends ConstructionBaseActivity implements j.a.b.e.a_2, b_2 {
    private final c_2 viewBinder = new c_2();

    @Override
    public <T extends View> T a(int lv) {
        return this.findViewById(lv);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // The previous value is restored after super.onCreate, and the layout is set only after
        // that restore.
        c_2 previousInjector = c_2.a(this.viewBinder);
        this.registerViewListener(savedInstance);
        super.onCreate(savedInstance);
        c_2.a(previousInjector);
        this.setContentView(R.layout.construction_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewBinder.a(this);
    }

    private void registerViewListener(Bundle savedInstance) {
        c_2.registerOnViewChangedListener(this);
    }

    public static ConstructionActivity_.Builder builder(Context context) {
        return new ConstructionActivity_.Builder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewBinder.a(this);
    }

    public static ConstructionActivity_.Builder builder(Fragment fragment) {
        return new ConstructionActivity_.Builder(fragment);
    }

    @Override
    public void a(j.a.b.e.a_2 finder) {
        // No views are looked up here; the only step is setting the title.
        this.hasPermissions();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewBinder.a(this);
    }

    public static class Builder extends j.a.b.a.a_2<ConstructionActivity_.Builder> {
        private Fragment fragment;

        public Builder(Context context) {
            super(context, ConstructionActivity_.class);
        }

        @Override
        public f_2 a(int requestCode) {
            // A fragment takes precedence so the result reaches that fragment. A plain
            // non-Activity Context cannot receive results, so requestCode is dropped in the last
            // branch.
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.b, requestCode);
            } else if (this.a instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity)this.a, this.b, requestCode, this.c);
            } else {
                this.a.startActivity(this.b);
            }

            return new f_2(this.a);
        }

        public Builder(Fragment fragment) {
            // getActivity() is null when the fragment is not attached, so build only while it is
            // attached.
            super(fragment.getActivity(), ConstructionActivity_.class);
            this.fragment = fragment;
        }
    }
}
