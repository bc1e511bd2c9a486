package com.cytedex.workit.activity.designsettlement;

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
 * All setContentView overloads follow the content change with viewBinder.a(this), whichever one a
 * caller uses.
 */
public final class DesignActivity_ extends DesignBaseActivity implements j.a.b.e.a_2, b_2 {
    private final c_2 viewBinder = new c_2();

    @Override
    public <T extends View> T a(int lv) {
        return this.findViewById(lv);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // The value handed back here is restored once super.onCreate returns. activity_design is
        // set only after that.
        c_2 previousInjector = c_2.a(this.viewBinder);
        this.registerViewListener(savedInstance);
        super.onCreate(savedInstance);
        c_2.a(previousInjector);
        this.setContentView(R.layout.activity_design);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewBinder.a(this);
    }

    private void registerViewListener(Bundle savedInstance) {
        c_2.registerOnViewChangedListener(this);
    }

    public static DesignActivity_.Builder builder(Context context) {
        return new DesignActivity_.Builder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewBinder.a(this);
    }

    public static DesignActivity_.Builder builder(Fragment fragment) {
        return new DesignActivity_.Builder(fragment);
    }

    @Override
    public void a(j.a.b.e.a_2 finder) {
        // Nothing is bound here; the title is the only setup.
        this.hasPermissions();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewBinder.a(this);
    }

    public static class Builder extends j.a.b.a.a_2<DesignActivity_.Builder> {
        private Fragment fragment;

        public Builder(Context context) {
            super(context, DesignActivity_.class);
        }

        @Override
        public f_2 a(int requestCode) {
            // The fragment branch comes first so its onActivityResult gets the result. With a
            // non-Activity Context no result can come back, and requestCode goes unused.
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
            // fragment.getActivity() is null for a detached fragment, so create this only while
            // attached.
            super(fragment.getActivity(), DesignActivity_.class);
            this.fragment = fragment;
        }
    }
}
