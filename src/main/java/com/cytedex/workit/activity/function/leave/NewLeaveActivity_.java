/*
 * Subclass of NewLeaveActivity that binds the leave form, wires its five click listeners and reads
 * the leave to edit from the intent. It also moves submit and update calls between threads.
 * onCreate reads the extras before super.onCreate, then sets the newleave layout, which fires
 * onViewChanged to find views, attach listeners and call initView. submitLeave and updateLeave go
 * to the background executor, while onSubmitResult is posted to the UI thread; the accessSuper
 * methods let those tasks and runnables reach the base methods. A result for request code 1 passes
 * the picked WorkerVo to onWorkerSelected.
 */
package com.cytedex.workit.activity.function.leave;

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
import com.cytedex.rest.domain.dto.LeaveDto;
import com.cytedex.rest.domain.dto.LeaveUpdateDto;
import com.cytedex.rest.domain.vo.LeaveVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewLeaveActivity_ extends NewLeaveActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
  public final static String EXTRA_LEAVE_VO = "leaveVo";
  public final static String EXTRA_LEAVE_ID = "leaveId";
  /**
   * Matches the key under which onActivityResult reads the selected worker.
   */
  public final static String EXTRA_WORKER_VO = "WorkerVo";

  @Override
  public void onViewChanged(HasViews finder) {
    reasonEdit = (LthjEditText) finder.internalFindViewById(R.id.newleave_ed);
    beginTime = (LthjTextView) finder.internalFindViewById(R.id.newleave_begin);
    endTime = (LthjTextView) finder.internalFindViewById(R.id.newleave_end);
    approverList = (ListView) finder.internalFindViewById(R.id.newleave_lv);
    submitButton = (HuaWenZhongSongTextView) finder.internalFindViewById(R.id.newleave_submit);
    // selectView gets AddApproverClickListener and addButton gets ClearApproversClickListener,
    // matching the approver add and clear ids.
    View selectView = finder.internalFindViewById(R.id.newleave_approver_add);
    View addButton = finder.internalFindViewById(R.id.newleave_approver_clear);
    
    // Each listener is attached only when its view exists in the layout.
    if (beginTime!=null) {
      beginTime.setOnClickListener(new BeginDateClickListener(this));
    }
    if (endTime!=null) {
      endTime.setOnClickListener(new EndDateClickListener(this));
    }
    if (selectView!=null) {
      selectView.setOnClickListener(new AddApproverClickListener(this));
    }
    if (addButton!=null) {
      addButton.setOnClickListener(new ClearApproversClickListener(this));
    }
    if (submitButton!=null) {
      submitButton.setOnClickListener(new SubmitClickListener(this));
    }
    // initView runs after every listener is set, so it sees fully wired views.
    initView();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1) {
      // With no data the Bundle is empty, so onWorkerSelected gets a null WorkerVo along with the
      // result code.
      Bundle extras = data==null||data.getExtras()==null?new Bundle():data.getExtras();
      onWorkerSelected(resultCode, ((WorkerVo) extras.getSerializable("WorkerVo")));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping notifiers around super.onCreate makes the registration land on this activity's
    // notifier and puts the previous notifier back afterwards.
    OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
    bindViewChanged(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewBinder);
    setContentView(R.layout.newleave);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  private void bindViewChanged(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readExtras();
  }

  private void readExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!=null) {
      if (extras_.containsKey(NewLeaveActivity_.EXTRA_LEAVE_VO)) {
        // A missing key leaves leave and leaveId at their current values, and leaveId is read as a
        // primitive long.
        leave = ((LeaveVo) extras_.getSerializable(NewLeaveActivity_.EXTRA_LEAVE_VO));
      }
      if (extras_.containsKey(NewLeaveActivity_.EXTRA_LEAVE_ID)) {
        leaveId = extras_.getLong(NewLeaveActivity_.EXTRA_LEAVE_ID);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A new intent replaces leave and leaveId but does not bind the views again.
    readExtras();
  }

  public static NewLeaveActivityBuilder createBuilder(Context context) {
    return new NewLeaveActivityBuilder(context);
  }

  public static NewLeaveActivityBuilder createBuilder(Fragment fragment) {
    return new NewLeaveActivityBuilder(fragment);
  }

  @Override
  void onSubmitResult(BaseVo simple) {
    // Posted to the UI thread with no delay, so the base onSubmitResult can update views whichever
    // thread produced the result.
    UiThreadExecutor.runTask("", new SubmitResultRunnable(this, simple), 0);
  }

  @Override
  void submitLeave(LeaveDto leaveDto) {
    // Both submitLeave and updateLeave run their base methods on the background executor, off the
    // UI thread, with no delay.
    BackgroundExecutor.execute(new SubmitLeaveTask(this, "", 0, "", leaveDto));
  }

  @Override
  void updateLeave(LeaveUpdateDto leaveDto) {
    BackgroundExecutor.execute(new UpdateLeaveTask(this, "", 0, "", leaveDto));
  }

  public static class NewLeaveActivityBuilder
      extends ActivityIntentBuilder<NewLeaveActivityBuilder> {

    private Fragment fragment;
    
    public NewLeaveActivityBuilder(Context context) {
      super(context, NewLeaveActivity_.class);
    }

    public NewLeaveActivityBuilder(Fragment fragment) {
      super(fragment.getActivity(), NewLeaveActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A fragment gets the result directly, and an Activity gets it through ActivityCompat with
      // the last options. A plain context starts the activity with no result.
      if (fragment!=null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (this.context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) this.context), intent, requestCode, this.lastOptions);
        } else {
          this.context.startActivity(intent);
        }
      }
      return new PostActivityStarter(this.context);
    }

    /**
     * Extras written here use the EXTRA_LEAVE_VO and EXTRA_LEAVE_ID key values, so readExtras
     * finds them; for example, leaveId(12) gives a leaveId of 12 in the new screen.
     */
    public NewLeaveActivityBuilder leaveVo(LeaveVo leaveVo) {
      super.extra("leaveVo", leaveVo);
      return this;
    }

    public NewLeaveActivityBuilder leaveId(long leaveId) {
      super.extra("leaveId", leaveId);
      return this;
    }

  }

  // Entry points for the posted runnables and tasks to reach the base class implementations.
  static void accessSuperOnSubmitResult(NewLeaveActivity_ activity, BaseVo simple) {
    activity.callSuperOnSubmitResult(simple);
  }

  static void accessSuperSubmitLeave(NewLeaveActivity_ activity, LeaveDto leaveDto) {
    activity.callSuperSubmitLeave(leaveDto);
  }

  static void accessSuperUpdateLeave(NewLeaveActivity_ activity, LeaveUpdateDto leaveDto) {
    activity.callSuperUpdateLeave(leaveDto);
  }

  /**
   * Each callSuper method invokes the base class directly, because calling the overridden method
   * would post the work again instead of running it.
   */
  private void callSuperOnSubmitResult(BaseVo simple) {
    super.onSubmitResult(simple);
  }

  private void callSuperSubmitLeave(LeaveDto leaveDto) {
    super.submitLeave(leaveDto);
  }

  private void callSuperUpdateLeave(LeaveUpdateDto leaveDto) {
    super.updateLeave(leaveDto);
  }
}
