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

/**
 * Activity shown with R.layout.activity_leveldetail. It copies the bid, from and taskid extras
 * into the base fields leaveId, fromTag and formId.
 */
public final class LeaveDetailActivity_ extends LeaveDetailActivity
    implements j.a.b.e.a_2, j.a.b.e.b_2 {

  public final static String EXTRA_TASK_ID = "taskid";

  public final static String EXTRA_FROM = "from";

  public final static String EXTRA_BID = "bid";

  public final static String EXTRA_IS_UPDATE = "isUpdate";

  private final j.a.b.e.c_2 viewInjector = new j.a.b.e.c_2();

  /**
   * Only keys present in the intent overwrite fields. With no extras at all, every field keeps its
   * earlier value. The bid and taskid values must have been put as Long, or the cast throws
   * ClassCastException.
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

  @Override
  public <T extends View> T a(int id) {
    // Unchecked cast: the type the caller expects must match the view at this id, or a
    // ClassCastException appears at the assignment.
    return ((T) findViewById(id));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 1:
        // A result with no intent or no extras is read as an empty bundle, so isUpdate falls back
        // to false.
        Bundle data_ = ((data != null)&&(data.getExtras()!= null))? data.getExtras(): new Bundle();
        onApprovalResult(resultCode, data_.getBoolean(EXTRA_IS_UPDATE));
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Use this activity's notifier while the base class is created, then restore the previous one
    j.a.b.e.c_2 previousNotifier = j.a.b.e.c_2.a(viewInjector);
    // Extras are loaded before super.onCreate so the base class already sees leaveId, fromTag and
    // formId.
    initInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    j.a.b.e.c_2.a(previousNotifier);
    // The layout is set only after the previous notifier is restored, and it goes through the
    // overridden setContentView below.
    setContentView(((int) R.layout.activity_leveldetail));
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.a(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Reloading here lets a replaced intent refresh the fields. Keys missing from the new intent
    // leave the old values in place.
    this.loadExtras();
  }

  private void initInjector(Bundle savedInstanceState) {
    j.a.b.e.c_2.registerOnViewChangedListener(this);
    this.loadExtras();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.a(this);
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
    viewInjector.a(this);
  }

  @Override
  public void a(j.a.b.e.a_2 viewFinder) {
    headIv = ((ImageView) viewFinder.a(R.id.level_head_iv));
    nameTv = ((LthjTextView) viewFinder.a(R.id.level_name_tv));
    jobTv = ((LthjTextView) viewFinder.a(R.id.level_job_tv));
    addTimeTv = ((LthjTextView) viewFinder.a(R.id.level_add_time));
    contentTv = ((LthjTextView) viewFinder.a(R.id.level_content_tv));
    startEndTimeTv = ((LthjTextView) viewFinder.a(R.id.startend_time_tv));
    receiveHeadIv = ((ImageView) viewFinder.a(R.id.receive_head_imageview));
    receiveNameTv = ((LthjTextView) viewFinder.a(R.id.receive_name_tv));
    receiveJobTv = ((LthjTextView) viewFinder.a(R.id.receive_job_tv));
    typeTv = ((LthjTextView) viewFinder.a(R.id.level_type_tv));
    footListView = ((SrcrollListView) viewFinder.a(R.id.billdetails_footview_lv));
    approvalLayout = ((RelativeLayout) viewFinder.a(R.id.workdateils_approval));
    scrollView = ((ScrollView) viewFinder.a(R.id.scrollview));
    // init runs last, after every view field is assigned. An id missing from the layout leaves its
    // field null.
    init();
  }

  public static class LeaveDetailIntentBuilder
      extends j.a.b.a.a_2<LeaveDetailActivity_.LeaveDetailIntentBuilder> {

    private Fragment fragment;

    public LeaveDetailIntentBuilder(Context context) {
      super(context, LeaveDetailActivity_.class);
    }

    public LeaveDetailIntentBuilder(Fragment fragment) {
      // The fragment's host activity is read here, so the fragment should already be attached.
      super(fragment.getActivity(), LeaveDetailActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public j.a.b.a.f_2 a(int requestCode) {
      // Starting from the fragment routes the result to the fragment rather than to its activity.
      if (fragment!= null) {
        fragment.startActivityForResult(b, requestCode);
      } else {
        if (a instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
        } else {
          // A plain Context cannot receive a result, so requestCode is dropped and no
          // onActivityResult follows.
          a.startActivity(b);
        }
      }
      return new j.a.b.a.f_2(a);
    }

    public LeaveDetailActivity_.LeaveDetailIntentBuilder setTaskId(Long taskid) {
      super.a(EXTRA_TASK_ID, taskid);
      return this;
    }

    public LeaveDetailActivity_.LeaveDetailIntentBuilder setFrom(String from) {
      super.a(EXTRA_FROM, from);
      return this;
    }

    public LeaveDetailActivity_.LeaveDetailIntentBuilder setBid(Long bid) {
      super.a(EXTRA_BID, bid);
      return this;
    }

  }

}
