/*
 * Text-entry screen built on BaseWorkActivity, with view binding, extras and a start builder. It
 * loads the result code and hint text from the intent before super.onCreate, and again on each new
 * intent. Once the layout is set, onViewChanged binds the input field and attaches a
 * ConfirmClickListener to the confirm view. It then calls initView, so initView always sees bound
 * views. The builder writes the same extra keys that loadExtras reads.
 */
package com.cytedex.workit.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjEditText;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpdataActivity_
  extends BaseWorkActivity
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private void loadExtras() {
    Bundle _extras_ = getIntent().getExtras();
    if (_extras_!= null) {
      // Stored as a serializable Integer; if the key is absent, resultCode keeps its current
      // value.
      if (_extras_.containsKey(EXTRA_RESULT_CODE)) {
        resultCode = ((Integer) _extras_.getSerializable(EXTRA_RESULT_CODE));
      }
      if (_extras_.containsKey(EXTRA_TITLE)) {
        // The "title" extra goes into hintText, not into a title field.
        hintText = _extras_.getString(EXTRA_TITLE);
      }
    }
  }

  @Override
  public<T extends View> T internalFindViewById(int resId) {
    return super.findViewById(resId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes viewHelper the active notifier so registration below goes to it, then restores the
    // previous one after super.onCreate.
    final OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(viewHelper);
    initViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousValue);
    // Setting the layout after onCreate triggers onViewChanged through the overridden
    // setContentView.
    setContentView(R.layout.updata);
  }

  public final static String EXTRA_RESULT_CODE = "resultCode";

  public final static String EXTRA_TITLE = "title";

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A replaced intent reloads both extras.
    loadExtras();
  }

  private void initViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadExtras();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged(this);
  }

  public static UpdataActivityBuilder builder(Context context) {
    return new UpdataActivityBuilder(context);
  }

  public static UpdataActivityBuilder builder(Fragment fragment) {
    return new UpdataActivityBuilder(fragment);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // Binds the inherited input field before initView runs.
    inputEditText = (((LthjEditText) finder.internalFindViewById(R.id.updata_ed)));
    {
      View view = finder.internalFindViewById(R.id.updata_tv);
      // The listener is attached only if the layout has updata_tv, so a layout without it simply
      // has no confirm click.
      if (view!= null) {
        view.setOnClickListener(new ConfirmClickListener(this));
      }
    }
    // Called last, after the field and listener are in place.
    initView();
  }

  public static class UpdataActivityBuilder
    extends ActivityIntentBuilder<UpdataActivityBuilder>
  {

    private Fragment fragment;

    public UpdataActivityBuilder(Context context) {
      super(context, UpdataActivity_.class);
    }

    public UpdataActivityBuilder(Fragment fragment) {
      super(fragment.getActivity(), UpdataActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A fragment receives the result through its own startActivityForResult.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          // An activity context passes the request code and the last options.
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          // Any other context starts the screen plainly, and no result comes back.
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    public UpdataActivityBuilder setResultCode(Integer resultCode) {
      // Written under the same key that loadExtras reads as a serializable Integer.
      return super.extra(EXTRA_RESULT_CODE, resultCode);
    }

    public UpdataActivityBuilder setTitle(String title) {
      // Sets the hint text, which is stored under the "title" key.
      return super.extra(EXTRA_TITLE, title);
    }

  }

}
