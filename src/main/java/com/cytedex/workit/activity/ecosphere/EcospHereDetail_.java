package com.cytedex.workit.activity.ecosphere;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;

import j.a.b.e.a_2;
import j.a.b.e.b_2;
import j.a.b.e.c_2;

public final class EcospHereDetail_ extends EcospHereDetail implements a_2, b_2 {
    public static final String EXTRA_ID = "id";
    private final c_2 viewChangeHelper = new c_2();

    private void loadIdFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(EXTRA_ID)) {
                this.momentId = extras.getInt(EXTRA_ID);
            }
        }
    }

    public static EcospHereDetailBuilder newBuilder(Context context) {
        return new EcospHereDetailBuilder(context);
    }

    public static EcospHereDetailBuilder newBuilder(Fragment fragment) {
        return new EcospHereDetailBuilder(fragment);
    }

    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        c_2 viewChangeHelper2 = c_2.a(this.viewChangeHelper);
        bindViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(viewChangeHelper2);
        setContentView(R.layout.activity_ecos_detail);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangeHelper.a(this);
    }

    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadIdFromIntent();
    }

    private void bindViewListener(Bundle savedInstanceState) {
        c_2.registerOnViewChangedListener(this);
        loadIdFromIntent();
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangeHelper.a(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangeHelper.a(this);
    }

    public void a(a_2 provider) {
        this.userImg = (ImageView) provider.a(R.id.user_img);
        this.likeImg = (ImageView) provider.a(R.id.like_img);
        this.userName = (TextView) provider.a(R.id.user_name);
        this.timeShow = (TextView) provider.a(R.id.time_show);
        this.content = (TextView) provider.a(R.id.contain);
        this.imgList = (RecyclerView) provider.a(R.id.recyclerView_img);
        this.location = (TextView) provider.a(R.id.lcation);
        this.likeNumber = (TextView) provider.a(R.id.like_number);
        this.commNumber = (TextView) provider.a(R.id.comm_number);
        this.likeList = (RecyclerView) provider.a(R.id.recyclerView_like);
        this.commentList = (RecyclerView) provider.a(R.id.recyclerView_comment);
        this.likeLayout = (LinearLayout) provider.a(R.id.like_ll);
        this.commLayout = (LinearLayout) provider.a(R.id.comm_ll);
        this.likeLine = provider.a(R.id.like_line);
        this.commLine = provider.a(R.id.comm_line);
        if (likeNumber != null) this.likeNumber.setOnClickListener(new LikeTabClickListener(this));
        if (location != null) this.location.setOnClickListener(new DetailLocationClickListener(this));
        if (commNumber != null) this.commNumber.setOnClickListener(new CommentTabClickListener(this));
        if (commLayout != null) this.commLayout.setOnClickListener(new CommentClickListener(this));
        if (likeLayout != null) this.likeLayout.setOnClickListener(new LikeClickListener(this));
        initView();
    }

    public static class EcospHereDetailBuilder extends j.a.b.a.a_2<EcospHereDetailBuilder> {
        private Fragment fragment;

        public EcospHereDetailBuilder(Context context) {
            super(context, EcospHereDetail_.class);
        }

        public EcospHereDetailBuilder(Fragment fragment2) {
            super(fragment2.getActivity(), EcospHereDetail_.class);
            this.fragment = fragment2;
        }

        public EcospHereDetailBuilder withId(int id) {
            a("id", id);
            return this;
        }

        public j.a.b.a.f_2 a(int requestCode) {
            Fragment fragment2 = this.fragment;
            if (fragment2 != null) {
                fragment2.startActivityForResult(this.b, requestCode);
            } else if (this.a instanceof Activity) {
                androidx.core.app.b_2.a((Activity) this.a, this.b, requestCode, this.c);
            } else {
                this.a.startActivity(this.b);
            }
            return new j.a.b.a.f_2(this.a);
        }
    }
}
