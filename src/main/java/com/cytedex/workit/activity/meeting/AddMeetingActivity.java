/*
 * Gathers a meeting's fields into plain fields and lists, checks them in submit and posts them as
 * one JSON body. The same addmeeting url is used for a new meeting and an edited one; an id is set
 * only when editing. Each picker writes its choice both into a field (typeValue, startDate,
 * summaryDate, hostId, minutesId) and into the label that shows it. People come back through
 * onActivityResult, where the request code says which slot they fill. The values -1 for the type
 * and 0 for host and minutes writer mean nothing has been chosen yet.
 */
package com.cytedex.workit.activity.meeting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.model.meeting.GroupListBean;
import com.cytedex.workit.model.meeting.MeetingDetailBean;
import com.cytedex.workit.model.meeting.MeetingFile;
import com.cytedex.workit.model.meeting.MeetingTypeBean;
import com.cytedex.workit.model.meeting.UpAddMeeting;
import com.cytedex.workit.network.GsonUtils;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.AvatarPlaceholders;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.ImageServer;
import com.cytedex.workit.utils.SelectedWorkersHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 发起会议: type, theme, topics, address, start time, host, participants (picked or taken from a
 * meeting group), copies and whether minutes are wanted (then who writes them and by when). With
 * type "edit" the meeting handed in as meetingBean is changed; otherwise a new one is started.
 * Saving closes the screen with RESULT_OK.
 */
public class AddMeetingActivity extends BaseActivity {

    /**
     * When type equals this, the title changes, the meeting's id is kept for the request and its
     * files are carried along.
     */
    static final String EDIT = "edit";
    /**
     * Request codes tell onActivityResult which slot the picked people fill; answers to
     * REQUEST_GROUP come from the group list instead of the people picker.
     */
    static final int REQUEST_HOST = 301;
    static final int REQUEST_MINUTES = 302;
    static final int REQUEST_ATTEND = 303;
    static final int REQUEST_COPY = 304;
    static final int REQUEST_GROUP = 305;
    /**
     * The start time and the minutes due date are both stored and sent as text in this form, to
     * the minute.
     */
    static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

    String type;
    MeetingDetailBean meetingBean;

    LinearLayout meetingTypeLayout;
    LinearLayout meetingStartTimeLayout;
    LinearLayout meetingHostLayout;
    LinearLayout meetingMinutesLayout;
    LinearLayout meetingEndTimeLayout;
    TextView meetingType;
    TextView meetingStartTime;
    TextView hostName;
    TextView minutesName;
    TextView meetingEndTime;
    ImageView hostImageText;
    ImageView minutesImageText;
    EditText meetingTheme;
    EditText meetingTopic;
    EditText meetingLocation;
    RecyclerView attendRecyclerView;
    RecyclerView copyRecyclerView;
    RecyclerView fileRecyclerView;
    RadioGroup radioGroup;
    LinearLayout minutesLayout;
    TextView subMeeting;
    TextView subMeetingShare;
    TextView meetingGroup;

    /**
     * Filled by loadTypes; the type picker has nothing to show until that request has answered.
     */
    private final List<MeetingTypeBean.ListBean> types = new ArrayList<>();
    private final List<WorkersBean> attendees = new ArrayList<>();
    private final List<WorkersBean> copies = new ArrayList<>();
    private JoinMeetingAdapter attendAdapter;
    private JoinMeetingAdapter copyAdapter;
    /**
     * Stays -1 until a type is chosen or taken from the meeting; submit will not send while it is
     * -1.
     */
    private int typeValue = -1;
    /**
     * 0 means no host has been chosen; submit checks for it.
     */
    private int hostId;
    /**
     * 0 means no minutes writer; submit checks this only when minutes are wanted.
     */
    private int minutesId;
    /**
     * Kept as the formatted text that is shown, and parsed back when the picker opens again.
     */
    private String startDate;
    private String summaryDate;

