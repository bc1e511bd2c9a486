/*
 * Loads one meeting from the server and keeps the screen in step with it. initViews wires the
 * adapters and click handlers and must run after meetingId, listBean and the view fields are set,
 * because it reads them and ends by calling loadDetail. showDetail redraws every view from the
 * server's answer and decides which minutes, edit and answer controls the signed-in worker gets.
 * Replying, commenting, ending and cancelling all go through send, which reloads the detail on
 * success, so the screen is redrawn from the server rather than patched locally.
 */
package com.cytedex.workit.activity.meeting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.webactivity.X5TbsFileServicePage_;
import com.cytedex.workit.model.meeting.CommentBean;
import com.cytedex.workit.model.meeting.JoinMeetingBean;
import com.cytedex.workit.model.meeting.JoinMeetingListBean;
import com.cytedex.workit.model.meeting.MeetingDetailBean;
import com.cytedex.workit.model.meeting.MeetingFile;
import com.cytedex.workit.model.meeting.MeetingListBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.vo.FileMeetingBean;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.AvatarUrls;
import com.cytedex.workit.view.MeetingConfirmPopup;
import com.cytedex.workit.view.MeetingRemindPopup;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 会议详情 of meetingId (listBean, when the list hands it in, is shown until the details come):
 * its fields, the participants with the answer counts (all of them with their answers on
 * 参会人员), the copies, the meeting's files, the minutes and the comments. A file is downloaded
 * when tapped and, once it is on the phone, a tap opens it. A participant who has not answered is
 * reminded and answers; anyone the meeting concerns comments; the initiator, host and minutes
 * taker write the minutes; the initiator edits, cancels or ends it.
 */
public abstract class BaseMeetingDetailActivity2 extends BaseActivity {

    /**
     * Request codes that onActivityResult matches to reload the detail after the minutes or edit
     * screen returns.
     */
    static final int REQUEST_MINUTES = 401;
    static final int REQUEST_EDIT = 402;
    /**
     * State codes as stateText maps them: 0 已预约, 1 进行中, 3 已取消; ENDED (2) and any other value read
     * as 已结束. A check such as state < ENDED therefore means booked or running.
     */
    static final int CANCELLED = 3;
    static final int ENDED = 2;

    String meetingId;
    MeetingListBean.ListBean listBean;

    RecyclerView joinRecycleView;
    NestedScrollView nestedScrollView;
    RecyclerView copyRecycleView;
    RecyclerView resultRecycleView;
    RecyclerView fileRecycleView;
    TextView meetingTitle;
    TextView meetingType;
    TextView meetingState;
    TextView meetingTopic;
    TextView meetingTime;
    TextView meetingLocation;
    TextView meetingHostName;
    TextView meetingMinName;
    TextView meetingEndTime;
    TextView total;
    TextView join;
    TextView noJoin;
    TextView noSee;
    TextView meetingResult;
    TextView meetingResultChange;
    TextView updateInfo;
    TextView addMeetingResult;
    ImageView meetingBg;
    LinearLayout editLayout;
    LinearLayout shareLL;
    LinearLayout cancelLL;
    LinearLayout endLL;
    LinearLayout editLL;
    LinearLayout meetingCommentLL;
    LinearLayout linkAddress;
    TextView commentTitle;
    RecyclerView commentRecycleView;
    ImageView joinAll;
    ImageView firstImg;
    ImageView secondImg;
    ImageView thirdImg;
    ImageView fourImg;
    TextView firstText;
    TextView twoText;
    TextView threeText;
    TextView fourText;

    /**
     * Set only by showDetail. The edit, end and minutes handlers read it, so it is null until the
     * first load returns.
     */
    private MeetingDetailBean detail;
    /**
     * Raised the first time the answer prompt is requested, so the reload that send triggers after
     * every action does not ask again on this screen.
     */
    private boolean answerAsked;
    /**
     * These lists are handed to their adapters once in initViews and are only refilled in place,
     * so the adapters always see the current data.
     */
    private final List<WorkersBean> participants = new ArrayList<>();
    private final List<WorkersBean> copies = new ArrayList<>();
    private final List<CommentBean> comments = new ArrayList<>();
    private final List<FileMeetingBean> files = new ArrayList<>();
    private JoinMeetingAdapter joinAdapter;
    private JoinMeetingAdapter copyAdapter;
    private CommentMeetingAdapter commentAdapter;
    private FileMeetingAdapter fileAdapter;

