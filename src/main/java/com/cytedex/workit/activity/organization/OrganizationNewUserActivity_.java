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

import j.a.b.a.f_2;
import j.a.b.e.b_2;
import j.a.b.e.c_2;

/**
 * Subclass that copies intent extras into the parent's fields and binds the user picker's views
 * after a content view is set. Start it through builder().
 */
public final class OrganizationNewUserActivity_
    extends OrganizationNewUserActivity
    implements j.a.b.e.a_2, b_2
{

    /**
     * Extra keys. Each must match the key the builder writes and the field it fills in readExtras.
     */
    public final static String EXTRA_COMPANY_ID = "companyId";
    public final static String EXTRA_COMPANY_NAME = "companyName";
    public final static String EXTRA_IS_SINGLE = "isSingle";
    public final static String EXTRA_TYPE = "type";
    public final static String EXTRA_SELECT_SIZE = "selectSize";
    private final c_2 viewHelper= new c_2();

    /**
     * Only keys present in the intent overwrite fields. Absent extras keep the parent's defaults.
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
    public<T extends View> T a(int viewId) {
        return ((T) findViewById(viewId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the parent's fields hold the intent values
        // when the base class starts.
        c_2 previousValue = c_2.a(viewHelper);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousValue);
        setContentView(R.layout.activity_organiza_user);
    }

    /**
     * Every setContentView overload ends with viewHelper.a(this). Keep that call in any new
     * overload so the views still get bound.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.a(this);
    }

    /**
     * A replacing intent is read again, so the fields follow the newest extras.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        c_2.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.a(this);
    }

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
        viewHelper.a(this);
    }

    /**
     * The views are looked up before initView because initView uses them. An id missing from the
     * layout leaves its field null.
     */
    @Override
    public void a(j.a.b.e.a_2 finder) {
        searchEt = ((EditText) finder.a(R.id.search_et));
        closeImg = ((ImageView) finder.a(R.id.close_img));
        showRecImg = ((ImageView) finder.a(R.id.showRec));
        rightContain = ((LinearLayout) finder.a(R.id.right_contain));
        bottomLl = ((LinearLayout) finder.a(R.id.bottom_ll));
        selectNumber = ((TextView) finder.a(R.id.select_number));
        userNumber = ((TextView) finder.a(R.id.user_number));
        selectSub = ((TextView) finder.a(R.id.select_sub));
        wordsIndex = ((WordsNavigation) finder.a(R.id.wordsindes));
        organizationLayout = ((LinearLayout) finder.a(R.id.organization_layout));
        recyclerView = ((RecyclerView) finder.a(R.id.recyclerView));
        userRecyclerView = ((RecyclerView) finder.a(R.id.user_recyclerView));
        userLl = ((LinearLayout) finder.a(R.id.user_ll));
        // The submit listener is attached only when the layout has select_sub. initView runs
        // either way.
        if (selectSub!= null) {
            selectSub.setOnClickListener(new SubmitClickListener(this));
        }
        initView();
    }

    public static class OrganizationNewUserActivityBuilder
        extends j.a.b.a.a_2<OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder>
    {

        private Fragment fragment;

        public OrganizationNewUserActivityBuilder(Context context) {
            super(context, OrganizationNewUserActivity_ .class);
        }

        public OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder setCompanyName(String companyName) {
            return super.a("companyName", companyName);
        }

        public OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder setCompanyId(int companyId) {
            return super.a("companyId", companyId);
        }

        public OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder setSelectSize(int selectSize) {
            return super.a("selectSize", selectSize);
        }

        /**
         * Writes the "type" extra. OrganizationNewActivity passes "0" or "1" here.
         */
        @Override
        public OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder c(String type) {
            return super.a("type", type);
        }

        /**
         * Despite the method name, this writes the "isSingle" key, which is what readExtras reads
         * into isSingle.
         */
        public OrganizationNewUserActivity_.OrganizationNewUserActivityBuilder setSingleSelect(boolean isSingle) {
            return super.a("isSingle", isSingle);
        }

        /**
         * Built from a fragment, the result goes back to that fragment. From an Activity context
         * it starts for result. From any other context it starts plainly and requestCode is
         * unused.
         */
        @Override
        public f_2 a(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new f_2(a);
        }

        /**
         * The fragment's host activity is the context, so the fragment must be attached when this
         * runs.
         */
        public OrganizationNewUserActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), OrganizationNewUserActivity_ .class);
            this.fragment = fragment;
        }

    }

}
