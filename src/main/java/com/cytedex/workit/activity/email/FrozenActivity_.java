/*
 * Drives the freeze request screen: it reads an existing record and its id from the launching
 * intent, binds the name, reason, approver list and submit views, and receives an approver picked
 * on another screen. registerViewListener loads the extras before the base onCreate runs, and
 * setIntent loads them again for a new intent. addFrozen and updateFrozen run on
 * BackgroundExecutor and onSaveResult on UiThreadExecutor, with their tasks reaching the base
 * bodies through the super bridges. FrozenIntentBuilder writes the two extras this screen reads.
 */
package com.cytedex.workit.activity.email;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.EmailFrozenDto;
import com.cytedex.rest.domain.dto.EmailFrozenUpdateDto;
import com.cytedex.rest.domain.vo.EmailFrozenVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FrozenActivity_ extends FrozenActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key of the picked approver in a request-code-1 result; the other two keys match what
     * FrozenIntentBuilder writes and loadExtras reads.
     */
    public final static String EXTRA_WORKER_VO = "WorkerVo";

    public final static String EXTRA_FROZEN_VO = "frozenVo";

    public final static String EXTRA_FROZEN_ID = "frozenId";

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * Each field is set only when its key is present, so a missing record or id leaves the field's
     * earlier value, and an intent without extras changes nothing.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("frozenVo")) {
                frozenRecord = ((EmailFrozenVo) extras_.getSerializable("frozenVo"));
            }
            if (extras_.containsKey("frozenId")) {
                // Read as a primitive long, matching the long written by withFrozenId.
                recordId = extras_.getLong("frozenId");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the approver pick; any other code is left to the base class.
        switch (requestCode) {
            case  1 :
                // With no result data the empty Bundle makes getSerializable return null, so
                // onApproverPicked receives a null worker, for example when the pick is cancelled.
                Bundle extras = new Bundle();
                if ((data!= null)&&(data.getExtras()!= null)) {
                    extras = data.getExtras();
                }
                onApproverPicked(resultCode, ((WorkerVo) extras.getSerializable("WorkerVo")));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Runs before super.onCreate, so frozenRecord and recordId are already filled when the
        // base onCreate executes.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Setting the layout fires onViewChanged through viewInjector, which binds the views and
        // calls initView.
        setContentView(R.layout.frozen);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps the fields in step with the new intent; a key the new intent lacks leaves the old
        // value in place.
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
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

    public static FrozenIntentBuilder intentBuilder(Context context) {
        return new FrozenIntentBuilder(context);
    }

    public static FrozenIntentBuilder intentBuilder(Fragment supportFragment) {
        return new FrozenIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        nameInput = ((LthjEditText) finder.internalFindViewById(R.id.frozen_name));
        reasonInput = ((LthjEditText) finder.internalFindViewById(R.id.frozen_content));
        approverList = ((ListView) finder.internalFindViewById(R.id.frozen_lv));
        // Kept as a field, unlike the select and add views, which are needed only for their
        // listeners.
        submitButton = ((HuaWenZhongSongTextView) finder.internalFindViewById(R.id.frozen_submit));
        View findViewById = finder.internalFindViewById(R.id.frozen_select);
        View findViewById2 = finder.internalFindViewById(R.id.frozen_add);
        if (findViewById!= null) {
            findViewById.setOnClickListener(new ClearApproversClickListener(this));
        }
        // Each listener is attached only if its view exists in the layout.
        if (submitButton!= null) {
            submitButton.setOnClickListener(new SubmitFrozenClickListener(this));
        }
        if (findViewById2!= null) {
            findViewById2.setOnClickListener(new SelectApproverClickListener(this));
        }
        initView();
    }

    @Override
    void onSaveResult(final BaseVo vo) {
        UiThreadExecutor.runTask("", new FrozenResultRunnable(this, vo), 0);
    }

    @Override
    void addFrozen(final EmailFrozenDto dto) {
        // Both save paths run off the main thread with empty id and serial and no delay;
        // onSaveResult is the override that moves back to the main thread.
        BackgroundExecutor.execute(new AddFrozenTask(this, "", 0, "", dto));
    }

    @Override
    void updateFrozen(final EmailFrozenUpdateDto dto) {
        BackgroundExecutor.execute(new UpdateFrozenTask(this, "", 0, "", dto));
    }

    /**
     * Bridges for AddFrozenTask, UpdateFrozenTask and FrozenResultRunnable: they run the base
     * bodies, not the overrides above that hand the work to another thread.
     */
    void superAddFrozen(EmailFrozenDto dto) {
        super.addFrozen(dto);
    }

    void superUpdateFrozen(EmailFrozenUpdateDto dto) {
        super.updateFrozen(dto);
    }

    void superOnSaveResult(BaseVo vo) {
        super.onSaveResult(vo);
    }

    public static class FrozenIntentBuilder
        extends ActivityIntentBuilder<FrozenIntentBuilder>
    {

        private Fragment fragment;

        public FrozenIntentBuilder(Context context) {
            super(context, FrozenActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // An Activity context gets the result with lastOptions; any other Context
                    // starts the screen without a result.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public FrozenIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), FrozenActivity_.class);
            this.fragment = fragment;
        }

        public FrozenIntentBuilder withFrozenVo(EmailFrozenVo frozenVo) {
            // Stored as a Serializable, then read back by loadExtras with getSerializable and cast
            // to EmailFrozenVo.
            return super.extra("frozenVo", frozenVo);
        }

        public FrozenIntentBuilder withFrozenId(long frozenId) {
            return super.extra("frozenId", frozenId);
        }

    }

}
