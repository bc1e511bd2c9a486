/*
 * Subclass of RegisterNextActivity that reads its start extras, binds views and listeners, and
 * builds typed start intents. onCreate installs its own notifier, reads companyId, post, name and
 * departmentName into fields before the parent's onCreate, then restores the notifier and sets the
 * layout. Setting the layout calls onViewChanged, which finds the phone, code and password fields,
 * attaches the notice, get-code and login click listeners and runs initView. setIntent rereads the
 * extras, so a new intent replaces the values it carries.
 */
package com.cytedex.workit.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterNextActivity_
    extends RegisterNextActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys written by the builder's setters and read by readExtras; each setter and its read
     * must use the same string.
     */
    public final static String EXTRA_COMPANY_ID = "companyId";
    public final static String EXTRA_POST = "post";
    public final static String EXTRA_NAME = "name";
    public final static String EXTRA_DEPARTMENT_NAME = "departmentName";
    /**
     * Notifier owned by this activity; it holds the listeners registered in init_ and fires
     * whenever the content view is set.
     */
    private final OnViewChangedNotifier viewChangedHelper_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // readExtras runs here, before the parent's onCreate, so the fields already hold the
        // intent's values when that code runs.
        readExtras();
    }

    public static RegisterNextActivity_.RegisterNextIntentBuilder intentBuilder(Context context) {
        return new RegisterNextActivity_.RegisterNextIntentBuilder(context);
    }

    public static RegisterNextActivity_.RegisterNextIntentBuilder intentBuilder(Fragment supportFragment) {
        return new RegisterNextActivity_.RegisterNextIntentBuilder(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered in init_ attach to this activity's notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedHelper_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so later registrations do not attach to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged through the overridden setContentView, so views
        // are bound before onCreate returns.
        setContentView(R.layout.registernext);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the layout is set so that onViewChanged can find the new
        // views; the other overloads do the same.
        viewChangedHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedHelper_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A lookup yields null for an id missing from the layout; only views that were found get
        // listeners.
        phoneEdit = finder.internalFindViewById(R.id.registernext_phone);
        codeEdit = finder.internalFindViewById(R.id.registernext_edittext);
        passwordEdit = finder.internalFindViewById(R.id.registernext_pw);
        confirmPasswordEdit = finder.internalFindViewById(R.id.registernext_pws);
        loginButton = finder.internalFindViewById(R.id.registernext_login);
        getCodeButton = finder.internalFindViewById(R.id.registernext_getCode);
        {
            // The notice view is looked up only to attach its listener and is not kept in a field.
            View view = finder.internalFindViewById(R.id.registernext_notice);
            if (view!= null) {
                view.setOnClickListener(new AgreementClickListener(this));
            }
        }
        {
            View view = getCodeButton;
            if (view!= null) {
                view.setOnClickListener(new RegisterNextClickListener(this));
            }
        }
        {
            View view = loginButton;
            if (view!= null) {
                view.setOnClickListener(new RegisterNextAltClickListener(this));
            }
        }
        // initView runs after every field and listener is bound.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void readExtras() {
        android.os.Bundle extras_ = this.getIntent().getExtras();
        // With no extras at all, every field keeps its previous value.
        if (extras_!= null) {
            // Each key is checked before it is read, so an absent key leaves its field unchanged
            // instead of overwriting it with null.
            if (extras_.containsKey("companyId")) {
                // companyId is read back as a Serializable and cast to Integer; a stored value of
                // another type would throw ClassCastException here.
                organizationId = ((Integer) extras_.getSerializable("companyId"));
            }
            if (extras_.containsKey("post")) {
                String jobTmp;
                jobTmp = extras_.getString("post");
                job = jobTmp;
            }
            if (extras_.containsKey("name")) {
                String nameTmp;
                nameTmp = extras_.getString("name");
                name = nameTmp;
            }
            if (extras_.containsKey("departmentName")) {
                String departTmp;
                departTmp = extras_.getString("departmentName");
                department = departTmp;
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Rereading after the swap makes the fields follow the newest intent, while keys absent
        // from it keep their old values.
        readExtras();
    }

    /**
     * Builds intents for this activity, with one setter for each extra that readExtras
     * understands.
     */
    public static class RegisterNextIntentBuilder
        extends ActivityIntentBuilder<RegisterNextActivity_.RegisterNextIntentBuilder>
    {

        private Fragment fragment;

        public RegisterNextIntentBuilder(Context context) {
            super(context, RegisterNextActivity_.class);
        }

        public RegisterNextIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), RegisterNextActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Prefers the fragment as the result target; otherwise an Activity context starts for a
         * result with the stored options, and any other context does a plain start with no result.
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

        /**
         * Takes a boxed Integer, which readExtras reads back with getSerializable and casts to
         * Integer.
         */
        public RegisterNextActivity_.RegisterNextIntentBuilder setCompanyId(Integer companyId) {
            return super.extra("companyId", companyId);
        }

        /**
         * Each setter stores its value under the matching key string and returns the builder, so
         * calls can be chained.
         */
        public RegisterNextActivity_.RegisterNextIntentBuilder setPost(String post) {
            return super.extra("post", post);
        }

        public RegisterNextActivity_.RegisterNextIntentBuilder setName(String name) {
            return super.extra("name", name);
        }

        public RegisterNextActivity_.RegisterNextIntentBuilder setDepartmentName(String departmentName) {
            return super.extra("departmentName", departmentName);
        }

    }

}
