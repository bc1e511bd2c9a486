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

import j.a.b.e.b_2;
import j.a.b.e.c_2;

/**
 * Subclass that binds the views of activity_leave into LeaveListActivity fields and routes
 * activity results back to it.
 */
public final class LeaveListActivity_ extends LeaveListActivity implements j.a.b.e.a_2, b_2 {
  private final c_2 viewBinder = new c_2();

  @Override
  public <T extends View> T a(int resourceID) {
    T view = null;
    view = (T) findViewById(resourceID);
    return view;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Only request code 109 is forwarded. Results for other codes get just the base handling.
      case 109:
        onActivityResult2(resultCode, data);
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The value returned here is handed back to c_2.a after super.onCreate, so registration and
    // super.onCreate run between the two calls.
    final c_2 previousViewBinder = c_2.a(viewBinder);
    this.registerViewListener(savedInstanceState);

    super.onCreate(savedInstanceState);
    c_2.a(previousViewBinder);

    setContentView(R.layout.activity_leave);
  }

  @Override
  public void setContentView(int layoutResId) {
    // Each overload binds right after the super call, so the fields always match the current
    // content.
    super.setContentView(layoutResId);
    viewBinder.a(this);
  }

  private void registerViewListener(Bundle savedInstanceState) {
    c_2.registerOnViewChangedListener(this);
  }

  public static LeaveListActivity_.Builder builder(Context context) {
    return new LeaveListActivity_.Builder(context);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewBinder.a(this);
  }

  public static LeaveListActivity_.Builder builder(Fragment fragment) {
    return new LeaveListActivity_.Builder(fragment);
  }

  @Override
  public void a(j.a.b.e.a_2 finder) {
    refreshLayout = ((SmartRefreshLayout) finder.a(R.id.smartRefresh));
    recyclerView = ((RecyclerView) finder.a(R.id.leaveRecyclerView));
    addBillButton = ((FloatingActionButton) finder.a(R.id.add_bill_btn));
    // The add button gets its listener only if the layout contains it. initView runs after all
    // three fields are set.
    if (addBillButton != null) {
      addBillButton.setOnClickListener(new LeaveListClickListener(this));
    }
    initView();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewBinder.a(this);
  }

  public static class Builder extends j.a.b.a.a_2<LeaveListActivity_.Builder> {
    private Fragment fragment;

    public Builder(Context context) {
      super(context, LeaveListActivity_.class);
    }

    @Override
    public j.a.b.a.f_2 a(int requestCode) {
      // Without an Activity context no result can come back, so requestCode is ignored on the last
      // branch.
      if (fragment != null)
        fragment.startActivityForResult(b, requestCode);
      else if (a instanceof Activity)
        ActivityCompat.startActivityForResult((Activity) a, b, requestCode, c);
      else a.startActivity(b);
      return new j.a.b.a.f_2(a);
    }

    public Builder(Fragment fragment) {
      // Keeps the fragment so it, not its host activity, receives the result.
      super(fragment.getActivity(), LeaveListActivity_.class);
      this.fragment = fragment;
    }
  }
}
