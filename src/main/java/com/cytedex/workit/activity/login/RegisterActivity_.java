/*
 * Subclass of RegisterActivity that binds its views and click listeners and builds its start
 * intents. onCreate installs this activity's own notifier while the parent's onCreate runs, then
 * restores the previous notifier and sets the register layout. Each setContentView overload tells
 * the notifier, which calls onViewChanged to look up eight views, attach four click listeners and
 * call setupViews. A result for request code 1 becomes a picked organization name and id.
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

public final class RegisterActivity_ extends RegisterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys under which a picked organization's id and name arrive; onActivityResult reads the same
     * strings as literals, so both must stay in step.
     */
    public final static String EXTRA_COMPANY_ID = "companyId";
    public final static String EXTRA_COMPANY_NAME = "companyName";
    /**
     * Notifier owned by this activity; it holds the listeners registered during init_ and is told
     * each time the content view is set.
     */
    private final OnViewChangedNotifier viewChangedHelper_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just made
        // viewChangedHelper_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static RegisterIntentBuilder intentBuilder(Context context) {
        return new RegisterIntentBuilder(context);
    }

    public static RegisterIntentBuilder intentBuilder(Fragment supportFragment) {
        return new RegisterIntentBuilder(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered in init_ attach to this activity's notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedHelper_);
        init_(savedInstanceState);
        // The parent's onCreate runs while this notifier is still installed, so listeners
        // registered during it land on this activity's notifier.
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so that later registrations elsewhere do not attach to
        // this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged through the overridden setContentView, so all
        // views are bound by the time onCreate returns.
        setContentView(R.layout.register);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the layout is in place lets onViewChanged find the new views; the
        // other two overloads follow the same order.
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
        // A lookup returns null if the layout lacks that id; the blocks below attach listeners
        // only to views that were found.
        orgNameView = finder.internalFindViewById(R.id.orag);
        loginView = finder.internalFindViewById(R.id.login);
        registerView = finder.internalFindViewById(R.id.regist);
        getCodeView = finder.internalFindViewById(R.id.get_code);
        phoneEdit = finder.internalFindViewById(R.id.phone_number);
        codeEdit = finder.internalFindViewById(R.id.regist_code);
        nameEdit = finder.internalFindViewById(R.id.name_regist);
        orgTagEdit = finder.internalFindViewById(R.id.org_tag);
        {
            View view = orgNameView;
            if (view!= null) {
                view.setOnClickListener(new RegisterClickListener(this));
            }
        }
        {
            View view = registerView;
            if (view!= null) {
                view.setOnClickListener(new RegisterClickListener2(this));
            }
        }
        {
            View view = loginView;
            if (view!= null) {
                view.setOnClickListener(new RegisterClickListener3(this));
            }
        }
        {
            View view = getCodeView;
            if (view!= null) {
                view.setOnClickListener(new RegisterClickListener4(this));
            }
        }
        // Called last, after every field and listener is bound.
        setupViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here; other codes get only the parent's handling.
        switch (requestCode) {
            case  1 :
                // Missing data or extras fall back to an empty Bundle, so companyName becomes null
                // and companyId 0 instead of throwing.
                android.os.Bundle extras_ = ((data!= null)&&(data.getExtras()!= null))?data.getExtras(): new Bundle();
                String companyName;
                companyName = extras_.getString("companyName");
                // resultCode is passed on unchanged, so a pick that returns no data still arrives
                // here with a null name and id 0.
                onOrganizationPicked(resultCode, companyName, extras_.getInt("companyId"));
                break;
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong expected type fails only where the result is assigned.
        return ((T) findViewById(id));
    }

    /**
     * Builds the intent that starts this activity from a Context or a support Fragment.
     */
    public static class RegisterIntentBuilder
        extends ActivityIntentBuilder<RegisterIntentBuilder>
    {

        private Fragment fragment;

        public RegisterIntentBuilder(Context context) {
            super(context, RegisterActivity_.class);
        }

        public RegisterIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), RegisterActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Prefers the fragment, so the result returns to it. Otherwise an Activity context starts
         * for a result with any stored options, and a non-Activity context falls back to a plain
         * start that returns no result.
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

    }

}
