/*
 * Loads the signed-in worker's groups (keyed by USER_ID) into one list that the adapter shows and
 * the click handlers index into. A tapped group goes back to the caller as a Serializable extra,
 * under the key that AddMeetingActivity reads. Edits and new groups both go through
 * AddGroupMeetingActivity under REQUEST_GROUP. A RESULT_OK answer reloads the whole list from the
 * server rather than patching it.
 */
package com.cytedex.workit.activity.meeting;

import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.model.meeting.GroupListBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议分组: the signed-in worker's meeting groups with their members. Tapping a group hands it back
 * to the caller (extra "workers", RESULT_OK); a long press edits it; the row under the list makes
 * a new one. Both come back here with RESULT_OK and the list is loaded again.
 */
public abstract class BaseGroupActivity extends BaseActivity {

    /**
     * Used for both the edit screen and the new-group screen; the answer from either is handled
     * the same way.
     */
    static final int REQUEST_GROUP = 202;

    RecyclerView recyclerView;

    /**
     * Replaced as a whole on each load; the positions the adapter reports index into it.
     */
    private final List<GroupListBean.WorkerListBean> groups = new ArrayList<>();
    private GroupMeetingAdapter adapter;

    void initViews() {
        setTitle("会议分组");
        adapter = new GroupMeetingAdapter(R.layout.group_meeting_item, groups);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra(AddGroupMeetingActivity_.WORKERS, groups.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
        // Returning true consumes the long press, so the tap handler does not also run and close
        // the screen.
        adapter.setOnItemLongClickListener((a, view, position) -> {
            AddGroupMeetingActivity_.intentFor(this).setTitleName("编辑分组")
                    .setWorkers(groups.get(position)).startForResult(REQUEST_GROUP);
            return true;
        });
        // The new-group row is added as a footer, so it sits below the groups and is not one of
        // the positions in groups.
        TextView add = new TextView(this);
        add.setText("新建分组");
        add.setGravity(Gravity.CENTER);
        add.setPadding(0, 40, 0, 40);
        add.setTextColor(getResources().getColor(R.color.color_theme));
        add.setOnClickListener(v -> AddGroupMeetingActivity_.intentFor(this).setTitleName("新建分组")
                .startForResult(REQUEST_GROUP));
        adapter.addFooterView(add);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadGroups();
    }

    void loadGroups() {
        RequestParams params = new RequestParams();
        params.putInt("wid", SPUtils.getInstance().getInt("USER_ID"));
        HttpUtils.getInstance().postWithParams(this, "rest/meeting/grouplist.htm", params, new JsonCallback<GroupListBean>() {
            @Override
            public void handleSuccess(GroupListBean vo) {
                // Cleared before refilling so that a reload after an edit does not repeat groups;
                // a null list from the server shows none.
                groups.clear();
                if (vo.getList() != null) {
                    groups.addAll(vo.getList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleFailure(BaseVo vo) {
                ToastUtils.showShort(vo.getMsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GROUP && resultCode == RESULT_OK) {
            loadGroups();
        }
    }
}
