/*
 * Connects ArticleManagementActivity to its tabbed layout and gives it the type string passed in
 * the starting intent. The type extra is read before super.onCreate and again whenever setIntent
 * replaces the intent. setContentView then triggers onViewChanged, which looks up the sliding tab
 * layout and view pager and calls initView. ArticleManagementIntentBuilder is how callers start
 * the screen and set that extra.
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

public final class ArticleManagementActivity_ extends ArticleManagementActivity implements HasViews, OnViewChangedListener {
  public static final String EXTRA_TYPE = "type";

  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  /**
   * Leaves type untouched when the intent has no extras or no type key, so an earlier value
   * survives; a key holding a non-String value gives null.
   */
  private void readTypeExtra() {
    Bundle bundles_ = getIntent().getExtras();
    if (bundles_ == null) {
      return;
    }
    if (bundles_.containsKey(EXTRA_TYPE)) {
      type = bundles_.getString(EXTRA_TYPE);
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
    setContentView(R.layout.activity_manage_artic);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // super.setIntent runs first so getIntent here returns the new intent; if that intent lacks
    // the key, the previous type stays.
    readTypeExtra();
  }

  private void initViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Runs before super.onCreate, so type is already filled in when the base class's onCreate
    // runs.
    readTypeExtra();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewNotifier.notifyViewChanged(this);
  }

  public static ArticleManagementIntentBuilder intentBuilder(Context context) {
    return new ArticleManagementIntentBuilder(context);
  }

  public static ArticleManagementIntentBuilder intentBuilder(Fragment fragment) {
    return new ArticleManagementIntentBuilder(fragment);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    this.slidingTabLayout = hasViews.internalFindViewById(R.id.mSlidingTabLayout);
    this.viewPager = hasViews.internalFindViewById(R.id.mViewPage);
    // Runs only after both views are looked up; either may be null if the layout lacks its id.
    initView();
  }

  public static class ArticleManagementIntentBuilder extends ActivityIntentBuilder<ArticleManagementIntentBuilder> {

    private Fragment fragment;

    public ArticleManagementIntentBuilder(Context context) {
      super(context, ArticleManagementActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragment != null) {
        // Routes the result to the fragment rather than its host activity.
        fragment.startActivityForResult(intent, requestCode);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
      } else {
        // A plain Context gets no result, so the request code is dropped.
        context.startActivity(intent);
      }
      return new PostActivityStarter(context);
    }

    public ArticleManagementIntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), ArticleManagementActivity_.class);
      this.fragment = fragment;
    }

    // Stored as an extra, not as the intent's MIME type.
    @Override
    public ArticleManagementIntentBuilder type(String type) {
      // Passing null still stores the key, so readTypeExtra finds it and sets type to null.
      super.extra(EXTRA_TYPE, type);
      return this;
    }
  }
}
