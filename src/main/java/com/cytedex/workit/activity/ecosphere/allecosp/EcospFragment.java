package com.cytedex.workit.activity.ecosphere.allecosp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.model.ecosph.EcospbBean;

import j.a.b.a.d_2;
import j.a.b.e.a_2;
import j.a.b.e.b_2;
import j.a.b.e.c_2;
import j.a.b.f_2;

import java.util.List;

/**
 * Concrete fragment that binds the views by id and delivers loaded data through a Runnable.
 */
public final class EcospFragment extends BaseEcospFragment implements a_2, b_2 {

    private View rootView;

    private final c_2 viewHelper = new c_2();

    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    @Override
    public void onCreate(Bundle bundle) {

        c_2 isParentReady = c_2.a(viewHelper);
        // Must run between the two c_2.a calls and before super.onCreate.
        registerViewListener(bundle);
        super.onCreate(bundle);
        c_2.a(isParentReady);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflates fragment_hot_ecosp itself when the superclass returns no view.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_hot_ecosp, viewGroup, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // After this, a(int) returns null until a new view is created.
        rootView = null;
        refreshLayout = null;
        recyclerView = null;
        emptyView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        super.onViewCreated(view, bundle);
        viewHelper.a(this);
    }

    @Override
    public <T extends View> T a(int i) {

        return (T) (rootView == null ? null : rootView.findViewById(i));
    }

    private void registerViewListener(Bundle bundle) {

        c_2.registerOnViewChangedListener(this);
    }

    @Override
    public void a(a_2 find) {

        refreshLayout = (SmartRefreshLayout) find.a(R.id.refreshLayout);
        recyclerView = (RecyclerView) find.a(R.id.recycleView);
        emptyView = (LinearLayout) find.a(R.id.emptView);
        // The view fields are assigned first because dispatchLazyLoadToChildren uses recyclerView
        // and refreshLayout.
        dispatchLazyLoadToChildren();
    }

    @Override
    public void onDataLoaded(final List<EcospbBean> infos) {

        // The superclass onDataLoaded runs inside this Runnable, with a delay of 0L.
        f_2.a("", new Runnable() {

            public void run() {

                EcospFragment.super.onDataLoaded(infos);
            }
        }, 0L);
    }

    public static class FragmentBuilder extends d_2<FragmentBuilder, BaseEcospFragment> {

        @Override
        public BaseEcospFragment b() {

            EcospFragment ecospFragment = new EcospFragment();
            // Arguments collected by the builder are attached to the new instance.
            ecospFragment.setArguments(a);
            return ecospFragment;
        }
    }

}
