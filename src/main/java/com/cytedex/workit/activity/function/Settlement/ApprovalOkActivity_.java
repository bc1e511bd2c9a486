/*
 * A final subclass of ApprovalOkBaseActivity that binds its views and offers an intent builder for
 * starting it. onCreate registers this object with its own OnViewChangedNotifier, runs the
 * superclass onCreate, restores the earlier notifier and then sets the approval-ok layout. Each
 * setContentView overload notifies that helper, which calls onViewChanged to look up the back
 * button and then run hasPermissions. The nested builder starts the activity from a Fragment, from
 * an Activity, or from any other Context.
 */
package com.cytedex.workit.activity.function.Settlement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

public final class ApprovalOkActivity_ extends com.cytedex.workit.activity.function.Settlement.ApprovalOkBaseActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps viewHelper in as the current notifier so that the registration below goes to this
    // instance's helper. The earlier notifier is kept so it can be put back.
    org.androidannotations.api.view.OnViewChangedNotifier previousValue = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
    // Registration must happen while viewHelper is the current notifier.
    registerListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Puts the earlier notifier back so later registrations elsewhere do not reach this activity.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousValue);
    // Goes through the override below, so onViewChanged runs right after the layout is inflated.
    setContentView(R.layout.settlementdetail_approvalok);
  }

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    // Notifies only after the layout is in place, so the lookups in onViewChanged can find the
    // views.
    this.viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.viewHelper.notifyViewChanged(this);
  }

  private void registerListener(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // This is an unchecked cast. A view of another type fails with ClassCastException where the
    // result is assigned.
    return ((T) findViewById(id));
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    // backButton is null if the layout has no approval_back view. hasPermissions runs only after
    // the field is set.
    this.backButton = ((ImageView) hasViews.internalFindViewById(R.id.approval_back));
    hasPermissions();
  }

  public static ApprovalOkActivityBuilder builder(Context context) {
    return new ApprovalOkActivityBuilder(context);
  }

  public static ApprovalOkActivityBuilder builder(Fragment fragment) {
    return new ApprovalOkActivityBuilder(fragment);
  }

  public static class ApprovalOkActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ApprovalOkActivityBuilder> {

    private Fragment fragment;

    public ApprovalOkActivityBuilder(Context context) {
      super(context, ApprovalOkActivity_.class);
    }

    public ApprovalOkActivityBuilder(Fragment fragment) {
      // The fragment must be attached so that getActivity gives the base builder a usable context.
      super(fragment.getActivity(), ApprovalOkActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // A fragment gets the result in its own onActivityResult. An Activity context starts the
      // activity through ActivityCompat with lastOptions. Any other context cannot receive a
      // result, so requestCode is ignored there.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

  }

}
