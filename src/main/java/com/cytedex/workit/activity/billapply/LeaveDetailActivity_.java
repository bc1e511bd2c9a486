/*
 * Subclass of LeaveDetailActivity that fills the base class's fields from intent extras and layout
 * views, and gives callers a builder to start it. Before the base onCreate runs, it registers
 * itself on its own notifier and reads the extras. It then sets activity_leveldetail, and each
 * setContentView overload notifies that notifier, so onViewChanged looks up the views and calls
 * init once they exist. Extras are read again on every setIntent. A result for request code 1
 * becomes a call to onApprovalResult with the isUpdate flag.
 */
package com.cytedex.workit.activity.billapply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SrcrollListView;

public final class LeaveDetailActivity_ extends LeaveDetailActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  /**
   * The builder setters and loadExtras use these same key strings, so a value written by one is
   * found by the other; isUpdate is only read from result data.
   */
  public final static String EXTRA_TASK_ID = "taskid";

  public final static String EXTRA_FROM = "from";

  public final static String EXTRA_BID = "bid";

  public final static String EXTRA_IS_UPDATE = "isUpdate";

  private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * Copies the bid, from and taskid extras into leaveId, fromTag and formId. Each key is checked
   * on its own, so an absent key leaves its field unchanged, and an intent with no extras changes
   * nothing. The bid and taskid values must be Long, or the cast throws.
   */
  private void loadExtras() {
    Bundle extras = this.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    if (extras.containsKey(EXTRA_BID)) {
      leaveId = ((Long) extras.getSerializable(EXTRA_BID));
    }
    if (extras.containsKey(EXTRA_FROM)) {
      fromTag = extras.getString(EXTRA_FROM);
    }
    if (extras.containsKey(EXTRA_TASK_ID)) {
      formId = ((Long) extras.getSerializable(EXTRA_TASK_ID));
    }
  }

  /**
   * T is inferred from the caller's assignment, so a view of the wrong type fails with
   * ClassCastException there, and an id missing from the layout yields null.
   */
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1 is handled; other codes reach the base class only. A null intent, or one
    // without extras, is replaced by an empty Bundle, so getBoolean returns false. For example, a
    // result with no data becomes onApprovalResult(resultCode, false).
    switch (requestCode) {
      case 1:
        Bundle data_ = ((data != null)&&(data.getExtras()!= null))? data.getExtras(): new Bundle();
        onApprovalResult(resultCode, data_.getBoolean(EXTRA_IS_UPDATE));
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Use this activity's notifier while the base class is created, then restore the previous one
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
    // This runs while viewInjector is the current notifier, so the activity registers on
    // viewInjector. Because extras are loaded before super.onCreate, the base onCreate can already
    // use leaveId, fromTag and formId.
    initInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after the previous notifier is restored. It goes through the
    // overridden setContentView, which triggers onViewChanged and then init.
    setContentView(R.layout.activity_leveldetail);
  }

  /**
   * All three setContentView overloads notify viewInjector after the layout is in place, so the
   * lookups in onViewChanged see the new views. Replacing the layout later repeats the lookups and
   * init.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Reloads extras from the new intent. Keys missing from it keep their earlier values, because
    // loadExtras only writes keys that are present.
    super.setIntent(newIntent);
    this.loadExtras();
  }

  private void initInjector(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.loadExtras();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged(this);
  }

  public static LeaveDetailActivity_.LeaveDetailIntentBuilder intentBuilder(Context context) {
    return new LeaveDetailActivity_.LeaveDetailIntentBuilder(context);
  }

  public static LeaveDetailActivity_.LeaveDetailIntentBuilder intentBuilder(Fragment fragment) {
    return new LeaveDetailActivity_.LeaveDetailIntentBuilder(fragment);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged(this);
  }

  /**
   * Assigns the base class's view fields from activity_leveldetail ids and only then calls init,
   * so init sees every field set. An id absent from the current layout leaves its field null.
   */
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
    headIv = ((ImageView) viewFinder.internalFindViewById(R.id.level_head_iv));
    nameTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.level_name_tv));
    jobTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.level_job_tv));
    addTimeTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.level_add_time));
    contentTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.level_content_tv));
    startEndTimeTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.startend_time_tv));
    receiveHeadIv = ((ImageView) viewFinder.internalFindViewById(R.id.receive_head_imageview));
    receiveNameTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.receive_name_tv));
    receiveJobTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.receive_job_tv));
    typeTv = ((LthjTextView) viewFinder.internalFindViewById(R.id.level_type_tv));
    footListView = ((SrcrollListView) viewFinder.internalFindViewById(R.id.billdetails_footview_lv));
    approvalLayout = ((RelativeLayout) viewFinder.internalFindViewById(R.id.workdateils_approval));
    scrollView = ((ScrollView) viewFinder.internalFindViewById(R.id.scrollview));
    init();
  }

  /**
   * Builds intents that open LeaveDetailActivity_. Its setters put values under the keys that
   * loadExtras reads.
   */
  public static class LeaveDetailIntentBuilder
      extends org.androidannotations.api.builder.ActivityIntentBuilder<LeaveDetailActivity_.LeaveDetailIntentBuilder> {

    private Fragment fragment;

    public LeaveDetailIntentBuilder(Context context) {
      super(context, LeaveDetailActivity_.class);
    }

    public LeaveDetailIntentBuilder(Fragment fragment) {
      // The context is taken from fragment.getActivity(), which is null while the fragment is not
      // attached.
      super(fragment.getActivity(), LeaveDetailActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // A fragment, when given, starts the activity so that the result returns to it. Otherwise an
      // Activity context starts it for a result. Any other context uses plain startActivity, where
      // requestCode is unused and no result comes back.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

    /**
     * Each setter returns the builder for chaining. For example, setBid(5L) arrives in leaveId as
     * 5 and setTaskId(9L) arrives in formId as 9.
     */
    public LeaveDetailActivity_.LeaveDetailIntentBuilder setTaskId(Long taskid) {
      super.extra(EXTRA_TASK_ID, taskid);
      return this;
    }

    public LeaveDetailActivity_.LeaveDetailIntentBuilder setFrom(String from) {
      super.extra(EXTRA_FROM, from);
      return this;
    }

    public LeaveDetailActivity_.LeaveDetailIntentBuilder setBid(Long bid) {
      super.extra(EXTRA_BID, bid);
      return this;
    }

  }

}
