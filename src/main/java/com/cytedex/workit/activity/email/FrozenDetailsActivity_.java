/*
 * Shows one freeze record: the launching intent supplies the record id, an approval id and a
 * source tag, the layout's views are bound to fields, and the record is loaded off the main thread
 * and applied on it. loadExtras runs before the base onCreate and again on setIntent; setting the
 * layout then calls onViewChanged, which binds eight views, wires the edit button and calls
 * initView. loadFrozen goes to BackgroundExecutor and onFrozenLoaded to UiThreadExecutor, and the
 * static callSuper methods give their tasks a way into the private bridges. A result with request
 * code 1 passes an update flag to onRefreshEvent.
 */
package com.cytedex.workit.activity.email;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.vo.EmailFrozenVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SrcrollListView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FrozenDetailsActivity_ extends FrozenDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Intent keys: "oId" fills frozenId, "id" fills approvalId and "from" fills sourceTag;
     * "isUpdate" is read only from a returned result.
     */
    public final static String EXTRA_FROM = "from";

    public final static String EXTRA_IS_UPDATE = "isUpdate";

    public final static String EXTRA_ID = "id";

    public final static String EXTRA_O_ID = "oId";

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    private void loadExtras() {
        // Missing keys leave the fields as they were; the ids are read with getSerializable and
        // cast to Long, so a key holding null gives a null id rather than a failure.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("oId")) {
                frozenId = ((Long) extras_.getSerializable("oId"));
            }
            if (extras_.containsKey("id")) {
                approvalId = ((Long) extras_.getSerializable("id"));
            }
            if (extras_.containsKey("from")) {
                sourceTag = extras_.getString("from");
            }
        }
    }

    @Override
    void loadFrozen(final Long frozenId) {
        // Runs on a background thread with empty id and serial and no delay, so loading does not
        // block the UI.
        BackgroundExecutor.execute(new FrozenDetailsLoadTask(this, "", 0, "", frozenId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  1 :
                // Without result data the empty Bundle makes getBoolean return false, so a plain
                // back press reaches onRefreshEvent as not updated.
                Bundle extras = new Bundle();
                if ((data!= null)&&(data.getExtras()!= null)) {
                    extras = data.getExtras();
                }
                onRefreshEvent(resultCode, extras.getBoolean("isUpdate"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Loads the extras and registers this listener while viewInjector is current, so frozenId,
        // approvalId and sourceTag are set before the base onCreate runs.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Setting the layout notifies viewInjector, which calls onViewChanged; the view fields
        // stay null until then.
        setContentView(R.layout.frozendetails);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent refreshes the three fields; keys it lacks keep their earlier values.
        loadExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    public static FrozenDetailsIntentBuilder intentBuilder(Context context) {
        return new FrozenDetailsIntentBuilder(context);
    }

    public static FrozenDetailsIntentBuilder intentBuilder(Fragment supportFragment) {
        return new FrozenDetailsIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        avatarView = ((ImageView) finder.internalFindViewById(R.id.task_item_imageview));
        nameView = ((LthjTextView) finder.internalFindViewById(R.id.task_item_type));
        contentView = ((LthjTextView) finder.internalFindViewById(R.id.task_item_content));
        emailView = ((LthjTextView) finder.internalFindViewById(R.id.frozendetails_email));
        reasonView = ((LthjTextView) finder.internalFindViewById(R.id.frozendetails_why));
        recordListView = ((SrcrollListView) finder.internalFindViewById(R.id.frozendetails_lv));
        frozenLayout = ((LinearLayout) finder.internalFindViewById(R.id.frozendetails_layout));
        editView = ((HuaWenZhongSongTextView) finder.internalFindViewById(R.id.frozendetails_edit));
        // editView is the only bound view given a listener; the others are only stored.
        if (editView!= null) {
            editView.setOnClickListener(new FrozenDetailsClickListener(this));
        }
        initView();
    }

    @Override
    void onFrozenLoaded(final EmailFrozenVo frozenVo) {
        // Hands the loaded record to the main thread with an empty id and no delay.
        UiThreadExecutor.runTask("", new FrozenDetailsRunnable(this, frozenVo), 0);
    }

    /**
     * Bridges for FrozenDetailsLoadTask and FrozenDetailsRunnable: they run the base bodies, not
     * the overrides above that hand the work to another thread.
     */
    static void callSuperLoadFrozen(FrozenDetailsActivity_ activity, Long frozenId) {
        // Static, so the caller passes the activity explicitly; sitting inside this class, it can
        // reach the private bridge that runs super.loadFrozen.
        activity.superLoadFrozen(frozenId);
    }

    static void callSuperOnFrozenLoaded(FrozenDetailsActivity_ activity, EmailFrozenVo frozenVo) {
        activity.superOnFrozenLoaded(frozenVo);
    }

    private void superLoadFrozen(Long frozenId) {
        super.loadFrozen(frozenId);
    }

    private void superOnFrozenLoaded(EmailFrozenVo frozenVo) {
        super.onFrozenLoaded(frozenVo);
    }

    public static class FrozenDetailsIntentBuilder
        extends ActivityIntentBuilder<FrozenDetailsIntentBuilder>
    {

        private Fragment fragment;

        public FrozenDetailsIntentBuilder(Context context) {
            super(context, FrozenDetailsActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Result routing: the fragment first, then an Activity context with lastOptions; any
            // other Context starts the screen without a result.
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

        public FrozenDetailsIntentBuilder(Fragment fragment) {
            // The fragment must be attached here, since its activity becomes the context.
            super(fragment.getActivity(), FrozenDetailsActivity_.class);
            this.fragment = fragment;
        }

        public FrozenDetailsIntentBuilder withId(Long id) {
            // A boxed Long is stored as a Serializable, which matches the getSerializable read and
            // Long cast in loadExtras.
            return super.extra("id", id);
        }

        public FrozenDetailsIntentBuilder withOId(Long oid) {
            return super.extra("oId", oid);
        }

        public FrozenDetailsIntentBuilder withFrom(String from) {
            return super.extra("from", from);
        }

    }

}
