/*
 * Connects BorrowActivity to its layout and moves its count display onto the UI thread. onCreate
 * registers this activity with its own view-change notifier and then sets the layout. That fires
 * onViewChanged, which looks up the count and entry views, attaches three click listeners and
 * calls initView. showCount is overridden so callers only hand the work to the UI thread instead
 * of touching views themselves. BorrowIntentBuilder starts the screen from a Context or Fragment.
 */
package com.cytedex.workit.activity.borrow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.rcprequest.domain.vo.BorrowBean;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BorrowActivity_ extends BorrowActivity implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Listeners registered during super.onCreate go to this activity's notifier.
    OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    this.initViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
    // Called after super.onCreate; the notification it fires drives the view lookup, the listeners
    // and initView.
    setContentView(R.layout.activityboorow);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast; a view of another class fails at the field assignment, and a missing id
    // gives null.
    return (T) findViewById(id);
  }

  private void initViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewNotifier.notifyViewChanged(this);
  }

  public static BorrowIntentBuilder intentBuilder(Context context) {
    return new BorrowIntentBuilder(context);
  }

  public static BorrowIntentBuilder intentBuilder(Fragment fragment) {
    return new BorrowIntentBuilder(fragment);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Any id missing from the layout leaves its field null, and the blocks below skip null views.
    this.mangNum = hasViews.internalFindViewById(R.id.mang_num);
    this.mangNumNo = hasViews.internalFindViewById(R.id.mang_num_no);
    this.myBorrowLayout = hasViews.internalFindViewById(R.id.my_borr_ll);
    this.borrowLayout = hasViews.internalFindViewById(R.id.borr_ll);
    this.addBorrowBtn = hasViews.internalFindViewById(R.id.add_borrow_btn);
    {
      // setOnClickListener replaces the previous listener, so a repeated setContentView does not
      // stack handlers.
      View view = this.borrowLayout;
      if (view != null) {
        view.setOnClickListener(new BorrowAddClickListener(this));
      }
    }
    {
      View view = this.myBorrowLayout;
      if (view != null) {
        view.setOnClickListener(new BorrowMyBorrowClickListener(this));
      }
    }
    {
      View view = this.addBorrowBtn;
      if (view != null) {
        view.setOnClickListener(new BorrowManageClickListener(this));
      }
    }
    // Runs last, after all fields and listeners are set.
    initView();
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void showCount(BorrowBean bean) {
    // Hands the display to UiThreadExecutor with no delay instead of updating views here; the bean
    // travels with the runnable, so the values shown are the ones passed in.
    UiThreadExecutor.runTask("", new BorrowActivityRunnable(this, bean), 0L);
  }

  /** BorrowActivityRunnable's way to the counts display itself, on the UI thread. */
  void showCountOnUiThread(BorrowBean bean) {
    // Calls the base showCount directly; calling showCount here would hit the override above and
    // queue the work again endlessly.
    super.showCount(bean);
  }

  public static class BorrowIntentBuilder extends ActivityIntentBuilder<BorrowIntentBuilder> {

    private Fragment fragment;

    public BorrowIntentBuilder(Context context) {
      super(context, BorrowActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragment != null) {
        // Results return to the fragment, not its host.
        fragment.startActivityForResult(intent, requestCode);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
      } else {
        // No result is possible from a plain Context, so the request code is ignored.
        context.startActivity(intent);
      }
      return new PostActivityStarter(context);
    }

    public BorrowIntentBuilder(Fragment fragment) {
      // Requires an attached fragment so getActivity returns its host.
      super(fragment.getActivity(), BorrowActivity_.class);
      this.fragment = fragment;
    }

  }

}
