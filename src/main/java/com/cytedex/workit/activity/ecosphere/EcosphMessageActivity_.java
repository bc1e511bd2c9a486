package com.cytedex.workit.activity.ecosphere;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;

import j.a.b.e.a_2;
import j.a.b.e.b_2;
import j.a.b.e.c_2;

public final class EcosphMessageActivity_ extends EcosphMessageBaseActivity implements a_2, b_2 {
    private final c_2 viewChangeHelper = new c_2();

    public static EcosphMessageBuilder newBuilder(Context context) { return new EcosphMessageBuilder(context); }

    public static EcosphMessageBuilder newBuilder(Fragment fragment) { return new EcosphMessageBuilder(fragment); }

    public <T extends View> T a(int id) { return findViewById(id); }

    public void onCreate(Bundle savedInstanceState) {
        c_2 viewChangeHelper2 = c_2.a(this.viewChangeHelper);
        bindViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(viewChangeHelper2);
        setContentView(R.layout.activity_ecosph_message);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangeHelper.a(this);
    }

    private void bindViewListener(Bundle savedInstanceState) { c_2.registerOnViewChangedListener(this); }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangeHelper.a(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangeHelper.a(this);
    }

    public void a(a_2 provider) {
        this.msgRecyclerView = (RecyclerView) provider.a(R.id.msg_recyclerView);
        hasPermissions();
    }

    public static class EcosphMessageBuilder extends j.a.b.a.a_2<EcosphMessageBuilder> {
        private Fragment fragment;

        public EcosphMessageBuilder(Context context) { super(context, EcosphMessageActivity_.class); }

        public EcosphMessageBuilder(Fragment fragment2) {
            super(fragment2.getActivity(), EcosphMessageActivity_.class);
            this.fragment = fragment2;
        }

        public j.a.b.a.f_2 a(int requestCode) {
            j.a.b.a.f_2 result;
            Fragment fragment2 = this.fragment;
            if (fragment2 != null) {
                fragment2.startActivityForResult(this.b, requestCode);
                result = new j.a.b.a.f_2(this.a);
            } else if (this.a instanceof Activity) {
                androidx.core.app.b_2.a((Activity) this.a, this.b, requestCode, this.c);
                result = new j.a.b.a.f_2(this.a);
            } else {
                this.a.startActivity(this.b);
                result = new j.a.b.a.f_2(this.a);
            }
            return result;
        }
    }
}
