package com.cytedex.workit.activity.leave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import j.a.b.e.b_2;
import j.a.b.e.c_2;

/**
 * Subclass that binds the views of activity_add_newlevel into the fields declared in
 * AddLeaveActivity and routes activity results back to it.
 */
public final class AddLevelNewActivity_ extends AddLeaveActivity implements j.a.b.e.a_2, b_2 {
  private final c_2 viewBinder = new c_2();

  /**
   * Looks up a view by id for the binder. It yields null when the current layout has no such id,
   * and the cast to T is unchecked.
   */
  @Override
  public <T extends View> T a(int resourceID) {
    T view = null;
    view = (T) findViewById(resourceID);
    return view;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 106 is the request code used when the approver picker is opened, so only that result reaches
    // onApproverResult.
    switch (requestCode) {
      case 106:
        onApproverResult(resultCode, data);
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The value returned here is handed back to c_2.a after super.onCreate, so listener
    // registration and super.onCreate both run between the two calls.
    final c_2 previousViewBinder = c_2.a(viewBinder);
    this.registerViewListener(savedInstanceState);

    super.onCreate(savedInstanceState);
    c_2.a(previousViewBinder);

    setContentView(R.layout.activity_add_newlevel);
  }

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    // Every setContentView overload calls viewBinder.a after the super call, so binding always
    // follows the new content.
    viewBinder.a(this);
  }

  private void registerViewListener(Bundle savedInstanceState) {
    c_2.registerOnViewChangedListener(this);
  }

  public static AddLevelNewActivity_.Builder builder(Context context) {
    return new AddLevelNewActivity_.Builder(context);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewBinder.a(this);
  }

  public static AddLevelNewActivity_.Builder builder(Fragment fragment) {
    return new AddLevelNewActivity_.Builder(fragment);
  }

  @Override
  public void a(j.a.b.e.a_2 finder) {
    // Any lookup may return null, so a click listener is attached only to views that exist.
    // initView runs last, once every field is assigned.
    startTimeView = ((TextView) finder.a(R.id.startTime));
    endTimeView = ((TextView) finder.a(R.id.endTime));
    typeSelectLayout = ((LinearLayout) finder.a(R.id.typeSelect_ll));
    leaveTypeView = ((TextView) finder.a(R.id.leaveType));
    reasonEdit = ((EditText) finder.a(R.id.leaveRes));
    selectUserImage = ((ImageView) finder.a(R.id.add_selectuse_img));
    nameContainLayout = ((LinearLayout) finder.a(R.id.name_contain_ll));
    submitView = ((TextView) finder.a(R.id.leave_submit));
    if (typeSelectLayout != null) {
      typeSelectLayout.setOnClickListener(new AddLevelNewSubmitListener(this));
    }
    if (startTimeView != null) {
      startTimeView.setOnClickListener(new AddLevelNewBackListener(this));
    }
    if (endTimeView != null) {
      endTimeView.setOnClickListener(new AddLevelNewSaveListener(this));
    }
    if (selectUserImage != null) {
      selectUserImage.setOnClickListener(new AddLevelNewPickerListener(this));
    }
    if (submitView != null) {
      submitView.setOnClickListener(new AddLevelNewCancelListener(this));
    }
    initView();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewBinder.a(this);
  }

  public static class Builder extends j.a.b.a.a_2<AddLevelNewActivity_.Builder> {
    private Fragment fragment;

    public Builder(Context context) {
      super(context, AddLevelNewActivity_.class);
    }

    @Override
    public j.a.b.a.f_2 a(int requestCode) {
      // A fragment launch delivers the result to the fragment. A non-Activity context cannot
      // receive a result, so requestCode is dropped on the last branch.
      if (fragment != null)
        fragment.startActivityForResult(b, requestCode);
      else if (a instanceof Activity)
        ActivityCompat.startActivityForResult((Activity) a, b, requestCode, c);
      else a.startActivity(b);
      return new j.a.b.a.f_2(a);
    }

    public Builder(Fragment fragment) {
      // Uses the host activity as the context and keeps the fragment so the result is routed back
      // to it.
      super(fragment.getActivity(), AddLevelNewActivity_.class);
      this.fragment = fragment;
    }
  }
}
