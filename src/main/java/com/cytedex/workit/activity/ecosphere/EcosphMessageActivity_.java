package com.cytedex.workit.activity.ecosphere;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EcosphMessageActivity_ extends EcosphMessageBaseActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangeHelper = new OnViewChangedNotifier();

    public static EcosphMessageBuilder newBuilder(Context context) { return new EcosphMessageBuilder(context); }

    public static EcosphMessageBuilder newBuilder(Fragment fragment) { return new EcosphMessageBuilder(fragment); }

    public <T extends View> T internalFindViewById(int id) { return findViewById(id); }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier viewChangeHelper2 = OnViewChangedNotifier.replaceNotifier(this.viewChangeHelper);
        bindViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(viewChangeHelper2);
        setContentView(R.layout.activity_ecosph_message);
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
        this.msgRecyclerView = (RecyclerView) provider.internalFindViewById(R.id.msg_recyclerView);
        hasPermissions();
    }

    public static class EcosphMessageBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<EcosphMessageBuilder> {
        private Fragment fragment;

        public EcosphMessageBuilder(Context context) { super(context, EcosphMessageActivity_.class); }

        public EcosphMessageBuilder(Fragment fragment2) {
            super(fragment2.getActivity(), EcosphMessageActivity_.class);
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
