/*
 * Extends NewCompanyActivity with view binding, an optional result-code extra and thread switching
 * for company creation. onCreate registers on a private notifier, reads the resultCode extra, runs
 * the base onCreate and sets the newcompany layout. The resulting onViewChanged binds the name
 * input and checkbox, makes the submit view call hasPermissions and runs initView. addCompany is
 * moved to a background executor and onCompanyAdded back to the main thread.
 * NewCompanyActivityBuilder carries the result code as an extra.
 */
package com.cytedex.workit.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.vo.OrganizationVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjEditText;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewCompanyActivity_
    extends NewCompanyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Global notifier only during init_ and super.onCreate, so registrations made then belong to
     * this instance; it also fires onViewChanged on each content change.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Key under which the builder stores, and loadExtras_ reads, the Integer result code.
     */
    public final static String EXTRA_RESULT_CODE = "resultCode";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to precede init_ so the registration binds here; the previous notifier is
        // restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate; this fires onViewChanged, which binds the views and calls
        // initView.
        setContentView(R.layout.newcompany);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read before super.onCreate, so resultCode is already set when the base setup runs; a
        // null extras bundle leaves it unchanged.
        loadExtras_(getIntent().getExtras());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static NewCompanyActivityBuilder intent(Context context) {
        return new NewCompanyActivityBuilder(context);
    }

    public static NewCompanyActivityBuilder intent(Fragment supportFragment) {
        return new NewCompanyActivityBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Casts assume these view types in the layout; a missing id leaves the field null.
        nameInput = ((LthjEditText) hasViews.internalFindViewById(R.id.newcompany_ed));
        checkBox = ((CheckBox) hasViews.internalFindViewById(R.id.newcompany_CheckBox));
        View view_newcompany_tv = hasViews.internalFindViewById(R.id.newcompany_tv);
        if (view_newcompany_tv != null) {
            view_newcompany_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The submit view goes through hasPermissions rather than calling addCompany
                    // itself.
                    NewCompanyActivity_.this.hasPermissions();
                }

            }
            );
        }
        initView();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes resultCode from a replacement intent; an intent without the key leaves the
        // earlier value.
        loadExtras_(newIntent.getExtras());
    }

    private void loadExtras_(Bundle extras) {
        if ((extras!= null)&&extras.containsKey(EXTRA_RESULT_CODE)) {
            // Stored by the builder as an Integer; any other Serializable under this key would
            // make the cast throw ClassCastException.
            resultCode = ((Integer) extras.getSerializable(EXTRA_RESULT_CODE));
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    void onCompanyAdded(final OrganizationVo vo) {
        // Posts the base handler to the main thread with no delay, so a call from the background
        // task still reaches it where views may be touched.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                NewCompanyActivity_.super.onCompanyAdded(vo);
            }

        }
        , 0L);
    }

    @Override
    void addCompany(final String name, final int insId) {
        // Runs the base addCompany off the main thread, with name and insId captured as final
        // values for the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                NewCompanyActivity_.super.addCompany(name, insId);
            }
        });
    }

    public static class NewCompanyActivityBuilder
        extends ActivityIntentBuilder<NewCompanyActivityBuilder>
    {

        private Fragment supportFragment;

        public NewCompanyActivityBuilder(Context context) {
            super(context, NewCompanyActivity_.class);
        }

        public NewCompanyActivityBuilder(Fragment fragment) {
            // getActivity supplies the context, so the fragment must be attached when the builder
            // is made.
            super(fragment.getActivity(), NewCompanyActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result in its own onActivityResult, an Activity context gets
            // it with stored options, and any other context starts without a result.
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

        /**
         * Stored as a Serializable extra, matching the getSerializable read in loadExtras_.
         */
        public NewCompanyActivityBuilder resultCode(Integer resultCode) {
            return super.extra(EXTRA_RESULT_CODE, resultCode);
        }

    }

}
