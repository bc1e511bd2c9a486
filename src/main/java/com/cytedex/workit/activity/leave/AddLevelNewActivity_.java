/*
 * Hooks AddLeaveActivity into AndroidAnnotations view binding. onCreate makes viewBinder the
 * current notifier just long enough to register this activity, then setContentView loads
 * activity_add_newlevel, and each setContentView overload fires notifyViewChanged, which calls
 * onViewChanged. onViewChanged looks up the eight views into the parent's fields, attaches click
 * listeners and then calls initView, so the parent's setup always sees bound views.
 * onActivityResult forwards request code 106 to onApproverResult, and Builder launches the screen
 * from a Context or a Fragment.
 */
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

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddLevelNewActivity_ extends AddLeaveActivity implements org.androidannotations.api.view.HasViews, OnViewChangedListener {
  /**
   * Holds this activity as its registered listener; notifyViewChanged on it is what drives
   * onViewChanged.
   */
  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  @Override
  public <T extends View> T internalFindViewById(int resourceID) {
    // The cast is unchecked, so T follows whatever type the caller expects, and a mismatch shows
    // up as ClassCastException where the result is used.
    return (T) findViewById(resourceID);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Super runs first; only request code 106, the one used to open the organization screen, is
    // forwarded, and other codes stop there.
    switch (requestCode) {
      case 106:
        onApproverResult(resultCode, data);
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The value returned here is handed back to replaceNotifier after super.onCreate, so listener
    // registration and super.onCreate both run between the two calls.
    final OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
    this.registerViewListener(savedInstanceState);

    super.onCreate(savedInstanceState);
    // Putting the previous notifier back keeps later registrations out of this activity's binder.
    OnViewChangedNotifier.replaceNotifier(previousViewBinder);

    // Content is set only after registration, so the notifyViewChanged it triggers reaches
    // onViewChanged.
    setContentView(R.layout.activity_add_newlevel);
  }

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    // Every setContentView overload calls viewBinder.notifyViewChanged after the super call, so
    // binding always follows the new content.
    viewBinder.notifyViewChanged(this);
  }

  private void registerViewListener(Bundle savedInstanceState) {
    // Adds this activity to whichever notifier is current, which onCreate has just made
    // viewBinder.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public static AddLevelNewActivity_.Builder builder(Context context) {
    return new AddLevelNewActivity_.Builder(context);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewBinder.notifyViewChanged(this);
  }

  public static AddLevelNewActivity_.Builder builder(Fragment fragment) {
    return new AddLevelNewActivity_.Builder(fragment);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
    // Lookups return null for ids missing from the current content, so each listener below is
    // attached only when its view exists.
    startTimeView = ((TextView) finder.internalFindViewById(R.id.startTime));
    endTimeView = ((TextView) finder.internalFindViewById(R.id.endTime));
    typeSelectLayout = ((LinearLayout) finder.internalFindViewById(R.id.typeSelect_ll));
    leaveTypeView = ((TextView) finder.internalFindViewById(R.id.leaveType));
    reasonEdit = ((EditText) finder.internalFindViewById(R.id.leaveRes));
    selectUserImage = ((ImageView) finder.internalFindViewById(R.id.add_selectuse_img));
    nameContainLayout = ((LinearLayout) finder.internalFindViewById(R.id.name_contain_ll));
    submitView = ((TextView) finder.internalFindViewById(R.id.leave_submit));
    if (typeSelectLayout != null) {
      // Each listener is constructed with this activity.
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
    // initView runs last, after every field and listener is set, and runs again on each later
    // setContentView.
    initView();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewBinder.notifyViewChanged(this);
  }

  /**
   * Builds an intent aimed at this class.
   */
  public static class Builder extends org.androidannotations.api.builder.ActivityIntentBuilder<AddLevelNewActivity_.Builder> {
    private Fragment fragment;

    public Builder(Context context) {
      super(context, AddLevelNewActivity_.class);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // A Fragment start delivers the result to the fragment, an Activity start passes lastOptions
      // through ActivityCompat, and any other Context falls back to startActivity, where no result
      // can come back.
      if (fragment != null)
        fragment.startActivityForResult(intent, requestCode);
      else if (context instanceof Activity)
        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
      else context.startActivity(intent);
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

    public Builder(Fragment fragment) {
      // The fragment's host activity serves as the context, and the fragment is kept so
      // startForResult routes through it.
      super(fragment.getActivity(), AddLevelNewActivity_.class);
      this.fragment = fragment;
    }
  }
}
