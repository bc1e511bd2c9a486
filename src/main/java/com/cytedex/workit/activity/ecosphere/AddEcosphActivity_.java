package com.cytedex.workit.activity.ecosphere;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;

import j.a.b.e.a_2;
import j.a.b.e.b_2;
import j.a.b.e.c_2;

public final class AddEcosphActivity_ extends AddEcosphActivity implements a_2, b_2 {
    private final c_2 viewChangeHelper = new c_2();

    public static AddEcosphBuilder newBuilder(Context context) { return new AddEcosphBuilder(context); }

    public static AddEcosphBuilder newBuilder(Fragment fragment) { return new AddEcosphBuilder(fragment); }

    public <T extends View> T a(int id) { return findViewById(id); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 107:
                handleMentionResult(resultCode, data);
                break;
            case 108:
                handleLocationResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        c_2 viewChangeHelper2 = c_2.a(this.viewChangeHelper);
        bindViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(viewChangeHelper2);
        setContentView(R.layout.activity_add_ecos);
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
        this.editContents = (EditText) provider.a(R.id.contents);
        this.upImgRecycler = (RecyclerView) provider.a(R.id.recyclerView_upimg);
        this.locationView = (TextView) provider.a(R.id.lcation);
        this.selectImgView = (ImageView) provider.a(R.id.select_img);
        this.selectUseView = (ImageView) provider.a(R.id.select_use);
        this.subEcosphView = (TextView) provider.a(R.id.sub_ecosph);
        if (selectUseView != null) this.selectUseView.setOnClickListener(new PeopleClickListener(this));
        if (locationView != null) this.locationView.setOnClickListener(new AddLocationClickListener(this));
        if (selectImgView != null) this.selectImgView.setOnClickListener(new PickImageClickListener(this));
        if (subEcosphView != null) this.subEcosphView.setOnClickListener(new SubmitClickListener(this));
        initView();
    }

    public static class AddEcosphBuilder extends j.a.b.a.a_2<AddEcosphBuilder> {
        private Fragment fragment;

        public AddEcosphBuilder(Context context) { super(context, AddEcosphActivity_.class); }

        public AddEcosphBuilder(Fragment fragment2) {
            super(fragment2.getActivity(), AddEcosphActivity_.class);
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
