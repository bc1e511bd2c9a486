package com.cytedex.workit.activity.billapply;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

/**
 * Activity shown with R.layout.activity_searchprojectlist. It takes no extras.
 */
public final class SearchProjectListActivity_ extends SearchProjectListActivity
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
    // The layout is set after the previous notifier is restored, through the overridden
    // setContentView.
    setContentView(((int) R.layout.activity_searchprojectlist));
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.a(this);
  }

  private void initInjector(Bundle savedInstanceState) {
    j.a.b.e.c_2.registerOnViewChangedListener(this);
  }

  public static SearchProjectListActivity_.SearchProjectIntentBuilder intentBuilder(Context context) {
    return new SearchProjectListActivity_.SearchProjectIntentBuilder(context);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.a(this);
  }

  public static SearchProjectListActivity_.SearchProjectIntentBuilder intentBuilder(Fragment fragment) {
    return new SearchProjectListActivity_.SearchProjectIntentBuilder(fragment);
  }

  @Override
  public void a(j.a.b.e.a_2 viewFinder) {
    // These four fields are assigned without null checks, so an id missing from the layout leaves
    // its field null.
    titleView = ((TextView) viewFinder.a(R.id.title_tv));
    searchEditText = ((EditText) viewFinder.a(R.id.edit_text_search));
    searchCard = ((RelativeLayout) viewFinder.a(R.id.card_search));
    friendListView = ((ListView) viewFinder.a(R.id.searchfriend_lv));
    View closeView = ((View) viewFinder.a(R.id.title_iv));
    View clickSearch = ((View) viewFinder.a(R.id.searchproject_hind_layout));
    View clearView = ((View) viewFinder.a(R.id.clearSearch));
    View backView = ((View) viewFinder.a(R.id.image_search_back));
    // Each listener is attached only if its view exists, so a layout without one of these ids
    // still loads.
    if (closeView!= null) {
      closeView.setOnClickListener(new SearchProjectCloseListener(this));
    }
    if (clickSearch!= null) {
      clickSearch.setOnClickListener(new SearchProjectFocusListener(this));
    }
    if (clearView!= null) {
      // Wiring goes by view: clearSearch gets SearchProjectSearchListener and image_search_back
      // gets SearchProjectResetListener.
      clearView.setOnClickListener(new SearchProjectSearchListener(this));
    }
    if (backView!= null) {
      backView.setOnClickListener(new SearchProjectResetListener(this));
    }
    if (friendListView!= null) {
      friendListView.setOnItemClickListener(new SearchProjectItemClickListener(this));
    }
    // initView runs after every field and listener is set, so it can rely on them being in place.
    initView();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.a(this);
  }

  public static class SearchProjectIntentBuilder
      extends j.a.b.a.a_2<SearchProjectListActivity_.SearchProjectIntentBuilder> {

    private Fragment fragment;

    public SearchProjectIntentBuilder(Context context) {
      super(context, SearchProjectListActivity_.class);
    }

    public SearchProjectIntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), SearchProjectListActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public j.a.b.a.f_2 a(int requestCode) {
      // A given fragment takes precedence and receives the result itself.
      if (fragment!= null) {
        fragment.startActivityForResult(b, requestCode);
      } else {
        if (a instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
        } else {
          // A non-Activity context gets no result, so requestCode has no effect here.
          a.startActivity(b);
        }
      }
      return new j.a.b.a.f_2(a);
    }

  }

}