    void initViews() {
        setTitle("会议详情");
        joinAdapter = new JoinMeetingAdapter(R.layout.jion_meeting_item, participants, true);
        joinRecycleView.setLayoutManager(new GridLayoutManager(this, 5));
        joinRecycleView.setAdapter(joinAdapter);
        copyAdapter = new JoinMeetingAdapter(R.layout.jion_meeting_item, copies, true);
        copyRecycleView.setLayoutManager(new GridLayoutManager(this, 5));
        copyRecycleView.setAdapter(copyAdapter);
        commentAdapter = new CommentMeetingAdapter(R.layout.comment_meeting_item, comments);
        commentRecycleView.setLayoutManager(new LinearLayoutManager(this));
        commentRecycleView.setAdapter(commentAdapter);
        // Each file cell gets a sixth of the screen width in pixels; a 1080 px wide screen gives
        // 180.
        fileAdapter = new FileMeetingAdapter(R.layout.file_meeting_item, files,
                getResources().getDisplayMetrics().widthPixels / 6, true);
        // The position indexes the same files list the adapter shows, so the tapped item is the
        // one passed to openFile.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> openFile(files.get(position)));
        fileRecycleView.setLayoutManager(new GridLayoutManager(this, 4));
        fileRecycleView.setAdapter(fileAdapter);
        // Every view that depends on the detail or on the worker's role starts hidden; showDetail
        // turns on what applies. resultRecycleView is never shown again in this class.
        resultRecycleView.setVisibility(View.GONE);
        fileRecycleView.setVisibility(View.GONE);
        shareLL.setVisibility(View.GONE);
        editLayout.setVisibility(View.GONE);
        addMeetingResult.setVisibility(View.GONE);
        meetingResultChange.setVisibility(View.GONE);
        // The list item's fields fill the screen while the detail request is still running.
        if (listBean != null) {
            meetingTitle.setText(listBean.getTheme());
            meetingType.setText(listBean.getMeetingType());
            meetingTime.setText(listBean.getStartDate());
            meetingLocation.setText(listBean.getAddrress());
        }
        joinAll.setOnClickListener(v -> MeetingPersonListActivity_.intent(this).meetingId(meetingId).start());
        meetingCommentLL.setOnClickListener(v -> writeComment());
        addMeetingResult.setOnClickListener(v -> writeMinutes());
        meetingResultChange.setOnClickListener(v -> writeMinutes());
        editLL.setOnClickListener(v -> AddMeetingActivity_.intentFor(this).type(AddMeetingActivity.EDIT)
                .setMeetingBean(detail).startForResult(REQUEST_EDIT));
        // Type 2 is the cancel confirmation.
        cancelLL.setOnClickListener(v -> confirm(2));
        endLL.setOnClickListener(v -> {
            // Asks first only when minutes are required (summaryState 1) and none are written yet;
            // in every other case the meeting ends without a prompt.
            if (detail.getSummaryState() == 1 && TextUtils.isEmpty(detail.getConclusion())) {
                confirm(1);
            } else {
                close("rest/meeting/end.htm");
            }
        });
        // Called last because showDetail notifies the adapters created above.
        loadDetail();
    }

    void loadDetail() {
        RequestParams params = new RequestParams();
        params.putString("id", meetingId);
        HttpUtils.getInstance().postWithParams(this, "rest/meeting/meetingdetail.htm", params, new JsonCallback<MeetingDetailBean>() {
            @Override
            public void handleSuccess(MeetingDetailBean vo) {
                showDetail(vo);
            }

            @Override
            public void handleFailure(BaseVo vo) {
                ToastUtils.showShort(vo.getMsg());
            }
        });
    }