    void initViews() {
        setTitle(EDIT.equals(type) ? "编辑会议" : "发起会议");
        attendAdapter = peopleList(attendRecyclerView, attendees, "添加参会人", REQUEST_ATTEND);
        copyAdapter = peopleList(copyRecyclerView, copies, "添加抄送人", REQUEST_COPY);
        // Files are neither shown nor added here; fileIds passes on the files of an edited
        // meeting.
        fileRecyclerView.setVisibility(View.GONE);
        subMeetingShare.setVisibility(View.GONE);
        meetingTypeLayout.setOnClickListener(v -> chooseType());
        meetingStartTimeLayout.setOnClickListener(v -> chooseTime(true));
        meetingEndTimeLayout.setOnClickListener(v -> chooseTime(false));
        // Host and minutes writer each allow one pick, while the footers in peopleList allow any
        // number.
        meetingHostLayout.setOnClickListener(v -> pickPeople(1, REQUEST_HOST));
        meetingMinutesLayout.setOnClickListener(v -> pickPeople(1, REQUEST_MINUTES));
        meetingGroup.setOnClickListener(v -> {
            if (ClickUtil.isClickEnabled()) {
                GroupMeetingActivity_.intent(this).startForResult(REQUEST_GROUP);
            }
        });
        // The listener is set before showMeeting, so the radioGroup.check call there also shows or
        // hides the minutes section.
        radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                minutesLayout.setVisibility(checkedId == R.id.minutesYes ? View.VISIBLE : View.GONE));
        subMeeting.setOnClickListener(v -> submit());
        if (meetingBean != null) {
            showMeeting(meetingBean);
        }
        // Covers the cases where no check change fires, such as a new meeting, or an edited one
        // whose saved choice is already the checked button.
        minutesLayout.setVisibility(radioGroup.getCheckedRadioButtonId() == R.id.minutesYes ? View.VISIBLE : View.GONE);
        // Types load last and asynchronously; a tap on the type row before they arrive gets the
        // empty-list toast.
        loadTypes();
    }

    /**
     * Builds a five-column grid over the given list. Each item gets a delete icon, and a footer
     * text opens the multi-person picker for requestCode. onActivityResult adds to this same list
     * and submit reads it.
     */
    private JoinMeetingAdapter peopleList(RecyclerView list, List<WorkersBean> people, String addText, int requestCode) {
        JoinMeetingAdapter adapter = new JoinMeetingAdapter(R.layout.jion_meeting_item, people);
        adapter.addChildClickViewIds(R.id.deletcImag);
        // Removal by position edits the backing list directly, then redraws through the adapter
        // that raised the click.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            people.remove(position);
            a.notifyDataSetChanged();
        });
        TextView add = new TextView(this);
        add.setText(addText);
        add.setGravity(Gravity.CENTER);
        add.setPadding(0, 24, 0, 24);
        add.setTextColor(getResources().getColor(R.color.color_theme));
        add.setOnClickListener(v -> pickPeople(-1, requestCode));
        adapter.addFooterView(add);
        list.setLayoutManager(new GridLayoutManager(this, 5));
        list.setAdapter(adapter);
        return adapter;
    }

    /** The meeting handed in: its fields shown and kept for the request. */
    private void showMeeting(MeetingDetailBean bean) {
        meetingTheme.setText(bean.getTheme());
        meetingTopic.setText(bean.getTopics());
        meetingLocation.setText(bean.getAddrress());
        // The saved type id fills typeValue, so an edit passes the type check without reopening
        // the picker.
        typeValue = bean.getTypeId();
        meetingType.setText(bean.getMeetingType());
        startDate = bean.getStartDate();
        meetingStartTime.setText(startDate);
        if (bean.getMeetingHost() != null) {
            hostId = bean.getMeetingHost().getId();
            showPerson(bean.getMeetingHost(), hostName, hostImageText);
        }
        // A summaryState of 1 checks the yes button; any other value checks no.
        radioGroup.check(bean.getSummaryState() == 1 ? R.id.minutesYes : R.id.minutesNo);
        if (bean.getSummary() != null) {
            minutesId = bean.getSummary().getId();
            showPerson(bean.getSummary(), minutesName, minutesImageText);
        }
        summaryDate = bean.getSummaryDate();
        if (!TextUtils.isEmpty(summaryDate)) {
            meetingEndTime.setText(summaryDate);
        }
        // Participants and copies are appended without the id check that addPeople does, since
        // both lists start empty.
        if (bean.getParticipants() != null) {
            attendees.addAll(bean.getParticipants());
        }
        if (bean.getCcto() != null) {
            copies.addAll(bean.getCcto());
        }
    }

    private void showPerson(WorkersBean worker, TextView name, ImageView head) {
        name.setText(worker.getName());
        // The avatar url comes from ImageServer; AvatarPlaceholders builds a placeholder from the
        // worker's name at size 30.
        Glide.with(this).load(ImageServer.getInstance().getUrl(worker.getAvatar()))
                .apply(AvatarPlaceholders.create(this, worker.getName(), 30)).into(head);
    }

    private void loadTypes() {
        HttpUtils.getInstance().postWithParams(this, "rest/meeting/typelist.htm", new RequestParams(), new JsonCallback<MeetingTypeBean>() {
            @Override
            public void handleSuccess(MeetingTypeBean vo) {
                // The list is cleared first so a repeat load does not double it; a null list from
                // the server leaves it empty.
                types.clear();
                if (vo.getList() != null) {
                    types.addAll(vo.getList());
                }
            }

            @Override
            public void handleFailure(BaseVo vo) {
                ToastUtils.showShort(vo.getMsg());
            }
        });
    }

    private void chooseType() {
        if (types.isEmpty()) {
            ToastUtils.showShort("暂无会议类型");
            return;
        }
        OptionsPickerView<MeetingTypeBean.ListBean> picker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 is the chosen row's index in types, the list handed to setPicker, so it
            // maps straight to that row's value and name.
            typeValue = types.get(options1).getValue();
            meetingType.setText(types.get(options1).getName());
        }).setTitleText("会议类型").build();
        picker.setPicker(types);
        picker.show();
    }

    /** The start time (to the minute) or the date the minutes are due by. */
    private void chooseTime(boolean start) {
        // One format both reads the current value and writes the chosen one, so the stored text
        // round-trips through the picker.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        Calendar shown = Calendar.getInstance();
        // Each mode reopens at its own earlier choice when there is one.
        String current = start ? startDate : summaryDate;
        if (!TextUtils.isEmpty(current)) {
            try {
                shown.setTime(format.parse(current));
            } catch (ParseException e) {
                // an unreadable time starts the picker at now
            }
        }
        // setType shows year, month, day, hour and minute but no seconds, which matches
        // DATE_FORMAT.
        new TimePickerBuilder(this, (date, v) -> {
            String text = format.format(date);
            if (start) {
                startDate = text;
                meetingStartTime.setText(text);
            } else {
                summaryDate = text;
                meetingEndTime.setText(text);
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setDate(shown)
                .setTitleText(start ? "开始时间" : "纪要截止时间").build().show();
    }

    /** The people picker: one person (size 1) or any number (-1). */
    private void pickPeople(int size, int requestCode) {
        if (ClickUtil.isClickEnabled()) {
            OrganizationNewActivity_.builder(this).setFrom(AppConfig.PEOPLE_TYPE).setSelectSize(size).startForResult(requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A group answer adds the group's members to the attendees and returns here, before the
        // result code 5 check that people-picker answers need.
        if (requestCode == REQUEST_GROUP && resultCode == RESULT_OK && data != null) {
            GroupListBean.WorkerListBean group = (GroupListBean.WorkerListBean) data.getSerializableExtra(AddGroupMeetingActivity_.WORKERS);
            if (group != null && group.getWorkers() != null) {
                addPeople(attendees, group.getWorkers());
                attendAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Picker answers must carry result code 5, and the picked workers are read from
        // SelectedWorkersHolder rather than from data.
        if (resultCode != 5) {
            return;
        }
        List<WorkersBean> picked = SelectedWorkersHolder.getInstance().getSelectedWorkers();
        // An empty pick changes nothing, which also keeps the get(0) calls below from failing.
        if (picked.isEmpty()) {
            return;
        }
        // Host and minutes writer take only the first picked worker, since the picker was opened
        // for one.
        if (requestCode == REQUEST_HOST) {
            hostId = picked.get(0).getId();
            showPerson(picked.get(0), hostName, hostImageText);
        } else if (requestCode == REQUEST_MINUTES) {
            minutesId = picked.get(0).getId();
            showPerson(picked.get(0), minutesName, minutesImageText);
        } else if (requestCode == REQUEST_ATTEND) {
            addPeople(attendees, picked);
            attendAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_COPY) {
            addPeople(copies, picked);
            copyAdapter.notifyDataSetChanged();
        }
    }

    /** Adds each worker not yet in the list. */
    private static void addPeople(List<WorkersBean> into, List<WorkersBean> people) {
        // Duplicates are judged by id, and each worker is compared with the whole list with no
        // early exit. A worker added here also guards later entries of the same batch: for
        // example, into {3} with people {3, 5, 5} gains a single 5.
        for (WorkersBean worker : people) {
            boolean there = false;
            for (WorkersBean had : into) {
                there |= had.getId() == worker.getId();
            }
            if (!there) {
                into.add(worker);
            }
        }
    }

    private static List<Integer> ids(List<WorkersBean> people) {
        List<Integer> ids = new ArrayList<>();
        for (WorkersBean worker : people) {
            ids.add(worker.getId());
        }
        return ids;
    }

    /** The files of the meeting being edited stay with it (this form adds none). */
    private List<Integer> fileIds() {
        // Stays empty for a new meeting; each file id arrives as text and is parsed to an int.
        List<Integer> ids = new ArrayList<>();
        if (EDIT.equals(type) && meetingBean != null && meetingBean.getUploadMdata() != null) {
            for (MeetingFile file : meetingBean.getUploadMdata()) {
                ids.add(Integer.parseInt(file.getId()));
            }
        }
        return ids;
    }

    void submit() {
        String theme = meetingTheme.getText().toString().trim();
        boolean minutes = radioGroup.getCheckedRadioButtonId() == R.id.minutesYes;
        // The checks run in this order, only the first failure is shown, and nothing is sent until
        // all of them pass. Topic, address and copies are optional.
        if (typeValue == -1) {
            ToastUtils.showShort("请选择会议类型");
        } else if (TextUtils.isEmpty(theme)) {
            ToastUtils.showShort("请输入会议主题");
        } else if (TextUtils.isEmpty(startDate)) {
            ToastUtils.showShort("请选择开始时间");
        } else if (hostId == 0) {
            ToastUtils.showShort("请选择主持人");
        } else if (attendees.isEmpty()) {
            ToastUtils.showShort("请选择参会人员");
        } else if (minutes && minutesId == 0) {
            ToastUtils.showShort("请选择纪要人");
        } else {
            UpAddMeeting up = new UpAddMeeting();
            // Only an edit carries an id, parsed from the meeting's text id; both cases post to
            // the same url.
            if (EDIT.equals(type) && meetingBean != null) {
                up.setId(Integer.parseInt(meetingBean.getId()));
            }
            up.setMeetingType(typeValue);
            up.setTheme(theme);
            up.setTopics(meetingTopic.getText().toString().trim());
            up.setAddrress(meetingLocation.getText().toString().trim());
            up.setStartDate(startDate);
            // The writer id and due date are sent only when minutes are wanted; otherwise state 0
            // goes alone.
            up.setSummaryState(minutes ? 1 : 0);
            if (minutes) {
                up.setSummary(String.valueOf(minutesId));
                up.setSummaryDate(summaryDate);
            }
            // The sender's id is read from preferences under USER_ID and sent as text, while the
            // host goes as an int.
            up.setWorkerId(String.valueOf(SPUtils.getInstance().getInt("USER_ID")));
            up.setMeetingHost(hostId);
            up.setPart(ids(attendees));
            up.setCcto(ids(copies));
            up.setFid(fileIds());
            showLoading();
            HttpUtils.getInstance().postJson(this, "rest/meeting/addmeeting.htm", GsonUtils.toJson(up), new FormSavedCallback(this));
        }
    }
}
