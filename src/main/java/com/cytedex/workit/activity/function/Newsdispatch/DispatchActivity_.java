package com.cytedex.workit.activity.function.Newsdispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.page.NotificationPageVo;
import com.cytedex.workit.R;

public final class DispatchActivity_ extends DispatchActivity implements j.a.b.e.a_2, j.a.b.e.b_2 {
  private final j.a.b.e.c_2 viewHelper = new j.a.b.e.c_2();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous helper is restored right after super.onCreate, so the swap covers only the
    // superclass onCreate.
    j.a.b.e.c_2 previousViewHelper = j.a.b.e.c_2.a(viewHelper);
    registerListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    j.a.b.e.c_2.a(previousViewHelper);
    setContentView(R.layout.news);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // All three setContentView overloads call viewHelper.a after the content is set, so every path
    // behaves the same.
    viewHelper.a(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.a(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.a(this);
  }

  @Override
  public <T extends View> T a(int resId) {
    return findViewById(resId);
  }

  private void registerListener(Bundle savedInstanceState) {
    j.a.b.e.c_2.registerOnViewChangedListener(this);
  }

  public static DispatchActivity_.DispatchActivityBuilder intentBuilder(Context context) {
    return new DispatchActivity_.DispatchActivityBuilder(context);
  }

  public static DispatchActivity_.DispatchActivityBuilder intentBuilder(Fragment supportFragment) {
    return new DispatchActivity_.DispatchActivityBuilder(supportFragment);
  }

  @Override
  public void a(j.a.b.e.a_2 finder) {
    // listView must be bound before initView, which uses it at once.
    listView = ((PullToRefreshListView) finder.a(R.id.news_ListView));
    initView();
  }

  @Override
  void onNewsPageLoaded(final NotificationPageVo vo) {
    // The page goes through DispatchPageRunnable, which reaches DispatchActivity.onNewsPageLoaded
    // via callSuperOnNewsPageLoaded rather than this override.
    j.a.b.f_2.a("", new DispatchPageRunnable(this, vo), 0L);
  }

  @Override
  void loadNewsPage(final Integer page) {
    j.a.b.c_2.a(new DispatchPageTask(this, "", 0L, "", page));
  }

  public static class DispatchActivityBuilder extends j.a.b.a.a_2<DispatchActivityBuilder> {

    private Fragment fragment;

    public DispatchActivityBuilder(Context context) {
      super(context, DispatchActivity_.class);
    }

    public DispatchActivityBuilder(Fragment fragment) {
      super(fragment.getActivity(), DispatchActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public j.a.b.a.f_2 a(int requestCode) {
      // A builder made from a fragment starts from that fragment, so the result returns there.
      // Otherwise requestCode only takes effect when the context is an Activity; a plain context
      // starts without a result.
      if (fragment != null) {
        fragment.startActivityForResult(b, requestCode);
      } else {
        if (a instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
        } else {
          a.startActivity(b);
        }
      }
      return new j.a.b.a.f_2(a);
    }

  }

@Override
  void hasPermissions() {
    j.a.b.f_2.a("", new DispatchReloadRunnable(this), 0L);
  }

  // Entry points that let the runnables of this package run the superclass implementations.
  static void callSuperOnNewsPageLoaded(DispatchActivity_ activity, NotificationPageVo vo) {
    activity.superOnNewsPageLoaded(vo);
  }

  static void callSuperHasPermissions(DispatchActivity_ activity) {
    activity.superHasPermissions();
  }

  static void callSuperLoadNewsPage(DispatchActivity_ activity, Integer page) {
    activity.superLoadNewsPage(page);
  }

  /**
   * These call super so the runnables reach DispatchActivity's code. Calling the plain methods
   * would hit the overrides here and hand the work off again.
   */
  private void superOnNewsPageLoaded(NotificationPageVo vo) {
    super.onNewsPageLoaded(vo);
  }

  private void superHasPermissions() {
    super.hasPermissions();
  }

  private void superLoadNewsPage(Integer page) {
    super.loadNewsPage(page);
  }}
