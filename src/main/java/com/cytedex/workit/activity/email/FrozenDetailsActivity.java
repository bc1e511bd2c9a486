/*
 * Shows one email-freeze request with its approval records, and lets the right user approve it,
 * reject it or edit it. initView runs once the views are bound. It attaches the record adapter and
 * calls loadFrozen with the frozenId extra. loadFrozen looks the request up off the UI thread and
 * hands the result to onFrozenLoaded, which fills the views. Depending on the request state and
 * the sourceTag extra, onFrozenLoaded then adds approval buttons or reveals the edit button. Those
 * buttons start ApprovalActivity_ with request code 1, and onRefreshEvent reloads the request when
 * that activity reports an update.
 */
package com.cytedex.workit.activity.email;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytedex.rest.api.EmailFrozenApi;
import com.cytedex.rest.domain.vo.ApproverRecordVo;
import com.cytedex.rest.domain.vo.EmailFrozenVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.activity.other.ApprovalActivity_;
import com.cytedex.workit.adapter.ApproverRecordAdapter2;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.SrcrollListView;

import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@org.androidannotations.annotations.EActivity(R.layout.frozendetails)
public class FrozenDetailsActivity extends BaseNotBgActivity implements  View.OnClickListener {


    /**
     * Key of the freeze request. It is passed to EmailFrozenApi.findById and forwarded unchanged
     * to the edit screen.
     */
    @org.androidannotations.annotations.Extra
    Long frozenId;
    /**
     * Only passed as the id to ApprovalActivity_; loading uses frozenId instead.
     */
    @org.androidannotations.annotations.Extra
    Long approvalId;
    @ViewById(R.id.task_item_imageview)
    ImageView avatarView;
    @ViewById(R.id.task_item_type)
    LthjTextView nameView;
    @ViewById(R.id.task_item_content)
    LthjTextView contentView;
    @ViewById(R.id.frozendetails_email)
    LthjTextView emailView;
    @ViewById(R.id.frozendetails_why)
    LthjTextView reasonView;
    @ViewById(R.id.frozendetails_lv)
    SrcrollListView recordListView;
    /**
     * Container for the inflated approval layout. It stays hidden unless a pending record belongs
     * to the current user.
     */
    @ViewById(R.id.frozendetails_layout)
    LinearLayout frozenLayout;
    @ViewById(R.id.frozendetails_edit)
    HuaWenZhongSongTextView editView;
    private ApproverRecordAdapter2 recordAdapter;
    /**
     * Last successfully loaded request, null until a load succeeds; onEditClick hands it to
     * FrozenActivity_.
     */
    EmailFrozenVo frozenInfo;
    /**
     * Set in initView before the first load, so showApprovalButtons always compares against the
     * logged-in id.
     */
    long currentUserId;
    /**
     * Only the exact value "TaskFragment" lets approval buttons appear.
     */
    @org.androidannotations.annotations.Extra//来自哪里byTask
    String sourceTag;

    /**
     * Runs on a background thread and forwards the result, null included, straight to
     * onFrozenLoaded. Exceptions from the API call are not caught here.
     */
    @org.androidannotations.annotations.Background
    void loadFrozen(Long frozenId) {
        EmailFrozenApi api = RpcServiceFactory.createService(EmailFrozenApi.class);
        EmailFrozenVo emailFrozenVo = api.findById(frozenId);
        onFrozenLoaded(emailFrozenVo);
    }

