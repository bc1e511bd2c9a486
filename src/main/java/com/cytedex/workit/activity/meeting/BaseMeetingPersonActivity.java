/*
 * Loads the participants of meetingId once, when initViews runs, and shows them through
 * MeetingPersonAdapter. meetingId and recyclerView are not set in this class and must be set
 * before initViews.
 */
package com.cytedex.workit.activity.meeting;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.model.meeting.JoinMeetingBean;
import com.cytedex.workit.model.meeting.JoinMeetingListBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 参会人员: each participant of the meeting meetingId with the answer given (参加, 不参加 with the
 * reason, 未响应).
 */
public abstract class BaseMeetingPersonActivity extends BaseActivity {

    String meetingId;
    RecyclerView recyclerView;

    /**
     * Handed to the adapter once and refilled in place, so notifyDataSetChanged redraws the
     * current answers.
     */
    private final List<JoinMeetingBean> people = new ArrayList<>();
    private MeetingPersonAdapter adapter;

    void initViews() {
        setTitle("参会人员");
        adapter = new MeetingPersonAdapter(R.layout.meeting_person_item, people);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        RequestParams params = new RequestParams();
        params.putString("id", meetingId);
        HttpUtils.getInstance().postWithParams(this, "rest/meeting/partlist.htm", params, new JsonCallback<JoinMeetingListBean>() {
            @Override
            public void handleSuccess(JoinMeetingListBean vo) {
                // Cleared before the refill so the rows are never doubled. A null list from the
                // server leaves the screen empty.
                people.clear();
                if (vo.getList() != null) {
                    people.addAll(vo.getList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleFailure(BaseVo vo) {
                // A failure only toasts the server's message; rows already shown stay.
                ToastUtils.showShort(vo.getMsg());
            }
        });
    }
}
