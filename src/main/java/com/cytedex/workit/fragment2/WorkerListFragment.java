/*
 * Shows one list built from the fragment arguments: "Type" picks the adapter and "list" holds the
 * serialized items. Type 0 lists sign records, type 1 lists remarks and any other type lists
 * worker items. Only worker items react to clicks, opening a detail screen chosen by the item's
 * catalog. setupList runs once the views are bound, and WorkerListFragmentInjected does that
 * binding and creates instances with their arguments.
 */
package com.cytedex.workit.fragment2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.vo.UserSignVo;
import com.cytedex.rest.domain.vo.WorkerInfo;
import com.cytedex.rest.domain.vo.WorkerRemarksSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.function.leave.LeaveDateilsActivity_;
import com.cytedex.workit.activity.project.ProjectDetailsActivity_;
import com.cytedex.workit.activity.work.WorkDetailsActivity_;
import com.cytedex.workit.activity.work.WorkSummaryDetailsActivity_;
import com.cytedex.workit.adapter.MemorandumAdapter;
import com.cytedex.workit.adapter.SignListAdapter;
import com.cytedex.workit.adapter.WorkerInfoAdapter;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

/**
 * The annotation names the layout, which WorkerListFragmentInjected inflates before injecting the
 * two views below.
 */
@EFragment(R.layout.pulltolistview)
public class WorkerListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    /**
     * Read from the "Type" argument. The values 0 and 1 and any other value select the three list
     * kinds.
     */
    int listType;
    ArrayList<UserSignVo> signs;

    private MemorandumAdapter remarksAdapter;
    private WorkerInfoAdapter workerAdapter;
    private SignListAdapter signAdapter;

    @ViewById(R.id.emptyText)
    ImageView emptyImage;
    @ViewById(R.id.pulltolistview)
    PullToRefreshListView listView;

    ArrayList<WorkerRemarksSimple> remarks;
    ArrayList<WorkerInfo> workers;

    @org.androidannotations.annotations.AfterViews
    void setupList() {
        // getArguments() must not be null here, or this line throws.
        listType = getArguments().getInt("Type");
        // Types 2 to 5 all show the data_null image, and other types keep the layout's image.
        if (listType == 2) {
            emptyImage.setImageResource(R.drawable.data_null);
        } else if (listType == 3) {
            emptyImage.setImageResource(R.drawable.data_null);
        } else if (listType == 4) {
            emptyImage.setImageResource(R.drawable.data_null);
        } else if (listType == 5) {
            emptyImage.setImageResource(R.drawable.data_null);
        }

        if (listType == 0) {
            signAdapter = new SignListAdapter(getActivity(), getActivity());
            signs = (ArrayList) getArguments().getSerializable("list");
            this.listView.setAdapter(signAdapter);
            // A null or empty list leaves the adapter without items.
            if (signs != null && signs.size() != 0) {
                signAdapter.setSigns(signs);
            }
        } else if (listType == 1) {
            remarksAdapter = new MemorandumAdapter(getActivity());
            remarks = (ArrayList) getArguments().getSerializable("list");
            this.listView.setAdapter(remarksAdapter);
            if (remarks != null && remarks.size() != 0) {
                remarksAdapter.setItems(remarks);
            }
        } else {
            // Only the worker list is given an empty view.
            listView.setEmptyView(getView().findViewById(R.id.empty));
            workerAdapter = new WorkerInfoAdapter(getActivity());
            workers = (ArrayList) getArguments().getSerializable("list");
            this.listView.setAdapter(workerAdapter);
            if (workers != null && workers.size() != 0) {
                workerAdapter.setWorkers(workers);
            }
        }

        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Clicks on the sign and remark lists are ignored.
        if (listType == 0 || listType == 1) {
            //如果是签到签退或者批复信息，就不跳转
        } else {
            // The click position counts one row ahead of the adapter, so row 1 maps to item 0.
            WorkerInfo workerInfo = workerAdapter.getItem(i - 1);
            // A catalog other than 1 to 4 opens nothing.
            int catalog = workerInfo.getCatalog();
            long id = workerInfo.getId();
            //1==请假
            if (catalog == 1) {
                LeaveDateilsActivity_.createBuilder(getContext()).oId(id).start();
            }
            //4=工作任务
            else if (catalog == 4) {
                WorkDetailsActivity_.builder(getContext()).setOId(id).start();
            }
            //3=项目
            else if (catalog == 3) {
                ProjectDetailsActivity_.newBuilder(getContext()).setOId(id).start();
            }
            //2=工作总结
            else if (catalog == 2) {
                WorkSummaryDetailsActivity_.builder(getContext()).setOId(id).start();
            }
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase v) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase v) {

    }
}