    @UiThread
    void onFrozenLoaded(EmailFrozenVo emailFrozenVo) {
        // A null result or a nonzero error code leaves every view unchanged and shows no message.
        if (emailFrozenVo != null && emailFrozenVo.getErrorCode() == 0) {
            frozenInfo = emailFrozenVo;
            // The worker's avatar path is turned into a full URL before the image loader fetches
            // it into avatarView.
            String avatar = UiHelper.getInstance().toFullUrl(emailFrozenVo.getWorker().getAvatar());
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(avatar, avatarView, AppConfig.imageOptions);
            String name = emailFrozenVo.getWorker().getName();
            nameView.setText(name);
            contentView.setText("申请冻结邮箱");
            emailView.setText(emailFrozenVo.getEmail());
            reasonView.setText(emailFrozenVo.getReason());
            // State picks the controls. State 0 or 1 can show approval buttons, but only when the
            // screen was opened from TaskFragment. State -1 can show the edit button to the
            // requester. Any other value shows neither.
            Integer state = emailFrozenVo.getState();
            //显示编辑按钮
            Long id = emailFrozenVo.getWorker().getId();
            // When the record list is null, no records are shown and neither approval buttons nor
            // the edit button appear, whatever the state.
            ArrayList<ApproverRecordVo> records = (ArrayList<ApproverRecordVo>) emailFrozenVo.getRecords();
            if (records != null) {
                recordAdapter.setRecords(records);
                if (state == 0 || state == 1){
                    if ("TaskFragment".equals(sourceTag))
                    showApprovalButtons(records);
                }else  if ( state == -1) {
                    // Example: the request's worker id 42 and a logged-in user 42 reveal the edit
                    // button; a logged-in user 43 sees no edit control.
                    if (id.equals(AppConfig.getUserId())){//只限好好信息与登录用户信息（id）一致
                        editView.setVisibility(View.VISIBLE);
                    }

                }
            }

        }

    }

    @org.androidannotations.annotations.Click(R.id.frozendetails_edit)
    void onEditClick() {
        // Passes the loaded request object as well as its id, so the edit screen starts from the
        // data shown here.
        FrozenActivity_.intentBuilder(FrozenDetailsActivity.this).withFrozenVo(frozenInfo).withFrozenId(frozenId).start();
    }

    /**
     * The adapter must be set before loadFrozen, because onFrozenLoaded writes the records into
     * recordAdapter.
     */
    @org.androidannotations.annotations.AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(FrozenDetailsActivity.this, "邮箱事务", false);
        currentUserId = AppConfig.getUserId();
        //listView
        recordAdapter = new ApproverRecordAdapter2(FrozenDetailsActivity.this);
        recordListView.setAdapter(recordAdapter);
        loadFrozen(frozenId);

    }

    /**
     * Receives clicks from the inflated approval layout. approval_no starts ApprovalActivity_ with
     * type 0 and approval_ok with type 1, both for approvalId.
     */
    @Override
    public void onClick(View v) {
        // request code 1 comes back to onRefreshEvent
        switch (v.getId()) {
            case R.id.approval_no:
                    ApprovalActivity_.builder(this).id(approvalId).type(0).startForResult(1);
                break;
            case R.id.approval_ok:
                    ApprovalActivity_.builder(this).id(approvalId).type(1).startForResult(1);
                break;
        }
    }
    /**
     * Hides frozenLayout first, then scans the records in order for the first one whose worker is
     * the current user with state -1. Example: records (worker 5, state 1) and (worker 7, state
     * -1) with current user 7 add buttons for the second record. With no match the layout stays
     * hidden.
     */
    public void showApprovalButtons(ArrayList<ApproverRecordVo> records){
        frozenLayout.setVisibility(View.GONE);
        // only the current user's pending record gets the approve/reject buttons
        for (int i = 0; i < records.size(); i++) {
            long id = records.get(i).getWorker().getId();
            int stete = records.get(i).getState();
            if (id == currentUserId && stete == -1) {
                View view = getLayoutInflater().inflate(R.layout.approval, null);
                frozenLayout.setVisibility(View.VISIBLE);
                frozenLayout.addView(view);
                view.findViewById(R.id.approval_ok).setOnClickListener(this);
                view.findViewById(R.id.approval_no).setOnClickListener(this);
                // Stops after the first match, so one call adds at most one approval layout even
                // if the user has several pending records.
                break;
            }
        }
    }

    /**
     * Runs when ApprovalActivity_ returns for request code 1; type receives the result code.
     */
    @OnActivityResult(1)
    void onRefreshEvent(int type, @OnActivityResult.Extra("isUpdate") boolean isUpdate) {
        // Reloads only when the isUpdate extra is true and the result code equals
        // AppConfig.MAX_LEVEL. The layout is hidden first so old buttons vanish while the new data
        // loads.
        if (isUpdate && type == AppConfig.MAX_LEVEL) {
            frozenLayout.setVisibility(View.GONE);
            loadFrozen(frozenId);
        }
    }

}
