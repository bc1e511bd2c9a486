/*
 * Subclass that prepares the OrganActivity screen. It copies launch extras into inherited fields,
 * binds the layout's views and one click handler, routes one activity result, and offers a builder
 * for starting the screen. In onCreate the extras are read before the base onCreate runs, and the
 * layout is set afterwards. Setting content makes the notifier call onViewChanged, which looks up
 * the views and ends with initViews. So the extra-backed fields are ready during the base
 * onCreate, but the view fields are still null at that point.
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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrganActivity_
    extends OrganActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder's setters write under these same literal strings. Renaming a key on only one
     * side stops that value from arriving.
     */
    public final static String EXTRA_FROM = "from";
    public final static String EXTRA_IS_SINGLE = "isSingle";
    public final static String EXTRA_TYPE = "type";
    public final static String EXTRA_SELECT_SIZE = "selectSize";
    /**
     * There is one notifier per activity instance. onCreate makes it the current notifier so that
     * this activity's listener registration lands on it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Only keys present in the bundle overwrite fields, so a missing extra leaves its field at its
     * declared default. A null bundle changes nothing.
     */
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            if (extras.containsKey(EXTRA_FROM)) {
                from = ((String) extras.getString(EXTRA_FROM));
            }
            if (extras.containsKey(EXTRA_IS_SINGLE)) {
                isSingle = (extras.getBoolean(EXTRA_IS_SINGLE));
            }
            if (extras.containsKey(EXTRA_TYPE)) {
                type = ((String) extras.getString(EXTRA_TYPE));
            }
            if (extras.containsKey(EXTRA_SELECT_SIZE)) {
                selectSize = (extras.getInt(EXTRA_SELECT_SIZE));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 105 is handled here, and its result code and data are passed to
        // onSelectResult. Any other code gets only the base-class handling called above.
        switch (requestCode) {
            case  105 :
                onSelectResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this activity while the base class is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier .replaceNotifier(notifier);
        // This runs while this activity's notifier is current, so the registration inside it lands
        // there. It also loads the extras before the base onCreate can read them.
        initExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so that later objects do not register with this
        // activity's one.
        OnViewChangedNotifier .replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so views are bound only from this step on.
        setContentView(R.layout.organ_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies. Replacing the content therefore rebinds the
        // views and runs initViews again.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent refreshes the extra-backed fields but does not rebind views or call
        // initViews.
        loadExtras();
    }

    private void initExtras(Bundle savedInstanceState) {
        OnViewChangedNotifier .registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    public static OrganActivity_ .IntentBuilder intent(Context context) {
        return new OrganActivity_ .IntentBuilder(context);
    }

    public static OrganActivity_ .IntentBuilder intent(Fragment fragment) {
        return new OrganActivity_ .IntentBuilder(fragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when its id is absent from the layout. Only selectSub is checked
        // for null, before its click listener is attached.
        searchEt = ((EditText) hasViews.internalFindViewById(R.id.search_et));
        closeImg = ((ImageView) hasViews.internalFindViewById(R.id.close_img));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        userRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.user_recyclerView));
        bottomLl = ((LinearLayout) hasViews.internalFindViewById(R.id.bottom_ll));
        selectNumber = ((TextView) hasViews.internalFindViewById(R.id.select_number));
        selectSub = ((TextView) hasViews.internalFindViewById(R.id.select_sub));
        showRec = ((ImageView) hasViews.internalFindViewById(R.id.showRec));
        userLl = ((LinearLayout) hasViews.internalFindViewById(R.id.user_ll));
        {
            TextView view_o = selectSub;
            if (view_o!= null) {
                view_o.setOnClickListener(new SelectSubClickListener(this));
            }
        }
        // Called last, so initViews sees every view field already assigned.
        initViews();
    }

    /**
     * Builds the launch intent. The Fragment constructor keeps the fragment so that the result is
     * delivered to it rather than to its host activity.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<OrganActivity_ .IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, OrganActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's activity becomes the intent's context, so the fragment must be
            // attached when the builder is made.
            super(fragment.getActivity(), OrganActivity_.class);
            this.fragment = fragment;
        }

        public OrganActivity_ .IntentBuilder setFrom(String from) {
            return ((OrganActivity_ .IntentBuilder) super.extra("from", from));
        }

        public OrganActivity_ .IntentBuilder setSingle(boolean isSingle) {
            return ((OrganActivity_ .IntentBuilder) super.extra("isSingle", isSingle));
        }

        @Override
        public OrganActivity_ .IntentBuilder type(String type) {
            return ((OrganActivity_ .IntentBuilder) super.extra("type", type));
        }

        public OrganActivity_ .IntentBuilder setSelectSize(int selectSize) {
            return ((OrganActivity_ .IntentBuilder) super.extra("selectSize", selectSize));
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment is used first, so that its own onActivityResult receives the result. An
            // Activity context starts for a result with the last options set. Any other context
            // starts the screen plainly, and no result comes back.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat .startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
