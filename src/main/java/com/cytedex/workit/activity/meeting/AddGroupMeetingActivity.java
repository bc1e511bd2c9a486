/*
 * Builds the member list from the group handed in, if any, and lets the user grow it from the
 * people picker and shrink it with each item's delete icon. It then posts the list either as a new
 * group or as an update of the group handed in. members is the one list that the adapter shows,
 * that picker answers add to, that the delete handler removes from and that save reads ids from.
 * showMembers has to follow every change so the count label and the grid stay in step. initViews
 * must run before any picker answer arrives, because showMembers uses the adapter it creates.
 */
package com.cytedex.workit.activity.meeting;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.model.meeting.AddUpMeetingBean;
import com.cytedex.workit.model.meeting.GroupListBean;
import com.cytedex.workit.model.meeting.UpDataMeetingGroupBean;
import com.cytedex.workit.network.GsonUtils;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.SelectedWorkersHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议分组: a new meeting group of workers (titleName only), or the group handed in as workers
 * renamed and its members changed. Members are added through the people picker and removed with
 * their delete icon; saving sends the group and closes with RESULT_OK.
 */
public class AddGroupMeetingActivity extends BaseActivity {

    static final int REQUEST_PEOPLE = 201;

    /**
     * Used for the title only; setTitle is skipped when it is null or empty.
     */
    String titleName;
    /**
     * The group being edited; null means a new group, and that choice also picks the add request
     * over the update request in save.
     */
    GroupListBean.WorkerListBean workers;

    EditText groupName;
    TextView personNumber;
    RecyclerView personRecyclerView;
    ImageView addPerson;
    TextView saveGroup;

    /**
     * Workers in the group, read by the adapter, the count label and save. Picker answers are
     * added only when their id is not there yet; the members loaded at start are taken as they
     * come.
     */
    private final List<WorkersBean> members = new ArrayList<>();
    private JoinMeetingAdapter adapter;

    void initViews() {
        if (!TextUtils.isEmpty(titleName)) {
            setTitle(titleName);
        }
        if (workers != null) {
            groupName.setText(workers.getName());
            if (workers.getWorkers() != null) {
                members.addAll(workers.getWorkers());
            }
        }
        adapter = new JoinMeetingAdapter(R.layout.jion_meeting_item, members);
        adapter.addChildClickViewIds(R.id.deletcImag);
        // The delete icon removes that worker by position, and showMembers then refreshes both the
        // count and the grid.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            members.remove(position);
            showMembers();
        });
        // Five members to a row.
        personRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        personRecyclerView.setAdapter(adapter);
        showMembers();
        addPerson.setOnClickListener(v -> {
            if (ClickUtil.isClickEnabled()) {
                OrganizationNewActivity_.builder(this).setFrom(AppConfig.PEOPLE_TYPE).startForResult(REQUEST_PEOPLE);
            }
        });
        saveGroup.setOnClickListener(v -> save());
    }

    private void showMembers() {
        // Count label; for example, three members read "3人".
        personNumber.setText(members.size() + "人");
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the people picker's answer with result code 5 is read, and the picked workers come
        // from the shared SelectedWorkersHolder rather than from the intent.
        if (requestCode == REQUEST_PEOPLE && resultCode == 5) {
            // The picked workers join the members already there, each worker once.
            for (WorkersBean picked : SelectedWorkersHolder.getInstance().getSelectedWorkers()) {
                if (indexOf(picked.getId()) == -1) {
                    members.add(picked);
                }
            }
            showMembers();
        }
    }

    /**
     * Linear search by worker id that returns -1 when the id is absent; each pick scans the whole
     * list.
     */
    private int indexOf(int workerId) {
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getId() == workerId) {
                return i;
            }
        }
        return -1;
    }

    void save() {
        String name = groupName.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces counts as empty and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入分组名称");
            return;
        }
        if (members.isEmpty()) {
            ToastUtils.showShort("请添加分组人员");
            return;
        }
        // Only the ids go to the server, in the order they are shown.
        List<Integer> ids = new ArrayList<>();
        for (WorkersBean member : members) {
            ids.add(member.getId());
        }
        String json;
        String url;
        // With no group handed in, the add request carries the signed-in worker's id (read from
        // USER_ID) as wid. An edit carries the group's own id instead and goes to the update url.
        if (workers == null) {
            AddUpMeetingBean bean = new AddUpMeetingBean();
            bean.setName(name);
            bean.setWid(SPUtils.getInstance().getInt("USER_ID"));
            bean.setWorkerId(ids);
            json = GsonUtils.toJson(bean);
            url = "rest/meeting/addgroup.htm";
        } else {
            UpDataMeetingGroupBean bean = new UpDataMeetingGroupBean();
            bean.setName(name);
            bean.setId(workers.getId());
            bean.setWorkerId(ids);
            json = GsonUtils.toJson(bean);
            url = "rest/meeting/updategroup.htm";
        }
        // The loading indicator goes up before the post; FormSavedCallback is given this activity
        // to handle the answer.
        showLoading();
        HttpUtils.getInstance().postJson(this, url, json, new FormSavedCallback(this));
    }
}
