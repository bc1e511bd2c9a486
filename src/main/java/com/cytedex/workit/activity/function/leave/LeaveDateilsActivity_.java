/*
 * Subclass of LeaveDateilsActivity that reads its intent extras, binds its views and builds
 * intents to start it. onCreate registers with its own view notifier and reads the extras before
 * super.onCreate, so oid, from and source are set before the base onCreate runs. The leavedateils
 * layout is set afterwards, which fires onViewChanged to bind nine views and call initView.
 * setIntent reads the extras again, and LeaveDateilsActivityBuilder writes them under the same
 * keys.
 */
package com.cytedex.workit.activity.function.leave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LeaveDateilsActivity_ extends LeaveDateilsActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
  /**
   * The builder writes these keys as literals, so both sides must stay equal or the matching field
   * keeps its current value.
   */
  public static final String EXTRA_OID = "oId";
  public static final String EXTRA_TAG = "tag";
  public static final String EXTRA_FROM = "from";

  @Override
  public void onViewChanged(HasViews finder) {
    // Each field is assigned from the current layout, and an id absent from that layout yields
    // null.
    startTime = (TextView) finder.internalFindViewById(R.id.start_time);
    endTime = (TextView) finder.internalFindViewById(R.id.end_time);
    leaveType = (TextView) finder.internalFindViewById(R.id.leave_type);
    leaveReason = (TextView) finder.internalFindViewById(R.id.leave_reason);
    approNum = (TextView) finder.internalFindViewById(R.id.appro_num);
    leaveRecycle = (RecyclerView) finder.internalFindViewById(R.id.leave_recycle);
    approLl = (LinearLayout) finder.internalFindViewById(R.id.appro_ll);
    agreeButton = (TextView) finder.internalFindViewById(R.id.agree);
    cancelButton = (TextView) finder.internalFindViewById(R.id.cancel);
    initView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
    bindViewChanged(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewBinder);
    setContentView(R.layout.leavedateils);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  private void bindViewChanged(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Runs before super.onCreate, so the base class already finds the extras in its fields.
    readExtras();
  }

  private void readExtras() {
    Bundle extras_ = getIntent().getExtras();
    // With no extras, or with a key missing, the matching field keeps its current value.
    if (extras_!=null) {
      if (extras_.containsKey(LeaveDateilsActivity_.EXTRA_OID)) {
        // The id is read as a Serializable and cast, so it may be null and must have been stored
        // as a Long.
        oid = ((Long) extras_.getSerializable(LeaveDateilsActivity_.EXTRA_OID));
      }
      if (extras_.containsKey(LeaveDateilsActivity_.EXTRA_TAG)) {
        // The tag extra fills the field from, and the from extra fills source.
        from = extras_.getInt(LeaveDateilsActivity_.EXTRA_TAG);
      }
      if (extras_.containsKey(LeaveDateilsActivity_.EXTRA_FROM)) {
        source = extras_.getString(LeaveDateilsActivity_.EXTRA_FROM);
      }
    }
  }

  public static LeaveDateilsActivityBuilder createBuilder(Context context) {
    return new LeaveDateilsActivityBuilder(context);
  }

  public static LeaveDateilsActivityBuilder createBuilder(Fragment fragment) {
    return new LeaveDateilsActivityBuilder(fragment);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Reading again lets a new intent replace the fields, but the views are not bound again and
    // initView is not called here.
    readExtras();
  }

  public static class LeaveDateilsActivityBuilder
      extends ActivityIntentBuilder<LeaveDateilsActivityBuilder> {

    private Fragment fragment;
    
    public LeaveDateilsActivityBuilder(Context context) {
      super(context, LeaveDateilsActivity_.class);
    }

    public LeaveDateilsActivityBuilder(Fragment fragment) {
      super(fragment.getActivity(), LeaveDateilsActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The result goes to the fragment when the builder was made from one, otherwise to the
      // Activity through ActivityCompat. A non-Activity context gets no result.
      if (fragment!=null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (this.context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) this.context), intent, requestCode, this.lastOptions);
        } else {
          this.context.startActivity(intent);
        }
      }
      return new PostActivityStarter(this.context);
    }

    /**
     * Each setter adds one extra under the key readExtras looks up; for example, oId(5L) lets the
     * details screen read an oid of 5.
     */
    public LeaveDateilsActivityBuilder oId(Long oId) {
      super.extra("oId", oId);
      return this;
    }

    public LeaveDateilsActivityBuilder tag(int tag) {
      super.extra("tag", tag);
      return this;
    }

    public LeaveDateilsActivityBuilder from(String from) {
      super.extra("from", from);
      return this;
    }

  }
}
