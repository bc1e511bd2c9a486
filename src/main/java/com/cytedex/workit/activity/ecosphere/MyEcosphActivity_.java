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

import j.a.b.e.a_2;
import j.a.b.e.b_2;
import j.a.b.e.c_2;

import java.util.List;

public final class MyEcosphActivity_ extends EcosphListActivity
    implements a_2, b_2 {

  private final c_2 viewHelper = new c_2();


  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The helper returned here is restored at the end, so viewHelper is current only while
    // registerListener and super.onCreate run.
    c_2 previousViewHelper = c_2.a(viewHelper);
    registerListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    c_2.a(previousViewHelper);
    // The layout is set after super.onCreate; each setContentView overload then passes this
    // activity to viewHelper once the view is in place.
    setContentView(R.layout.activity_my_ecosph);
  }


  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewHelper.a(this);
  }

  @Override
  public <T extends View> T a(int viewId)
  {
    return findViewById(viewId);
  }

  private void registerListener(Bundle savedInstanceState) {
    c_2.registerOnViewChangedListener(this);
  }


  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.a(this);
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
    viewHelper.a(this);
  }



  @Override
  public void a(a_2 viewFinder){
    this.refreshLayout = viewFinder.a(R.id.refreshLayout);
    this.recyclerView = viewFinder.a(R.id.recycleView);
    this.emptyView = viewFinder.a(R.id.emptView);
    this.addButton = viewFinder.a(R.id.add_ecos);
    if (addButton != null) {
      addButton.setOnClickListener(new AddClickListener( this));
    }
    initView();
  }


  @Override
  public void onEcosphLoaded(List<EcospbBean> list) {
    j.a.b.f_2.a("", new Runnable() {
      @Override
      public void run() {
        MyEcosphActivity_.super.onEcosphLoaded((list));

      }
    }, 0L);

  }

  public static class Builder extends j.a.b.a.a_2<Builder> {

    private Fragment fragment;

    public Builder(Context context) {
      super(context, MyEcosphActivity_.class);
    }

    public Builder(Fragment fragment) {
      super(fragment.getActivity(), MyEcosphActivity_.class);
      this.fragment = fragment;
    }

    /**
     * A fragment-built builder starts from the fragment. A plain non-Activity context cannot
     * return a result, so requestCode is dropped there.
     */
    @Override
    public j.a.b.a.f_2 a(int requestCode) {
      if (fragment != null) {
        fragment.startActivityForResult(b, requestCode);
      } else {
        if (a instanceof Activity) {
          ActivityCompat.startActivityForResult(
              ((Activity) a), b, requestCode, c);
        } else {
          a.startActivity(b);
        }
      }
      return new j.a.b.a.f_2(a);
    }

  }
}