    void showDetail(MeetingDetailBean bean) {
        detail = bean;
        // The signed-in worker's id, compared below with the initiator, host, minutes taker and
        // participants.
        int me = SPUtils.getInstance().getInt("USER_ID");
        meetingTitle.setText(bean.getTheme());
        meetingType.setText(bean.getMeetingType());
        meetingState.setText(stateText(bean.getState()));
        meetingTopic.setText(bean.getTopics());
        meetingTime.setText(bean.getStartDate());
        meetingLocation.setText(bean.getAddrress());
        meetingHostName.setText(bean.getMeetingHost() != null ? bean.getMeetingHost().getName() : "");
        // With no minutes taker the field reads 无需纪要 instead of a name.
        meetingMinName.setText(bean.getSummary() != null ? bean.getSummary().getName() : "无需纪要");
        meetingEndTime.setText(TextUtils.isEmpty(bean.getSummaryDate()) ? "" : bean.getSummaryDate());
        total.setText(bean.getCount() + "人");
        join.setText("参加 " + bean.getPart());
        noJoin.setText("不参加 " + bean.getNupart());
        noSee.setText("未响应 " + bean.getNotdo());
        // Each list is replaced and its adapter notified, so a reload never appends to the rows
        // already shown.
        replace(participants, bean.getParticipants());
        joinAdapter.notifyDataSetChanged();
        replace(copies, bean.getCcto());
        copyAdapter.notifyDataSetChanged();
        replace(comments, bean.getComments());
        commentAdapter.notifyDataSetChanged();
        // The count comes from the refilled list; three comments give 评论(3).
        commentTitle.setText("评论(" + comments.size() + ")");
        showFiles(bean.getUploadMdata());

        boolean hasMinutes = !TextUtils.isEmpty(bean.getConclusion());
        meetingResult.setText(hasMinutes ? bean.getConclusion() : "暂无纪要");
        // The minutes writer's name and date appear only when minutes exist.
        updateInfo.setText(hasMinutes && bean.getSummaryPerson() != null
                ? bean.getSummaryPerson().getName() + " " + bean.getSummaryaddDate() : "");
        boolean initiator = bean.getWorker() != null && bean.getWorker().getId() == me;
        // Initiator, host and minutes taker may all write minutes; only the initiator gets the
        // edit controls below.
        boolean writer = initiator || (bean.getMeetingHost() != null && bean.getMeetingHost().getId() == me)
                || (bean.getSummary() != null && bean.getSummary().getId() == me);
        // Only a cancelled meeting blocks minutes. An ended meeting (state 2) with no minutes
        // still shows addMeetingResult to a writer.
        boolean open = bean.getState() != CANCELLED;
        // Exactly one of the add and change buttons is shown to a writer: add while there are no
        // minutes, change once there are.
        addMeetingResult.setVisibility(writer && open && !hasMinutes ? View.VISIBLE : View.GONE);
        meetingResultChange.setVisibility(writer && open && hasMinutes ? View.VISIBLE : View.GONE);
        // Cancel, end and edit are offered to the initiator only while the meeting is booked or
        // running.
        editLayout.setVisibility(initiator && bean.getState() < ENDED ? View.VISIBLE : View.GONE);
        // Asked at most once per screen, only while the meeting is booked or running and only if
        // the worker is among the participants; askAnswer then checks whether an answer was
        // already given.
        if (!answerAsked && bean.getState() < ENDED && indexOf(participants, me) != -1) {
            answerAsked = true;
            askAnswer(me);
        }
    }

