/*
 * Extends NewDepartActivity with view binding, two optional Integer extras and thread switching
 * for department creation. onCreate registers on a private notifier, reads resultCode and
 * companyId, runs the base onCreate and sets the newdepart layout. The resulting onViewChanged
 * binds the name input, makes the submit view call hasPermissions and runs initView.
 * addDepartment2 is moved to a background executor and onDepartmentAdded back to the main thread.
 * NewDepartActivityBuilder writes both extras under the keys that loadExtras_ reads.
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

public final class NewDepartActivity_
    extends NewDepartActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Global notifier only during init_ and super.onCreate, so registrations made then bind to
     * this instance; it fires onViewChanged whenever content is set.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keys written by the builder and read by loadExtras_; the companyId value lands in the
     * parentId field.
     */
    public final static String EXTRA_RESULT_CODE = "resultCode";
    public final static String EXTRA_COMPANY_ID = "companyId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap surrounds init_ and super.onCreate so the registration binds here, then the
        // previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate; fires onViewChanged, so the name input is bound before
        // initView runs.
        setContentView(R.layout.newdepart);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read before super.onCreate, so resultCode and parentId are already set when the base
        // setup runs.
        loadExtras_(getIntent().getExtras());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A later content change rebinds the input and listener and runs initView again.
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

    public static NewDepartActivityBuilder intent(Context context) {
        return new NewDepartActivityBuilder(context);
    }

    public static NewDepartActivityBuilder intent(Fragment supportFragment) {
        return new NewDepartActivityBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the name input is bound as a field; a missing id leaves it null.
        nameInput = ((LthjEditText) hasViews.internalFindViewById(R.id.newdepart_ed));
        View view_newdepart_tv = hasViews.internalFindViewById(R.id.newdepart_tv);
        if (view_newdepart_tv!= null) {
            view_newdepart_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The submit view goes through hasPermissions rather than calling
                    // addDepartment2 itself.
                    NewDepartActivity_.this.hasPermissions();
                }

            }
            );
        }
        initView();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads both extras from a replacement intent.
        loadExtras_(newIntent.getExtras());
    }

    private void loadExtras_(Bundle extras) {
        if (extras!= null) {
            // Each key is checked on its own, so an intent carrying only companyId updates
            // parentId and leaves resultCode as it was.
            if (extras.containsKey(EXTRA_RESULT_CODE)) {
                resultCode = ((Integer) extras.getSerializable(EXTRA_RESULT_CODE));
            }
            if (extras.containsKey(EXTRA_COMPANY_ID)) {
                // Must be an Integer, as companyId() stores it; any other Serializable under this
                // key makes the cast throw ClassCastException.
                parentId = ((Integer) extras.getSerializable(EXTRA_COMPANY_ID));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    void onDepartmentAdded(final OrganizationVo vo) {
        // Posts the base handler to the main thread with no delay, so a call from the background
        // task reaches it where views may be touched.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                NewDepartActivity_.super.onDepartmentAdded(vo);
            }

        }
        , 0L);
    }

    @Override
    void addDepartment2(final String name, final int insId) {
        // Runs the base addDepartment2 off the main thread, with name and insId captured as final
        // values.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                NewDepartActivity_.super.addDepartment2(name, insId);
            }
        });
    }

    public static class NewDepartActivityBuilder
        extends ActivityIntentBuilder<NewDepartActivityBuilder>
    {

        private Fragment supportFragment;

        public NewDepartActivityBuilder(Context context) {
            super(context, NewDepartActivity_.class);
        }

        public NewDepartActivityBuilder(Fragment fragment) {
            // getActivity supplies the context, so the fragment must be attached.
            super(fragment.getActivity(), NewDepartActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself, an Activity context gets it with stored
            // options, and any other context starts without a result, ignoring requestCode.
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
         * Stored as a Serializable extra, read back in loadExtras_ with getSerializable.
         */
        public NewDepartActivityBuilder resultCode(Integer resultCode) {
            return super.extra(EXTRA_RESULT_CODE, resultCode);
        }

        /**
         * Goes under the companyId key and becomes parentId in the started activity.
         */
        public NewDepartActivityBuilder companyId(Integer companyId) {
            return super.extra(EXTRA_COMPANY_ID, companyId);
        }

    }

}
