/*
 * Wraps the department-based email application screen so its views are found and wired once the
 * layout loads, its network and result methods run on the right thread, and a department picked on
 * another screen reaches the base class. onCreate makes this instance's view notifier current
 * while the base onCreate runs, then sets the layout, which fires onViewChanged to bind fields,
 * attach two click listeners and call initView. loadTopDepartment and addEmail go to
 * BackgroundExecutor, openDepartmentPicker and onAddResult go to UiThreadExecutor, and the tasks
 * come back through the super bridges. ApplyEmailIntentBuilder starts the screen from a Context or
 * a Fragment.
 */
package com.cytedex.workit.activity.email;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.EmailApplyDto;
import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApplyEmailActivity_ extends ApplyEmailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key for the picked department's name in a returned result, as read in onActivityResult;
     * EXTRA_ID below is the matching key for its id.
     */
    public final static String EXTRA_NAME = "name";

    public final static String EXTRA_ID = "id";

    /**
     * Collects the listeners registered while it is the current notifier, and calls their
     * onViewChanged each time any setContentView overload runs.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, as the department pick; any other code gets only the
        // base handling.
        switch (requestCode) {
            case  1 :
                // An empty Bundle is used when the result carries no data, so a cancelled pick
                // still reaches onDepartmentPicked, with a null name and an id of 0 from the
                // Bundle defaults.
                Bundle extras = new Bundle();
                if ((data!= null)&&(data.getExtras()!= null)) {
                    extras = data.getExtras();
                }
                onDepartmentPicked(resultCode, extras.getString("name"), extras.getInt("id"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap super.onCreate so that listeners registered during it, this one
        // included, land in viewInjector; restoring the previous notifier afterwards keeps the
        // swap limited to this screen's creation.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Setting the layout here, after the base onCreate, triggers onViewChanged; the view
        // fields stay unbound until this call.
        setContentView(R.layout.applyemail);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    void openDepartmentPicker(final Integer current) {
        // Posted to the main thread with an empty id and no delay.
        UiThreadExecutor.runTask("", new FindTopDepartmentRunnable(this, current), 0);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong T fails at the caller's assignment, and an id missing from the
        // layout gives null.
        return ((T) findViewById(id));
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    public static ApplyEmailIntentBuilder intentBuilder(Context context) {
        return new ApplyEmailIntentBuilder(context);
    }

    public static ApplyEmailIntentBuilder intentBuilder(Fragment supportFragment) {
        return new ApplyEmailIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        nameInput = ((LthjEditText) finder.internalFindViewById(R.id.applyemail_name));
        jobInput = ((LthjEditText) finder.internalFindViewById(R.id.applyemail_job));
        departmentView = ((LthjTextView) finder.internalFindViewById(R.id.applyemail_department));
        View findViewById = finder.internalFindViewById(R.id.applyemail_department_layout);
        View findViewById2 = finder.internalFindViewById(R.id.applyemail_submit);
        // Each listener is attached only if its view exists in the loaded layout; initView runs
        // either way, after the three fields are set.
        if (findViewById!= null) {
            findViewById.setOnClickListener(new DepartClickListener(this));
        }
        if (findViewById2!= null) {
            findViewById2.setOnClickListener(new SubmitClickListener(this));
        }
        initView();
    }

    @Override
    void onAddResult(final BaseVo vo) {
        UiThreadExecutor.runTask("", new ApplyResultRunnable(this, vo), 0);
    }

    @Override
    void loadTopDepartment(final Integer current) {
        // Runs off the main thread with empty id and serial and no delay, so the base body's work
        // does not block the UI.
        BackgroundExecutor.execute(new FindTopDepartmentTask(this, "", 0, "", current));
    }

    @Override
    void addEmail(final EmailApplyDto dto) {
        BackgroundExecutor.execute(new AddEmailTask(this, "", 0, "", dto));
    }

    /**
     * Bridges for the tasks and runnables above: they run the base bodies, not the overrides that
     * hand the work to another thread.
     */
    void superLoadTopDepartment(Integer current) {
        super.loadTopDepartment(current);
    }

    void superOpenDepartmentPicker(Integer current) {
        super.openDepartmentPicker(current);
    }

    void superAddEmail(EmailApplyDto dto) {
        super.addEmail(dto);
    }

    void superOnAddResult(BaseVo vo) {
        super.onAddResult(vo);
    }

    public static class ApplyEmailIntentBuilder
        extends ActivityIntentBuilder<ApplyEmailIntentBuilder>
    {

        private Fragment fragment;

        public ApplyEmailIntentBuilder(Context context) {
            super(context, ApplyEmailActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A Fragment-built starter routes the result to the fragment; an Activity context gets
            // it in its own onActivityResult with lastOptions applied; any other Context can only
            // start the screen plainly, so no result comes back.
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

        public ApplyEmailIntentBuilder(Fragment fragment) {
            // The fragment must already be attached, because its activity becomes the builder's
            // context.
            super(fragment.getActivity(), ApplyEmailActivity_.class);
            this.fragment = fragment;
        }

    }

}
