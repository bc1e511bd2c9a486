/*
 * A final subclass of SettlementWebActivity that binds views, attaches click listeners, reads the
 * approval info extra and provides an intent builder. During onCreate it registers itself with its
 * own notifier, loads extras, runs the superclass onCreate and then sets the settlementn layout.
 * The setContentView overrides notify the helper, whose onViewChanged call fills the view fields,
 * attaches the submit and back listeners and finally runs initView. setIntent reloads the extras,
 * so approvalInfo follows the newest intent that carries the key.
 */
package com.cytedex.workit.activity.function.Settlement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.vo.ApprovalInfoVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettlementNActivity_
    extends SettlementWebActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewHelper the current notifier for the duration of the superclass onCreate; the
        // earlier notifier is kept for restoring.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Extras are read here, before the layout is set. This way approvalInfo is ready when
        // initView builds the page URL from inside onViewChanged.
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the notifier is restored triggers onViewChanged once, through
        // the override below.
        setContentView(R.layout.settlementn);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reloads extras for the new intent. If the new intent lacks the key, approvalInfo keeps
        // its previous value.
        loadExtras();
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are assigned before initView runs, because it writes to titleView and adds
        // the WebView to webViewWrapper.
        webViewWrapper = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_webview_wrapper);
        titleView = ((TextView) hasViews.internalFindViewById(R.id.title_tv));
        submitView = ((HuaWenZhongSongTextView) hasViews.internalFindViewById(R.id.submit_tv));
        View viewbackButton = hasViews.internalFindViewById(R.id.title_iv);

        // A listener is attached only when its view exists in the layout; a missing view is
        // skipped without error.
        if (submitView != null) {
            submitView.setOnClickListener(new SubmitClickListener(this));
        }

        if (viewbackButton!= null) {
            viewbackButton.setOnClickListener(new BackClickListener(this));
        }
        // Runs last, once every field and listener is in place.
        initView();
    }

    public static SettlementNActivityBuilder builder(Context context) {
        return new SettlementNActivityBuilder(context);
    }
    public static SettlementNActivityBuilder builder(Fragment fragment) {
        return new SettlementNActivityBuilder(fragment);
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // approvalInfo is replaced only when the key is present. Otherwise it stays as it was,
            // null at first, and initView then loads an empty URL.
            if (extras_.containsKey(EXTRA_APPROVAL_INFO_VO)) {
                approvalInfo = ((ApprovalInfoVo) extras_.getSerializable(EXTRA_APPROVAL_INFO_VO));
            }
        }
    }

    /**
     * The single key shared by withApprovalInfo and loadExtras. Both must use it for the value to
     * arrive.
     */
    public final static String EXTRA_APPROVAL_INFO_VO = "approvalInfoVo";

    public static class SettlementNActivityBuilder
        extends ActivityIntentBuilder<SettlementNActivityBuilder>
    {

        private Fragment fragment;

        public SettlementNActivityBuilder(Context context) {
            super(context, SettlementNActivity_.class);
        }

        public SettlementNActivityBuilder(Fragment fragment) {
            // The fragment must be attached so that getActivity gives the base builder a usable
            // context.
            super(fragment.getActivity(), SettlementNActivity_.class);
            this.fragment = fragment;
        }

        public SettlementNActivityBuilder withApprovalInfo(ApprovalInfoVo approvalInfoVo) {
            // Stores the object as a serializable extra under EXTRA_APPROVAL_INFO_VO; loadExtras
            // reads it back with getSerializable.
            return super.extra(EXTRA_APPROVAL_INFO_VO, approvalInfoVo);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment gets the result in its own onActivityResult. An Activity context uses
            // ActivityCompat with lastOptions. Other contexts get a plain start that ignores
            // requestCode.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
