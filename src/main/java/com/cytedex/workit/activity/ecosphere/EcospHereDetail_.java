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

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EcospHereDetail_ extends EcospHereDetail implements HasViews, OnViewChangedListener {
    public static final String EXTRA_ID = "id";
    private final OnViewChangedNotifier viewChangeHelper = new OnViewChangedNotifier();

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

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier viewChangeHelper2 = OnViewChangedNotifier.replaceNotifier(this.viewChangeHelper);
        bindViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(viewChangeHelper2);
        setContentView(R.layout.activity_ecos_detail);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangeHelper.notifyViewChanged(this);
    }

    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadIdFromIntent();
    }

    private void bindViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadIdFromIntent();
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangeHelper.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangeHelper.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews provider) {
        this.userImg = (ImageView) provider.internalFindViewById(R.id.user_img);
        this.likeImg = (ImageView) provider.internalFindViewById(R.id.like_img);
        this.userName = (TextView) provider.internalFindViewById(R.id.user_name);
        this.timeView = (TextView) provider.internalFindViewById(R.id.time_show);
        this.contentView = (TextView) provider.internalFindViewById(R.id.contain);
        this.imgRecycler = (RecyclerView) provider.internalFindViewById(R.id.recyclerView_img);
        this.locationView = (TextView) provider.internalFindViewById(R.id.lcation);
        this.likeCountView = (TextView) provider.internalFindViewById(R.id.like_number);
        this.commentCountView = (TextView) provider.internalFindViewById(R.id.comm_number);
        this.likeRecycler = (RecyclerView) provider.internalFindViewById(R.id.recyclerView_like);
        this.commentRecycler = (RecyclerView) provider.internalFindViewById(R.id.recyclerView_comment);
        this.likeLayout = (LinearLayout) provider.internalFindViewById(R.id.like_ll);
        this.commentLayout = (LinearLayout) provider.internalFindViewById(R.id.comm_ll);
        this.likeLine = provider.internalFindViewById(R.id.like_line);
        this.commentLine = provider.internalFindViewById(R.id.comm_line);
        if (likeCountView != null) this.likeCountView.setOnClickListener(new LikeTabClickListener(this));
        if (locationView != null) this.locationView.setOnClickListener(new DetailLocationClickListener(this));
        if (commentCountView != null) this.commentCountView.setOnClickListener(new CommentTabClickListener(this));
        if (commentLayout != null) this.commentLayout.setOnClickListener(new CommentClickListener(this));
        if (likeLayout != null) this.likeLayout.setOnClickListener(new LikeClickListener(this));
        initView();
    }

    public static class EcospHereDetailBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<EcospHereDetailBuilder> {
        private Fragment fragment;

        public EcospHereDetailBuilder(Context context) {
            super(context, EcospHereDetail_.class);
        }

        public EcospHereDetailBuilder(Fragment fragment2) {
            super(fragment2.getActivity(), EcospHereDetail_.class);
            this.fragment = fragment2;
        }

        public EcospHereDetailBuilder withId(int id) {
            extra("id", id);
            return this;
        }

        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            Fragment fragment2 = this.fragment;
            if (fragment2 != null) {
                fragment2.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                androidx.core.app.ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(this.context);
        }
    }
}
