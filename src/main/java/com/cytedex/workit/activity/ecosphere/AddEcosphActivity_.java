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

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddEcosphActivity_ extends AddEcosphActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangeHelper = new OnViewChangedNotifier();

    public static AddEcosphBuilder newBuilder(Context context) { return new AddEcosphBuilder(context); }

    public static AddEcosphBuilder newBuilder(Fragment fragment) { return new AddEcosphBuilder(fragment); }

    public <T extends View> T internalFindViewById(int id) { return findViewById(id); }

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
        OnViewChangedNotifier viewChangeHelper2 = OnViewChangedNotifier.replaceNotifier(this.viewChangeHelper);
        bindViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(viewChangeHelper2);
        setContentView(R.layout.activity_add_ecos);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangeHelper.notifyViewChanged(this);
    }

    private void bindViewListener(Bundle savedInstanceState) { OnViewChangedNotifier.registerOnViewChangedListener(this); }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangeHelper.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangeHelper.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews provider) {
        this.editContents = (EditText) provider.internalFindViewById(R.id.contents);
        this.upImgRecycler = (RecyclerView) provider.internalFindViewById(R.id.recyclerView_upimg);
        this.locationView = (TextView) provider.internalFindViewById(R.id.lcation);
        this.selectImgView = (ImageView) provider.internalFindViewById(R.id.select_img);
        this.selectUseView = (ImageView) provider.internalFindViewById(R.id.select_use);
        this.subEcosphView = (TextView) provider.internalFindViewById(R.id.sub_ecosph);
        if (selectUseView != null) this.selectUseView.setOnClickListener(new PeopleClickListener(this));
        if (locationView != null) this.locationView.setOnClickListener(new AddLocationClickListener(this));
        if (selectImgView != null) this.selectImgView.setOnClickListener(new PickImageClickListener(this));
        if (subEcosphView != null) this.subEcosphView.setOnClickListener(new SubmitClickListener(this));
        initView();
    }

    public static class AddEcosphBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AddEcosphBuilder> {
        private Fragment fragment;

        public AddEcosphBuilder(Context context) { super(context, AddEcosphActivity_.class); }

        public AddEcosphBuilder(Fragment fragment2) {
            super(fragment2.getActivity(), AddEcosphActivity_.class);
            this.fragment = fragment2;
        }

        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            org.androidannotations.api.builder.PostActivityStarter result;
            Fragment fragment2 = this.fragment;
            if (fragment2 != null) {
                fragment2.startActivityForResult(this.intent, requestCode);
                result = new org.androidannotations.api.builder.PostActivityStarter(this.context);
            } else if (this.context instanceof Activity) {
                androidx.core.app.ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
                result = new org.androidannotations.api.builder.PostActivityStarter(this.context);
            } else {
                this.context.startActivity(this.intent);
                result = new org.androidannotations.api.builder.PostActivityStarter(this.context);
            }
            return result;
        }
    }
}
