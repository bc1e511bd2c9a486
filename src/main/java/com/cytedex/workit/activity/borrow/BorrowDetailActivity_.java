/*
 * Connects BorrowDetailActivity to its detail layout and gives it three values from the starting
 * intent: an int id, a type string and an int flags value. The extras are read before
 * super.onCreate and again whenever setIntent replaces the intent. setContentView then triggers
 * onViewChanged, which looks up the detail views, attaches the one listener on the submit view and
 * calls initView. BorrowDetailIntentBuilder writes those three extras under the same constant keys
 * the reader uses, so the constants tie writer and reader together.
 */
package com.cytedex.workit.activity.borrow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BorrowDetailActivity_ extends BorrowDetailActivity implements HasViews, OnViewChangedListener {
  /**
   * Shared by setId and readExtras; renaming one side only would leave id unset in the started
   * screen.
   */
  public static final String EXTRA_ID = "id";

  public static final String EXTRA_TYPE = "type";

  /**
   * Key for the int read into flags; a value stored under it as another type reads back as 0.
   */
  public static final String EXTRA_FLAGS = "flags";

  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  /**
   * Each key is read only if present, so missing keys keep the fields' earlier values, and no
   * extras at all changes nothing.
   */
  private void readExtras() {
    Bundle bundles_ = getIntent().getExtras();
    if (bundles_ == null) {
      return;
    }
    if (bundles_.containsKey(EXTRA_ID)) {
      // Bundle.getInt returns 0 when the stored value is not an int, so an id put as a String
      // arrives as 0, not an exception.
      id = bundles_.getInt(EXTRA_ID);
    }
    if (bundles_.containsKey(EXTRA_TYPE)) {
      type = bundles_.getString(EXTRA_TYPE);
    }
    if (bundles_.containsKey(EXTRA_FLAGS)) {
      flags = bundles_.getInt(EXTRA_FLAGS);
    }
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Listeners registered during super.onCreate go to this activity's notifier.
    OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    this.initViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
    setContentView(R.layout.activity_borrow_detail);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads after super.setIntent so getIntent returns the new intent; keys it lacks keep their
    // old values.
    readExtras();
  }

  private void initViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Runs before super.onCreate, so id, type and flags are set when the base class's onCreate
    // runs.
    readExtras();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewNotifier.notifyViewChanged(this);
  }

  public static BorrowDetailIntentBuilder intentBuilder(Context context) {
    return new BorrowDetailIntentBuilder(context);
  }

  public static BorrowDetailIntentBuilder intentBuilder(Fragment fragment) {
    return new BorrowDetailIntentBuilder(fragment);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Fields for ids missing from this layout stay null; only submitText gets a click listener
    // below, and only when found.
    this.borrowName = hasViews.internalFindViewById(R.id.borrow_Name);
    this.borrowNameImg = hasViews.internalFindViewById(R.id.borrow_Name_Img);
    this.borrowManage = hasViews.internalFindViewById(R.id.borrow_manage);
    this.borrowManageImg = hasViews.internalFindViewById(R.id.borrow_manage_Img);
    this.companyText = hasViews.internalFindViewById(R.id.borrow_com);
    this.goodsDetailText = hasViews.internalFindViewById(R.id.tv_goods);
    this.commpLayout = hasViews.internalFindViewById(R.id.borrow_commp_ll);
    this.goodsText = hasViews.internalFindViewById(R.id.borrow_goods);
    this.goodsLayout = hasViews.internalFindViewById(R.id.borrow_goods_ll);
    this.reasonText = hasViews.internalFindViewById(R.id.borrow_reason);
    this.resultText = hasViews.internalFindViewById(R.id.tv_result);
    this.reasonLayout = hasViews.internalFindViewById(R.id.borrow_reason_ll);
    this.startTimeText = hasViews.internalFindViewById(R.id.start_time);
    this.startTimeLayout = hasViews.internalFindViewById(R.id.borrow_sta_time_ll);
    this.endTimeText = hasViews.internalFindViewById(R.id.end_time);
    this.endTimeLayout = hasViews.internalFindViewById(R.id.borrow_end_time_ll);
    this.statusLayout = hasViews.internalFindViewById(R.id.status_ll);
    this.goodsManageLayout = hasViews.internalFindViewById(R.id.good_mang_ll);
    this.submitText = hasViews.internalFindViewById(R.id.borrow_submit);
    this.statusName = hasViews.internalFindViewById(R.id.status_name);
    this.scrollView = hasViews.internalFindViewById(R.id.scroll);
    {
      View view = this.submitText;
      if (view != null) {
        // A submit click goes to BorrowDetailClickListener, which asks the activity to check
        // permissions rather than submitting here.
        view.setOnClickListener(new BorrowDetailClickListener(this));
      }
    }
    // Runs after every field and the listener are in place.
    initView();
  }

  public static class BorrowDetailIntentBuilder extends ActivityIntentBuilder<BorrowDetailIntentBuilder> {

    private Fragment fragment;

    public BorrowDetailIntentBuilder(Context context) {
      super(context, BorrowDetailActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragment != null) {
        // Results return to the fragment, not its host.
        fragment.startActivityForResult(intent, requestCode);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
      } else {
        // A plain Context gets no result back.
        context.startActivity(intent);
      }
      return new PostActivityStarter(context);
    }

    public BorrowDetailIntentBuilder(Fragment fragment) {
      // The fragment must be attached so its host activity can serve as context.
      super(fragment.getActivity(), BorrowDetailActivity_.class);
      this.fragment = fragment;
    }

    public BorrowDetailIntentBuilder setId(int id) {
      // Stored as an int to match getInt in readExtras; if it is never called, id keeps its
      // earlier value in the started screen.
      super.extra(EXTRA_ID, id);
      return this;
    }

    // Stored as an extra, not as the intent's MIME type.
    @Override
    public BorrowDetailIntentBuilder type(String type) {
      // A null type still stores the key, so the started screen's type becomes null.
      super.extra(EXTRA_TYPE, type);
      return this;
    }

    // Stored as an extra, not as the intent's flags.
    @Override
    public BorrowDetailIntentBuilder flags(int flags) {
      // Extras are keyed, so calling this twice keeps only the last value.
      super.extra(EXTRA_FLAGS, flags);
      return this;
    }
  }
}
