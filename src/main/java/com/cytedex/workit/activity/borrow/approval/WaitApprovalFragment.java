package com.cytedex.workit.activity.borrow.approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.model.BorrowBean;

import java.util.List;

/**
 * refreshLayout, recyclerView and emptyView are Flag2ListFragment fields. This class fills them in
 * a(finder) and clears them in onDestroyView.
 */
public final class WaitApprovalFragment extends Flag2ListFragment implements j.a.b.e.a_2, j.a.b.e.b_2
{
    private View contentView;
    private final j.a.b.e.c_2 viewBinder = new j.a.b.e.c_2();

    public static WaitApprovalFragment.Builder builder()
    {
        return new WaitApprovalFragment.Builder();
    }

    @Override
    public void onCreate(Bundle savedInstance)
    {
        // The value returned here is put back after super.onCreate, so viewBinder is swapped in
        // only for the listener registration and the base onCreate.
        j.a.b.e.c_2 previousInjector = j.a.b.e.c_2.a(viewBinder);
        registerViewListener(savedInstance);
        super.onCreate(savedInstance);
        j.a.b.e.c_2.a(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance)
    {
        contentView = super.onCreateView(inflater, container, savedInstance);
        if (contentView == null)
        {
            // This inflates only when the base returns no view. attachToRoot is false because the
            // fragment manager adds the returned view to container itself.
            contentView = inflater.inflate(R.layout.fragment_wait_approva, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // A fragment can outlive its view. Clearing these stops it holding the old hierarchy, and
        // a(int) returns null until onCreateView runs again.
        contentView = null;
        refreshLayout = null;
        recyclerView = null;
        emptyView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance)
    {
        super.onViewCreated(view, savedInstance);
        viewBinder.a(this);
    }

    @Override
    public <T extends View> T a(int id)
    {
        View view = contentView;
        return view == null ? null : view.findViewById(id);
    }

    private void registerViewListener(Bundle savedInstance)
    {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
    }

    @Override
    public void a(j.a.b.e.a_2 finder)
    {
        refreshLayout = (SmartRefreshLayout) finder.a(R.id.refreshLayout);
        recyclerView = (RecyclerView) finder.a(R.id.recycleView);
        emptyView = (LinearLayout) finder.a(R.id.emptView);
        // initView runs only after all three fields have been assigned.
        initView();
    }

    @Override
    public void showList(List<BorrowBean> beans)
    {
        // Hands the list to the base implementation on the UI thread.
        j.a.b.f_2.a("", new Runnable()
        {
            @Override
            public void run()
            {
                // beans is captured by reference, so the base sees the list as it is when this
                // Runnable runs.
                WaitApprovalFragment.super.showList(beans);
            }
        }, 0L);
    }

    public static class Builder extends j.a.b.a.d_2<WaitApprovalFragment.Builder, Flag2ListFragment>
    {
        @Override
        public Flag2ListFragment b()
        {
            WaitApprovalFragment fragment = new WaitApprovalFragment();
            fragment.setArguments(a);
            return fragment;
        }
    }
}
