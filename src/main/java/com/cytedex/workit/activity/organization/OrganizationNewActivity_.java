/*
 * Wires the annotated OrganizationNewActivity. It copies intent extras into the @Extra fields,
 * binds the @ViewById fields once a layout is set, then calls initView. Results for request 105
 * are routed to onUserPicked. In onCreate, viewHelper is the current notifier while super.onCreate
 * runs, so this activity registers with it; setContentView with the fixed layout then triggers
 * onViewChanged. The nested builder makes intents that start this screen with its extras.
 */
package com.cytedex.workit.activity.organization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;
import com.cytedex.workit.view.WordsNavigation;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrganizationNewActivity_
    extends OrganizationNewActivity
    implements org.androidannotations.api.view.HasViews, OnViewChangedListener
{

    public final static String EXTRA_FROM = "from";
    public final static String EXTRA_SINGLE_SELECT = "singleSelect";
    public final static String EXTRA_SELECT_SIZE = "selectSize";
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    /**
     * Only keys present in the bundle overwrite a field. Without "selectSize", the field keeps its
     * default of -1. A null bundle changes nothing.
     */
    private void readExtras() {
        final Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_FROM)) {
                from = extras_.getString(EXTRA_FROM);
            }
            if (extras_.containsKey(EXTRA_SINGLE_SELECT)) {
                singleSelect = extras_.getBoolean(EXTRA_SINGLE_SELECT);
            }
            if (extras_.containsKey(EXTRA_SELECT_SIZE)) {
                selectSize = extras_.getInt(EXTRA_SELECT_SIZE);
            }
        }
    }

    @Override
    public<T extends View> T internalFindViewById(int viewId) {
        // Unchecked cast: the caller must ask for the view's real type, or the cast fails later at
        // the assignment.
        return ((T) findViewById(viewId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is seen only by super.onActivityResult.
        switch (requestCode) {
            case  105 :
                onUserPicked(resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in viewHelper so that registerViewListener attaches this activity to it. The
        // earlier notifier is restored after super.onCreate.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Extras are read here, before the layout is set, so initView already sees selectSize and
        // from.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // Setting the layout fires viewHelper, which runs onViewChanged and so initView.
        setContentView(R.layout.activity_organiza);
    }

    /**
     * Every setContentView overload ends with viewHelper.notifyViewChanged(this). Keep that call in
     * any new overload so the views still get bound.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent only re-reads the extras. Views are not rebound and initView does not run
        // again, so only later reads of these fields see the new values.
        readExtras();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    /**
     * Starts an intent for this generated subclass. Launching the parent class directly would skip
     * this binding.
     */
    public static OrganizationNewActivity_.OrganizationNewActivityBuilder builder(Context context) {
        return new OrganizationNewActivity_.OrganizationNewActivityBuilder(context);
    }

    public static OrganizationNewActivity_.OrganizationNewActivityBuilder builder(Fragment fragment) {
        return new OrganizationNewActivity_.OrganizationNewActivityBuilder(fragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        rightContainer = ((LinearLayout) finder.internalFindViewById(R.id.right_contain));
        organizationLayout = ((LinearLayout) finder.internalFindViewById(R.id.organization_layout));
        searchEditText = ((EditText) finder.internalFindViewById(R.id.search_et));
        closeImage = ((ImageView) finder.internalFindViewById(R.id.close_img));
        wordsNavigation = ((WordsNavigation) finder.internalFindViewById(R.id.wordsindes));
        recyclerView = ((RecyclerView) finder.internalFindViewById(R.id.recyclerView));
        topRecyclerView = ((RecyclerView) finder.internalFindViewById(R.id.top_recyclerView));
        // initView runs only after every view field is assigned, because it uses them all at once.
        initView();
    }

    /**
     * Fluent builder whose setters store extras under the keys that readExtras looks for.
     */
    public static class OrganizationNewActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<OrganizationNewActivity_.OrganizationNewActivityBuilder>
    {

        private Fragment fragment;

        public OrganizationNewActivityBuilder(Context context) {
            super(context, OrganizationNewActivity_ .class);
        }

        public OrganizationNewActivity_.OrganizationNewActivityBuilder setSelectSize(int selectSize) {
            return super.extra("selectSize", selectSize);
        }

        public OrganizationNewActivity_.OrganizationNewActivityBuilder setFrom(String from) {
            return super.extra("from", from);
        }

        public OrganizationNewActivity_.OrganizationNewActivityBuilder setSingleSelect(boolean singleSelect) {
            return super.extra("singleSelect", singleSelect);
        }

        /**
         * A fragment, when given, receives the result. A non-Activity context falls back to
         * startActivity, and then no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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

        public OrganizationNewActivityBuilder(Fragment fragment) {
            // The fragment's host activity serves as the context for building the intent.
            super(fragment.getActivity(), OrganizationNewActivity_ .class);
            this.fragment = fragment;
        }

    }

}
