/*
 * Subclass of ChangePasswordActivity that binds its three password fields and its submit view,
 * sets the activity_edit_password layout, and offers Intent builders. onCreate installs its own
 * notifier around the base onCreate, restores the prior one, then sets the layout. Each
 * setContentView overload notifies the listener, and onViewChanged looks up the fields, attaches
 * EditPasswordClickListener to the submit view and calls initTitle.
 */
package com.cytedex.workit.activity.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjEditText;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditPasswordActivity_ extends ChangePasswordActivity
                                          implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this activity. It is the one fired after each setContentView, whatever
     * global notifier is current.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The prior notifier is saved so it can be restored after super.onCreate. Registration in
        // registerInjector therefore targets viewInjector.
        OnViewChangedNotifier previousViewInjectionListener = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjectionListener);
        // Setting the layout after base creation triggers onViewChanged, so the fields are bound
        // only after onCreate has finished.
        setContentView(R.layout.activity_edit_password);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    private void registerInjector(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static EditPasswordIntentBuilder builder(Context context) {
        return new EditPasswordIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // A lookup yields null if the layout lacks the id. hasPermissions reads all three fields,
        // so these ids must stay in the layout.
        oldPasswordEdit = (LthjEditText) viewFinder.internalFindViewById(R.id.oldPasswordEditText);
        newPasswordEdit = (LthjEditText) viewFinder.internalFindViewById(R.id.newpasswordEditText);
        confirmPasswordEdit = (LthjEditText) viewFinder.internalFindViewById(R.id.againNewPasswordEditText);
        View view = viewFinder.internalFindViewById(R.id.editPassword_tv);
        if (view != null) {
            // The listener routes clicks to hasPermissions, which validates the fields and submits
            // the form.
            view.setOnClickListener( new EditPasswordClickListener(this));
        }
        // The title is set after binding, matching the order the base class gives its AfterViews
        // method.
        initTitle();
    }

    public static EditPasswordIntentBuilder builder(Fragment supportFragment) {
        return new EditPasswordIntentBuilder(supportFragment);
    }

    public static class EditPasswordIntentBuilder
            extends ActivityIntentBuilder<EditPasswordIntentBuilder> {

        private Fragment fragment;

        public EditPasswordIntentBuilder(Context context) {
            super(context, EditPasswordActivity_.class);
        }

        public EditPasswordIntentBuilder(Fragment fragment) {
            // A detached fragment gives a null activity here, so the builder needs an attached
            // fragment.
            super(fragment.getActivity(), EditPasswordActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment path sends the result back to the fragment. The Activity path keeps the
            // saved options. Any other context starts without a result, and requestCode is
            // ignored.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }
}
