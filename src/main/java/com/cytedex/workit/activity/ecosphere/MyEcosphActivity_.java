/*
 * Subclass of EcosphListActivity that binds its views and wires the add button once a layout is
 * set, and runs onEcosphLoaded on the main thread. onCreate registers this activity with its own
 * OnViewChangedNotifier, and each setContentView variant then triggers onViewChanged, which finds
 * the views and calls initView. The Builder starts this activity from a context or from a support
 * fragment.
 */
package com.cytedex.workit.activity.ecosphere;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.model.ecosph.EcospbBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class MyEcosphActivity_ extends EcosphListActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();


  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The listener is registered while viewHelper is the current notifier, and the previous
    // notifier is restored after super.onCreate.
    OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
    registerListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    // Setting the layout last fires onViewChanged, so initView runs only after onCreate has
    // registered the listener.
    setContentView(R.layout.activity_my_ecosph);
  }


  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView override notifies viewHelper directly, so the notice reaches this
    // activity even though the static notifier was restored.
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int viewId)
  {
    return findViewById(viewId);
  }

  private void registerListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }


  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged(this);
  }

  public static MyEcosphActivity_.Builder builder(Context context) {
    return new MyEcosphActivity_.Builder(context);
  }

  public static MyEcosphActivity_.Builder builder(Fragment supportFragment) {
    return new MyEcosphActivity_.Builder(supportFragment);
  }


  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.notifyViewChanged(this);
  }



  @Override
  public void onViewChanged(HasViews viewFinder){
    this.refreshLayout = viewFinder.internalFindViewById(R.id.refreshLayout);
    this.recyclerView = viewFinder.internalFindViewById(R.id.recycleView);
    this.emptyView = viewFinder.internalFindViewById(R.id.emptView);
    this.addButton = viewFinder.internalFindViewById(R.id.add_ecos);
    // The add button is wired only if the layout contains it.
    if (addButton != null) {
      addButton.setOnClickListener(new AddClickListener( this));
    }
    // initView needs the fields assigned above, so it runs last.
    initView();
  }


  @Override
  public void onEcosphLoaded(List<EcospbBean> list) {
    // Posts the base handling to the main thread with no delay, so network callbacks can call this
    // method from another thread.
    org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        MyEcosphActivity_.super.onEcosphLoaded((list));

      }
    }, 0L);

  }

  public static class Builder extends org.androidannotations.api.builder.ActivityIntentBuilder<Builder> {

    private Fragment fragment;

    public Builder(Context context) {
      super(context, MyEcosphActivity_.class);
    }

    public Builder(Fragment fragment) {
      super(fragment.getActivity(), MyEcosphActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // A builder made from a fragment starts through that fragment, so the result returns to it;
      // a context that is not an activity starts without a result.
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(
              ((Activity) context), intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

  }
}
