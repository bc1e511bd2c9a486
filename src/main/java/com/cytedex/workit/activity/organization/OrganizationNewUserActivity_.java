/*
 * Wires the annotated OrganizationNewUserActivity. It copies the company id, company name,
 * isSingle, type and selectSize extras into fields and binds thirteen view fields after
 * setContentView. It attaches the submit listener and then calls initView. OrganizationNewActivity
 * starts it through this builder with request code 105 and reads its result code. As in the
 * company screen, viewHelper is the current notifier during super.onCreate so this activity
 * registers, and the fixed layout set right after triggers the binding.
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
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;
import com.cytedex.workit.view.WordsNavigation;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrganizationNewUserActivity_
    extends OrganizationNewUserActivity
    implements org.androidannotations.api.view.HasViews, OnViewChangedListener
{

    /**
     * Each key must match the string used by the builder setter of the same name. For example,
     * setSingleSelect writes "isSingle", which fills the isSingle field.
     */
    public final static String EXTRA_COMPANY_ID = "companyId";
    public final static String EXTRA_COMPANY_NAME = "companyName";
    public final static String EXTRA_IS_SINGLE = "isSingle";
    public final static String EXTRA_TYPE = "type";
    public final static String EXTRA_SELECT_SIZE = "selectSize";
    private final OnViewChangedNotifier viewHelper= new OnViewChangedNotifier();

    /**
     * Only keys that are present overwrite a field, so a missing one keeps the field's declared
     * default. A null bundle changes nothing.
     */
    private void readExtras() {
        final Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_COMPANY_ID)) {
                companyId = extras_.getInt(EXTRA_COMPANY_ID);
            }
            if (extras_.containsKey(EXTRA_COMPANY_NAME)) {
                companyName = extras_.getString(EXTRA_COMPANY_NAME);
            }
            if (extras_.containsKey(EXTRA_IS_SINGLE)) {
                isSingle = extras_.getBoolean(EXTRA_IS_SINGLE);
            }
            if (extras_.containsKey(EXTRA_TYPE)) {
                type = extras_.getString(EXTRA_TYPE);
            }
            if (extras_.containsKey(EXTRA_SELECT_SIZE)) {
                selectSize = extras_.getInt(EXTRA_SELECT_SIZE);
            }
        }
    }

    @Override
    public<T extends View> T internalFindViewById(int viewId) {
        // Unchecked cast: the caller must ask for the real view type.
        return ((T) findViewById(viewId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewHelper current so registerViewListener attaches to it, then restores the
        // earlier notifier after the superclass has been created.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // Set only after readExtras has run, so initView sees the company id, type and select
        // size.
        setContentView(R.layout.activity_organiza_user);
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
        // A replacing intent re-reads the extras but does not rebind views or rerun initView.
        super.setIntent(newIntent);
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
     * Builders target this generated class, which is the one that reads the extras.
     */
    public static OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder builder(Context context)
    {
        return new OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder(context);
    }

    public static OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder builder(Fragment fragment) {
        return new OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder(fragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // Binds every view field before anything uses it. initView relies on all of them.
        searchEt = ((EditText) finder.internalFindViewById(R.id.search_et));
        closeImg = ((ImageView) finder.internalFindViewById(R.id.close_img));
        showRecImg = ((ImageView) finder.internalFindViewById(R.id.showRec));
        rightContain = ((LinearLayout) finder.internalFindViewById(R.id.right_contain));
        bottomLl = ((LinearLayout) finder.internalFindViewById(R.id.bottom_ll));
        selectNumber = ((TextView) finder.internalFindViewById(R.id.select_number));
        userNumber = ((TextView) finder.internalFindViewById(R.id.user_number));
        selectSub = ((TextView) finder.internalFindViewById(R.id.select_sub));
        wordsIndex = ((WordsNavigation) finder.internalFindViewById(R.id.wordsindes));
        organizationLayout = ((LinearLayout) finder.internalFindViewById(R.id.organization_layout));
        recyclerView = ((RecyclerView) finder.internalFindViewById(R.id.recyclerView));
        userRecyclerView = ((RecyclerView) finder.internalFindViewById(R.id.user_recyclerView));
        userLl = ((LinearLayout) finder.internalFindViewById(R.id.user_ll));
        // The submit listener is attached only when the layout contains select_sub, and before
        // initView runs.
        if (selectSub!= null) {
            selectSub.setOnClickListener(new SubmitClickListener(this));
        }
        // Called last, so every field above is set and the extras are already read.
        initView();
    }

    /**
     * Fluent builder for this screen. Each setter stores one extra under the key readExtras
     * expects.
     */
    public static class OrganizationNewUserActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder>
    {

        private Fragment fragment;

        public OrganizationNewUserActivityBuilder(Context context) {
            super(context, OrganizationNewUserActivity_ .class);
        }

        public OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder setCompanyName(String companyName) {
            return super.extra("companyName", companyName);
        }

        public OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder setCompanyId(int companyId) {
            return super.extra("companyId", companyId);
        }

        public OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder setSelectSize(int selectSize) {
            return super.extra("selectSize", selectSize);
        }

        @Override
        public OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder type(String type) {
            return super.extra("type", type);
        }

        public OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder setSingleSelect(boolean isSingle) {
            return super.extra("isSingle", isSingle);
        }

        /**
         * A fragment, when given, receives the result. A non-Activity context falls back to
         * startActivity, and then no result is delivered.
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

        public OrganizationNewUserActivityBuilder(Fragment fragment) {
            // The fragment's host activity is the context used to build the intent.
            super(fragment.getActivity(), OrganizationNewUserActivity_ .class);
            this.fragment = fragment;
        }

    }

}
