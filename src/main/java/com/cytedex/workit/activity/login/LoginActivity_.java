/*
 * Extends LoginActivity with view binding and a typed intent builder. onCreate registers this
 * instance on a private notifier while the base onCreate runs, then sets the login layout. That
 * fires onViewChanged, which binds the phone and code inputs and the get-code button, sends clicks
 * on the toggle, get-code and confirm views to handleClick, and calls initView. Unlike the other
 * screens here it reads no extras and does no thread switching.
 */
package com.cytedex.workit.activity.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap surrounds init_ and super.onCreate so registration binds to this instance's
        // notifier, then the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, so the view fields stay null until this line runs.
        setContentView(R.layout.login);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A later content change rebinds the fields and listeners and calls initView again.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static LoginActivityBuilder intent(Context context) {
        return new LoginActivityBuilder(context);
    }

    public static LoginActivityBuilder intent(Fragment supportFragment) {
        return new LoginActivityBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // passwordEdit is bound to the login_edittext view; a missing id leaves a field null and
        // skips its listener.
        phoneEdit = ((EditText) hasViews.internalFindViewById(R.id.login_phone));
        passwordEdit = ((EditText) hasViews.internalFindViewById(R.id.login_edittext));
        getCodeButton = ((LthjTextView) hasViews.internalFindViewById(R.id.login_getcode));
        View view_login_togele = hasViews.internalFindViewById(R.id.login_togele);
        View view_login_confirm = hasViews.internalFindViewById(R.id.login_confirm);
        // All three click sources reach handleClick, which must tell them apart by the view it
        // receives; the toggle and get-code views use named listener classes and the confirm view
        // an inline one.
        if (view_login_togele!= null) {
            view_login_togele.setOnClickListener(new LoginToggleClickListener(this));
        }
        if (getCodeButton!= null) {
            getCodeButton.setOnClickListener(new LoginGetCodeClickListener(this));
        }
        if (view_login_confirm!= null) {
            view_login_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.handleClick(view);
                }

            }
            );
        }
        // Runs after the listeners are attached, so initView may rely on every bound field.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static class LoginActivityBuilder
        extends ActivityIntentBuilder<LoginActivityBuilder>
    {

        private Fragment supportFragment;

        public LoginActivityBuilder(Context context) {
            super(context, LoginActivity_.class);
        }

        public LoginActivityBuilder(Fragment fragment) {
            // fragment.getActivity() supplies the context, so the fragment must be attached.
            super(fragment.getActivity(), LoginActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The result goes to the fragment, to an Activity with stored options, or nowhere for
            // a plain context, where requestCode is ignored.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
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
