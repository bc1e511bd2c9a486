/*
 * Extends AddBorrowActivity to connect it to its layout, its click handlers and one activity
 * result. onCreate registers this activity with its own view-change notifier and then sets the
 * layout. Each setContentView call then fires onViewChanged, which looks up every view field by
 * id, attaches the click listeners and finally calls initView. The order in onCreate matters:
 * registration must happen while this instance's notifier is current, and the layout is set only
 * after super.onCreate, so initView runs on a fully created base class. The nested
 * AddBorrowIntentBuilder starts this screen from a Context or a Fragment.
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

public final class AddBorrowActivity_ extends AddBorrowActivity implements HasViews, OnViewChangedListener {
  /**
   * Holds the listener registered in onCreate; each setContentView overload tells it the views
   * changed, which calls onViewChanged on this activity.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: the target field's type decides T, so a view of another class fails with
    // ClassCastException at the assignment, and an id missing from the layout yields null.
    return (T) findViewById(id);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 101 is routed to onCompanyResult; any other code goes to super alone.
    switch (requestCode) {
      case 101:
        onCompanyResult(resultCode, data);
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Listeners registered during super.onCreate go to this activity's notifier.
    OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    // Registers this activity with whichever notifier is current now, which the line above made
    // viewNotifier.
    this.initViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Puts the previous notifier back so later registrations elsewhere don't land in this
    // activity's notifier.
    OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
    // Set after super.onCreate, so the onViewChanged and initView it triggers run once the base
    // class is created.
    setContentView(R.layout.activity_add_brorrow);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every overload notifies, so calling setContentView again rebinds all fields, reattaches
    // listeners and reruns initView.
    viewNotifier.notifyViewChanged(this);
  }

  private void initViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public static AddBorrowIntentBuilder intentBuilder(Context context) {
    return new AddBorrowIntentBuilder(context);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewNotifier.notifyViewChanged(this);
  }

  public static AddBorrowIntentBuilder intentBuilder(Fragment fragment) {
    return new AddBorrowIntentBuilder(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Any id the new layout lacks leaves its field null; the listener blocks below check for that.
    this.borrowName = hasViews.internalFindViewById(R.id.borrow_Name);
    this.borrowNameImg = hasViews.internalFindViewById(R.id.borrow_Name_Img);
    this.borrowManage = hasViews.internalFindViewById(R.id.borrow_manage);
    this.borrowManageImg = hasViews.internalFindViewById(R.id.borrow_manage_Img);
    this.companyText = hasViews.internalFindViewById(R.id.borrow_com);
    this.commpLayout = hasViews.internalFindViewById(R.id.borrow_commp_ll);
    this.goodsText = hasViews.internalFindViewById(R.id.borrow_goods);
    this.goodsLayout = hasViews.internalFindViewById(R.id.borrow_goods_ll);
    this.goodsEdit = hasViews.internalFindViewById(R.id.et_goods);
    this.reasonText = hasViews.internalFindViewById(R.id.borrow_reason);
    this.reasonLayout = hasViews.internalFindViewById(R.id.borrow_reason_ll);
    this.reasonEdit = hasViews.internalFindViewById(R.id.et_reason);
    this.yesRadio = hasViews.internalFindViewById(R.id.yes);
    this.noRadio = hasViews.internalFindViewById(R.id.no);
    this.startTimeText = hasViews.internalFindViewById(R.id.start_time);
    this.startTimeLayout = hasViews.internalFindViewById(R.id.borrow_sta_time_ll);
    this.endTimeText = hasViews.internalFindViewById(R.id.end_time);
    this.endTimeLayout = hasViews.internalFindViewById(R.id.borrow_end_time_ll);
    this.submitText = hasViews.internalFindViewById(R.id.borrow_submit);
    {
      // Each listener is attached only when its view was found, so a layout without that id simply
      // has no click handler there.
      View view = this.startTimeLayout;
      if (view != null) {
        view.setOnClickListener(new AddBorrowStartClickListener(this));
      }
    }
    {
      View view = this.commpLayout;
      if (view != null) {
        view.setOnClickListener(new AddBorrowCompanyClickListener(this));
      }
    }
    {
      View view = this.endTimeLayout;
      if (view != null) {
        view.setOnClickListener(new AddBorrowEndTimeClickListener(this));
      }
    }
    {
      View view = this.submitText;
      if (view != null) {
        view.setOnClickListener(new AddBorrowSubmitClickListener(this));
      }
    }
    {
      View view = this.goodsLayout;
      if (view != null) {
        view.setOnClickListener(new AddBorrowGoodsClickListener(this));
      }
    }
    {
      View view = this.reasonLayout;
      if (view != null) {
        view.setOnClickListener(new AddBorrowReasonClickListener(this));
      }
    }
    // Runs last, after every field and listener is in place.
    initView();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.notifyViewChanged(this);
  }

  public static class AddBorrowIntentBuilder extends ActivityIntentBuilder<AddBorrowIntentBuilder> {

    private Fragment fragment;

    public AddBorrowIntentBuilder(Context context) {
      super(context, AddBorrowActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A builder made from a fragment starts through the fragment, so the result comes back to
      // the fragment's onActivityResult rather than its host's.
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
      } else {
        // A plain Context cannot receive results, so the screen starts without the request code
        // and no result returns.
        context.startActivity(intent);
      }
      return new PostActivityStarter(context);
    }

    public AddBorrowIntentBuilder(Fragment fragment) {
      // The fragment's host activity becomes the builder's context, so the fragment must be
      // attached when this runs.
      super(fragment.getActivity(), AddBorrowActivity_.class);
      this.fragment = fragment;
    }

  }

}