    /** The meeting's files; one downloaded before keeps where it lies. */
    private void showFiles(List<MeetingFile> sent) {
        // A null list leaves no files, and the grid is hidden below.
        files.clear();
        if (sent != null) {
            for (MeetingFile file : sent) {
                FileMeetingBean item = new FileMeetingBean();
                item.setFileName(file.getName());
                item.setFileType(file.getType());
                item.setFileDownUrl(file.getFileUrl());
                // The download URL is the task's tag in OkDownload, the same key openFile uses
                // when it starts a download. A finished task's saved path is copied in so a tap
                // opens the file instead of fetching it again.
                DownloadTask task = OkDownload.getInstance().getTaskMap().get(file.getFileUrl());
                if (task != null && task.progress.status == Progress.FINISH) {
                    item.setFilePath(task.progress.filePath);
                }
                files.add(item);
            }
        }
        fileAdapter.refresh();
        fileRecycleView.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** A file on the phone opens; otherwise its download starts (its item shows the progress). */
    private void openFile(FileMeetingBean item) {
        // Opens only when a path is set and a regular file still exists there; if a finished file
        // was deleted, the tap falls through to a new download.
        if (!TextUtils.isEmpty(item.getFilePath()) && new File(item.getFilePath()).isFile()) {
            X5TbsFileServicePage_.intent(this).setFilePath(item.getFilePath())
                    .setFileType(FileUtils.getFileExtension(item.getFilePath())).start();
            return;
        }
        // The raw URL is the tag, matching the lookup in showFiles, while the request itself goes
        // to the address AvatarUrls.resolve makes from it.
        OkDownload.request(item.getFileDownUrl(), OkGo.<File>get(AvatarUrls.resolve(item.getFileDownUrl()))).save().start();
        fileAdapter.refresh();
    }

    /**
     * Linear search by worker id; -1 when nobody matches, which showDetail reads as not a
     * participant.
     */
    private static int indexOf(List<WorkersBean> people, int workerId) {
        for (int i = 0; i < people.size(); i++) {
            if (people.get(i).getId() == workerId) {
                return i;
            }
        }
        return -1;
    }

    /** A participant who has not answered yet is reminded of the meeting and answers. */
    private void askAnswer(int me) {
        RequestParams params = new RequestParams();
        params.putString("id", meetingId);
        HttpUtils.getInstance().postWithParams(this, "rest/meeting/partlist.htm", params, new JsonCallback<JoinMeetingListBean>() {
            @Override
            public void handleSuccess(JoinMeetingListBean vo) {
                for (JoinMeetingBean person : vo.getList()) {
                    if (person.getWorkerSimple().getId() == me && person.getPartState() != 0 && person.getPartState() != 1) {
                        MeetingRemindPopup popup = new MeetingRemindPopup(BaseMeetingDetailActivity2.this, detail);
                        // The popup hands back the id to reply under and the words typed, which
                        // answer turns into the reply.
                        popup.setOnOkClickListener((uid, s) -> answer(uid, s));
                        new XPopup.Builder(BaseMeetingDetailActivity2.this).asCustom(popup).show();
                    }
                }
            }

            @Override
            public void handleFailure(BaseVo vo) {
                ToastUtils.showShort(vo.getMsg());
            }
        });
    }

    /** "1" joins; any other words are the reason for not joining. */
    private void answer(String uid, String words) {
        RequestParams params = new RequestParams();
        params.putString("id", uid);
        params.putInt("wid", SPUtils.getInstance().getInt("USER_ID"));
        params.putInt("partState", "1".equals(words) ? 1 : 0);
        params.putString("reason", "1".equals(words) ? "" : words);
        // Going through send reloads the detail, so the answer counts update.
        send("rest/meeting/reply.htm", params);
    }

    /**
     * Keeps the list object the adapter holds; a null source just empties it.
     */
    private static <T> void replace(List<T> into, List<T> from) {
        into.clear();
        if (from != null) {
            into.addAll(from);
        }
    }

    private static String stateText(int state) {
        if (state == 0) {
            return "已预约";
        } else if (state == 1) {
            return "进行中";
        } else if (state == CANCELLED) {
            return "已取消";
        }
        // Reached for ENDED and for any state code not listed above.
        return "已结束";
    }

    private void writeMinutes() {
        // The result comes back as REQUEST_MINUTES and triggers a reload in onActivityResult when
        // it is RESULT_OK.
        AddMinutesActivity_.intentFor(this).setMeetingBean(detail).startForResult(REQUEST_MINUTES);
    }

    private void writeComment() {
        EditText input = new EditText(this);
        input.setHint("说点什么");
        new AlertDialog.Builder(this).setTitle("评论").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> {
                    String notes = input.getText().toString().trim();
                    // Blank or whitespace-only text is refused with a toast and nothing is sent.
                    if (TextUtils.isEmpty(notes)) {
                        ToastUtils.showShort("请输入评论内容");
                        return;
                    }
                    RequestParams params = new RequestParams();
                    params.putString("id", meetingId);
                    params.putInt("wid", SPUtils.getInstance().getInt("USER_ID"));
                    params.putString("notes", notes);
                    send("rest/meeting/addcomment.htm", params);
                }).show();
    }

    /** 1 end without minutes, 2 cancel: asks first. */
    private void confirm(int type) {
        MeetingConfirmPopup popup = new MeetingConfirmPopup(this, type);
        popup.setOnOkClickListener(s -> close("1".equals(s) ? "rest/meeting/end.htm" : "rest/meeting/cancel.htm"));
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /**
     * Used for both end and cancel; both send the meeting id and the signed-in worker's id.
     */
    private void close(String url) {
        RequestParams params = new RequestParams();
        params.putString("id", meetingId);
        params.putInt("wid", SPUtils.getInstance().getInt("USER_ID"));
        send(url, params);
    }

    /** Sends the request and shows the meeting again once it is done. */
    private void send(String url, RequestParams params) {
        showLoading();
        HttpUtils.getInstance().postWithParams(this, url, params, new JsonCallback<BaseVo>() {
            @Override
            public void handleSuccess(BaseVo vo) {
                dismissLoading();
                ToastUtils.showShort(vo.getMsg());
                loadDetail();
            }

            @Override
            public void handleFailure(BaseVo vo) {
                dismissLoading();
                ToastUtils.showShort(vo.getMsg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter's listeners before the activity is torn down.
        fileAdapter.unregisterListeners();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads, so backing out of the minutes or edit screen leaves the
        // detail as it is.
        if ((requestCode == REQUEST_MINUTES || requestCode == REQUEST_EDIT) && resultCode == RESULT_OK) {
            loadDetail();
        }
    }
}
