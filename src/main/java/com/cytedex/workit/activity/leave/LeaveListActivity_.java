/*
 * Hooks LeaveListActivity into AndroidAnnotations view binding, in the same way as the leave form:
 * onCreate registers this activity on viewBinder, then setting activity_leave fires
 * notifyViewChanged into onViewChanged. onViewChanged fills refreshLayout, recyclerView and
 * addBillButton, attaches a click listener to the button when it exists and then calls initView.
 * Results for request code 109 go to onActivityResult2, and Builder launches the screen from a
 * Context or a Fragment.
 */
package com.cytedex.workit.activity.leave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LeaveListActivity_ extends LeaveListActivity implements org.androidannotations.api.view.HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  @Override
  public <T extends View> T internalFindViewById(int resourceID) {
    return (T) findViewById(resourceID);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 109 is forwarded; other codes stop at the super call.
    switch (requestCode) {
      case 109:
        onActivityResult2(resultCode, data);
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The value returned here is handed back to replaceNotifier after super.onCreate, so
    // registration and super.onCreate run between the two calls.
    final OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
    this.registerViewListener(savedInstanceState);

    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewBinder);

    // Set after registration so the resulting notifyViewChanged reaches onViewChanged.
    setContentView(R.layout.activity_leave);
  }

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    // Each setContentView overload reruns binding and initView on the new content.
    viewBinder.notifyViewChanged(this);
  }

  private void registerViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public static LeaveListActivity_.Builder builder(Context context) {
    return new LeaveListActivity_.Builder(context);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewBinder.notifyViewChanged(this);
  }

  public static LeaveListActivity_.Builder builder(Fragment fragment) {
    return new LeaveListActivity_.Builder(fragment);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
    refreshLayout = ((SmartRefreshLayout) finder.internalFindViewById(R.id.smartRefresh));
    recyclerView = ((RecyclerView) finder.internalFindViewById(R.id.leaveRecyclerView));
    addBillButton = ((FloatingActionButton) finder.internalFindViewById(R.id.add_bill_btn));
    // The listener is attached only if the button exists in the layout.
    if (addBillButton != null) {
      addBillButton.setOnClickListener(new LeaveListClickListener(this));
    }
    // initView runs after all three fields are assigned.
    initView();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewBinder.notifyViewChanged(this);
  }

  public static class Builder extends org.androidannotations.api.builder.ActivityIntentBuilder<LeaveListActivity_.Builder> {
    private Fragment fragment;

    public Builder(Context context) {
      super(context, LeaveListActivity_.class);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // Routes the start like the form's builder: through the fragment, through ActivityCompat
      // with lastOptions, or through plain startActivity for a non-Activity context, which gets no
      // result back.
      if (fragment != null)
        fragment.startActivityForResult(intent, requestCode);
      else if (context instanceof Activity)
        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
      else context.startActivity(intent);
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

    public Builder(Fragment fragment) {
      super(fragment.getActivity(), LeaveListActivity_.class);
      this.fragment = fragment;
    }
  }
}
