/*
 * Extends ListActivity with view binding, intent extras, thread switching and a typed intent
 * builder. onCreate installs its own OnViewChangedNotifier, registers itself, reads the title and
 * TAG extras, runs the base onCreate and then sets the list layout. Setting the layout fires
 * onViewChanged, which finds the list and search views, routes their clicks to onViewClick and row
 * clicks to onItemClick, and finally calls initView. search2 is moved onto a background executor
 * and onSearchResult back onto the main thread. Results for request code 1 are unpacked into
 * onCompanySelected.
 */
package com.cytedex.workit.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListActivity_
    extends ListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Private to this instance; it is the global notifier only while init_ and super.onCreate run,
     * so listeners registered in that window belong to this activity, and it fires onViewChanged
     * each time content is set.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Extra keys: the builder writes title and TAG and loadExtras_ reads them back, while
     * onActivityResult reads the company id and name from the returned intent.
     */
    public final static String EXTRA_TITLE = "title";
    public final static String EXTRA_TAG = "TAG";
    public final static String EXTRA_COMPANY_ID = "companyId";
    public final static String EXTRA_COMPANY_NAME = "companyName";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to come before init_ so the registration lands on this instance's notifier;
        // restoring the previous one afterward keeps another creation from reusing it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so onViewChanged and initView run only once views exist; the
        // base onCreate cannot yet use the bound view fields.
        setContentView(R.layout.list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getExtras is null when the activity is started without extras, and loadExtras_ then
        // leaves title and TAG at their defaults.
        loadExtras_(getIntent().getExtras());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the new content is in place, so replacing the content
        // rebinds fields and listeners and runs initView again.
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

    /**
     * Entry points for starting this screen; the Fragment variant lets a result come back to that
     * fragment.
     */
    public static ListActivityBuilder intent(Context context) {
        return new ListActivityBuilder(context);
    }

    public static ListActivityBuilder intent(Fragment supportFragment) {
        return new ListActivityBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume these view types in the layout; an id missing from the layout leaves
        // its field null.
        listView = ((ListView) hasViews.internalFindViewById(R.id.listview));
        searchCard = ((RelativeLayout) hasViews.internalFindViewById(R.id.card_search));
        searchEditText = ((EditText) hasViews.internalFindViewById(R.id.edit_text_search));
        searchBackButton = ((ImageView) hasViews.internalFindViewById(R.id.image_search_back));
        View view_list_add = hasViews.internalFindViewById(R.id.list_add);
        View view_list_seach = hasViews.internalFindViewById(R.id.list_seach);
        // The add, search and back views all call onViewClick, which must tell them apart by the
        // view it is given.
        if (view_list_add != null) {
            view_list_add.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ListActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (view_list_seach != null) {
            view_list_seach.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ListActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (searchBackButton!= null) {
            searchBackButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ListActivity_.this.onViewClick(view);
                }

            }
            );
        }
        // Only the row position is passed on; the row view and row id are dropped.
        if (listView!= null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int head, long id) {
                    ListActivity_.this.onItemClick(head);
                }

            }
            );
        }
        // Runs after all fields and listeners are set, so initView can rely on them.
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here. With no returned data an empty Bundle is used, so
        // getInt gives 0 and getString gives null: a screen closed without data reaches
        // onCompanySelected(resultCode, 0, null).
        if (requestCode == 1) {
            Bundle extras;
            if (data != null && data.getExtras() != null) {
                extras = data.getExtras();
            } else {
                extras = new Bundle();
            }
            onCompanySelected(resultCode, extras.getInt(EXTRA_COMPANY_ID), extras.getString(EXTRA_COMPANY_NAME));
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Keeps title and TAG in step with a replacement intent; keys missing from it leave the
        // earlier values in place.
        super.setIntent(newIntent);
        loadExtras_(newIntent.getExtras());
    }

    private void loadExtras_(Bundle extras) {
        if (extras!= null) {
            // Each key is tested on its own, so an intent carrying only TAG updates TAG and leaves
            // title as it was.
            if (extras.containsKey(EXTRA_TITLE)) {
                title = extras.getString(EXTRA_TITLE);
            }
            if (extras.containsKey(EXTRA_TAG)) {
                TAG = extras.getString(EXTRA_TAG);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    void onSearchResult(final Object list) {
        // Posts the base handler to the main thread with no delay, so a call from a background
        // thread still reaches it where views may be touched.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ListActivity_.super.onSearchResult(list);
            }

        }
        , 0L);
    }

    @Override
    void search2(final String v) {
        // Runs the base search off the main thread; the shared serial name makes repeated calls
        // queue, so one search finishes before the next starts.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "search2") {
            @Override
            public void execute() {
                ListActivity_.super.search2(v);
            }
        });
    }

    // Bridges for ListActivityTask and ListResultRunnable to the base search and its result.
    static void invokeSuperLoadPage(ListActivity_ activity, String key) {
        // Calls the base search2 on the caller's thread, skipping the background hop that the
        // override adds.
        activity.superSearch2(key);
    }

    static void invokeSuperOnPageLoaded(ListActivity_ activity, Object result) {
        // Reaches the base onSearchResult on the caller's thread, skipping the main-thread post.
        activity.superOnSearchResult(result);
    }

    private void superSearch2(String key) {
        super.search2(key);
    }

    private void superOnSearchResult(Object result) {
        super.onSearchResult(result);
    }

    /**
     * Builds the launch intent for this activity and holds typed setters for its extras.
     */
    public static class ListActivityBuilder
        extends ActivityIntentBuilder<ListActivityBuilder>
    {

        private Fragment supportFragment;

        public ListActivityBuilder(Context context) {
            super(context, ListActivity_.class);
        }

        public ListActivityBuilder(Fragment fragment) {
            // getActivity supplies the context, so the fragment has to be attached when the
            // builder is made.
            super(fragment.getActivity(), ListActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment gets the result in its own onActivityResult; an Activity context gets it
            // with any stored options; any other context starts the screen with no result, so
            // requestCode is ignored.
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
         * Stored under TAG and title, the keys that loadExtras_ reads in the started activity.
         */
        public ListActivityBuilder tag(String tag) {
            return super.extra(EXTRA_TAG, tag);
        }

        public ListActivityBuilder title(String title) {
            return super.extra(EXTRA_TITLE, title);
        }

    }

}
