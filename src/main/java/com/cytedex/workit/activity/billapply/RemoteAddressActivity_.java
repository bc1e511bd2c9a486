package com.cytedex.workit.activity.billapply;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

/**
 * onCreate here sets no layout and reads no extras. Each setContentView overload below calls
 * viewInjector.a(this) after the layout changes.
 */
public final class RemoteAddressActivity_ extends RemoteAddressPickerActivity
    implements j.a.b.e.a_2, j.a.b.e.b_2 {

  private final j.a.b.e.c_2 viewInjector = new j.a.b.e.c_2();

  @Override
  public <T extends View> T a(int id) {
    return ((T) findViewById(id));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Use this activity's notifier while the base class is created, then restore the previous one
    j.a.b.e.c_2 previousNotifier = j.a.b.e.c_2.a(viewInjector);
    initInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    j.a.b.e.c_2.a(previousNotifier);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.a(this);
  }

  /**
   * Only registration happens here, since this activity takes no extras.
   */
  private void initInjector(Bundle savedInstanceState) {
    j.a.b.e.c_2.registerOnViewChangedListener(this);
  }

  public static RemoteAddressActivity_.RemoteAddressIntentBuilder intentBuilder(Context context) {
    return new RemoteAddressActivity_.RemoteAddressIntentBuilder(context);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.a(this);
  }

  public static RemoteAddressActivity_.RemoteAddressIntentBuilder intentBuilder(Fragment fragment) {
    return new RemoteAddressActivity_.RemoteAddressIntentBuilder(fragment);
  }

  @Override
  public void a(j.a.b.e.a_2 viewFinder) {
    View remoteSign = ((View) viewFinder.a(R.id.remotesign_submit));
    AdapterView<?> mListView = ((AdapterView<?>) viewFinder.a(R.id.remotesign_lv));
    // The null checks let a layout without the submit view or the list still load, just without
    // that listener.
    if (remoteSign!= null) {
      remoteSign.setOnClickListener(new RemoteAddressConfirmListener(this));
    }
    if (mListView!= null) {
      mListView.setOnItemClickListener(new RemoteAddressItemClickListener(this));
    }
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.a(this);
  }

  public static class RemoteAddressIntentBuilder
      extends j.a.b.a.a_2<RemoteAddressActivity_.RemoteAddressIntentBuilder> {

    private Fragment fragment;

    public RemoteAddressIntentBuilder(Context context) {
      super(context, RemoteAddressActivity_.class);
    }

    public RemoteAddressIntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), RemoteAddressActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public j.a.b.a.f_2 a(int requestCode) {
      // A fragment, when given, takes precedence so the result is delivered to it.
      if (fragment!= null) {
        fragment.startActivityForResult(b, requestCode);
      } else {
        if (a instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
        } else {
          // With a non-Activity context there is no result, and requestCode is not used.
          a.startActivity(b);
        }
      }
      return new j.a.b.a.f_2(a);
    }

  }

}
