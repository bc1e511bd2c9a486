/*
 * Searches the signed-in worker's meetings by keyword, one page at a time. search(1) starts a
 * fresh result, either from the keyboard's search action or from pull-to-refresh, and search(page
 * + 1) appends the next page. page holds the page number the server last returned, and load more
 * stays enabled only while it is below the total. Both the refresh and the load-more animations
 * are finished on success and on failure.
 */
package com.cytedex.workit.activity.meeting;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.model.meeting.MeetingListBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索会议: the words typed are searched (on the keyboard's search action) in the themes, topics and
 * addresses of the signed-in worker's meetings; the list pages on with load more, and a meeting
 * tapped opens its details.
 */
public abstract class BaseSearchMeetingActivity extends BaseActivity {

    /**
     * Number of meetings asked for per request.
     */
    static final int PAGE_SIZE = 10;

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    EditText searchEdit;
    ImageView closeImage;
    TextView searchResult;

    private final List<MeetingListBean.ListBean> meetings = new ArrayList<>();
    private MeetingAdapter adapter;
    /**
     * Overwritten with the server's page on each success, so a failed load more leaves it
     * unchanged and the next attempt asks for the same page. After pages 1 and 2 have loaded it is
     * 2, and load more asks for 3.
     */
    private int page = 1;

    void initViews() {
        adapter = new MeetingAdapter(R.layout.meeting_item, meetings);
        // The id goes as a string, and the list item travels along so the detail screen has
        // something to show before its own request returns.
        adapter.setOnItemClickListener((a, view, position) -> MeetingDetailActivity_.intent(this)
                .meetingId(String.valueOf(meetings.get(position).getId())).listBean(meetings.get(position)).start());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(1);
                return true;
            }
            return false;
        });
        // Only clears the text; the results shown stay until the next search.
        closeImage.setOnClickListener(v -> searchEdit.setText(""));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refresh) {
                search(1);
            }

            @Override
            public void onLoadMore(@NotNull RefreshLayout refresh) {
                search(page + 1);
            }
        });
    }

    void search(int pageNo) {
        RequestParams params = new RequestParams();
        params.putInt("wid", SPUtils.getInstance().getInt("USER_ID"));
        // The keyword is trimmed, and an empty keyword is still sent.
        params.putString("keyword", searchEdit.getText().toString().trim());
        params.putInt("page", pageNo);
        params.putInt("size", PAGE_SIZE);
        HttpUtils.getInstance().postWithParams(this, "rest/meeting/meetinglist.htm", params, new JsonCallback<MeetingListBean>() {
            @Override
            public void handleSuccess(MeetingListBean vo) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                page = vo.getPage();
                // Page 1 replaces the list; any later page is appended to it.
                if (pageNo == 1) {
                    meetings.clear();
                }
                if (vo.getList() != null) {
                    meetings.addAll(vo.getList());
                }
                // On page 3 of 3 load more is turned off; on page 2 of 3 it stays on.
                refreshLayout.setEnableLoadMore(vo.getPage() < vo.getTotalPage());
                // The total comes from the server, not from the number of rows loaded so far.
                searchResult.setText("共" + vo.getTotal() + "个会议");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleFailure(BaseVo vo) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showShort(vo.getMsg());
            }
        });
    }
}
