/*
 * Screen for picking workers to put in a RongIM discussion by walking an organization tree.
 * initView loads the top organizations into a breadcrumb path. renderBreadcrumbs draws the path
 * and loads the children of its last entry: an organization list if it has any, otherwise that
 * organization's workers. Tapping an organization appends it to the path, and tapping a breadcrumb
 * trims the path, so both reload through renderBreadcrumbs. The finish button either names and
 * creates a new discussion or adds the checked workers to discussionId. Network calls run in
 * @Background methods and post their results to @UiThread methods, which dismiss the shared
 * progress HUD.
 */
package com.cytedex.workit.activity.discussion;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytedex.rest.api.OrganizationApi;
import com.cytedex.rest.api.WorkApi;
import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.dto.OrganizationDto;
import com.cytedex.rest.domain.page.OrganizationPageVo;
import com.cytedex.rest.domain.page.WorkerPageVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.DiscussionOrganizationAdapter;
import com.cytedex.workit.adapter.OrganizationAdapter;
import com.cytedex.workit.database.WorkerDao;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import io.rong.imlib.RongIMClient;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

@org.androidannotations.annotations.EActivity(R.layout.organization)
public class DiscussionCreateOrgActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {



    @ViewById(R.id.organization_scrollView)
    HorizontalScrollView orgScrollView;

    @ViewById(R.id.organizationListView)
    ListView orgListView;

    @ViewById(R.id.organization_layout)
    LinearLayout breadcrumbLayout;

    /**
     * Breadcrumb path from a top organization down to the level being shown; the last entry is the
     * one whose children are loaded.
     */
    private ArrayList<OrganizationDto> currentOrganizations;

    private OrganizationAdapter orgAdapter;

    /**
     * Lists workers with check boxes; getSelectedIds supplies the ids used when finish is clicked.
     */
    DiscussionOrganizationAdapter workerAdapter;

    private Integer groupId;

    private WorkerDao workerBinder;

    ProgressHud progressDialog ;

    @ViewById(R.id.discussionorganization_finsh)
    HuaWenZhongSongTextView finishButton ;

    /**
     * Member ids shown as checked; DiscussionMembersCallback replaces this list with the server's
     * member list.
     */
    LinkedList<String> selectedMembers;


    /**
     * A blank value means finish creates a new discussion; DiscussionCreateCallback sets it after
     * creation, so later finishes add members instead.
     */
    @org.androidannotations.annotations.Extra
    String discussionId;


    @org.androidannotations.annotations.Background
    void loadSubOrganizations(Integer pid){

        OrganizationApi api = RpcServiceFactory.createService(OrganizationApi.class);
        OrganizationPageVo pageVo = api.findByPid(pid);
        if(pageVo!=null){
            if(pageVo.getList()!=null){
                if(pageVo.getList().size()!=0){
                    showOrganizationList(pageVo);
                }else{
                    loadWorkersByOrg(pid);
                }
            }else{
                loadWorkersByOrg(pid);
            }
        }else{
            loadWorkersByOrg(pid);
        }
    }

    @org.androidannotations.annotations.Background
    void loadTopOrganizations(Integer pid){

        OrganizationApi api = RpcServiceFactory.createService(OrganizationApi.class);
        // If the reply is null, currentOrganizations keeps its previous value, which is still null
        // on first load, and renderBreadcrumbs then draws nothing.
        PageVo pageVo = api.findTop(pid);
        if(pageVo!=null){
            currentOrganizations = (ArrayList<OrganizationDto>) pageVo.getList();
        }
        renderBreadcrumbs(currentOrganizations);
    }

    @UiThread
    void hasPermissions() {

        UiHelper.getInstance().showToast(this,"创建群组失败了,重试一次!",false);
    }

    public void showCreateSuccessDialog() {
        // The positive button is given a null listener and replaced after show(), so a click does
        // not auto-dismiss; DiscussionMembersConfirmListener dismisses it itself.
        AlertDialog ad = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("创建群聊成功，是否继续添加成员？")
                .setPositiveButton("添加", null)
                .setNegativeButton("取消", new DialogDismissFinishListener(this)).show();
        // getButton(-1) is the positive button, and it only exists once show() has run.
        Button adButton = ad.getButton(-1);
        adButton.setOnClickListener(new DiscussionMembersConfirmListener(this, ad));
    }



    @org.androidannotations.annotations.Click(R.id.discussionorganization_finsh)
    void onFinishClicked() {

        // With nothing checked only a toast appears; otherwise a blank discussionId leads to the
        // name dialog, and a set one adds members directly.
        LinkedList<String> ids = workerAdapter.getSelectedIds();
        if(ids.size()==0){

            UiHelper.getInstance().showToast(this,"请选择成员",false);
        }else{
            if(org.apache.commons.lang3.StringUtils.isBlank(this.discussionId)) {
                this.showDiscussionNameDialog(ids);
            } else {
                this.addMembersToDiscussion(ids);
            }
        }

    }



    public void showLoading2() {
        // Creates the HUD once and re-shows the same instance afterwards, so every dismiss()
        // elsewhere acts on one dialog.
        if(this.progressDialog==null){
            this.progressDialog = UiHelper.getInstance().showLoadingHud(this,"请稍后...");
        }else{
            this.progressDialog.show();
        }
    }


    @org.androidannotations.annotations.AfterViews
    void initView(){
        // A new discussion starts with an empty selection; an existing one fetches its member list
        // asynchronously and assigns selectedMembers when the reply arrives.
        if(org.apache.commons.lang3.StringUtils.isBlank(this.discussionId)) {
            this.selectedMembers = new LinkedList();
        } else {
            this.fetchDiscussionMembers(this.discussionId);
        }

        this.finishButton.setVisibility(View.VISIBLE);
        workerBinder= new WorkerDao(this);

        UiHelper.getInstance().setTitle(this,"选择群组成员",false);

        orgAdapter = new OrganizationAdapter(DiscussionCreateOrgActivity.this);
        // The adapter gets selectedMembers as it stands now; the members callback and
        // showWorkerList later push the current list through setCheckedIds.
        workerAdapter = new DiscussionOrganizationAdapter(DiscussionCreateOrgActivity.this,selectedMembers);

        orgListView.setAdapter(orgAdapter);
        orgListView.setOnItemClickListener(this);

        groupId = AppConfig.getOrganizationId();
        // Without an organization id nothing is loaded, and the list stays empty.
        if(groupId!=null){
            showLoading2();
            loadTopOrganizations(groupId);
        }
    }


    @Override
    public void onClick(View v) {
        // Taps are ignored while a level is loading, so the path cannot change under a pending
        // request.
        if(progressDialog.isShowing()) {
            return;
        }

        // Drop every breadcrumb after the tapped one
        int position = (Integer) v.getTag();
        // Example: path [A, B, C], tapping B (tag 1) removes C only, because only index 2 exceeds
        // 1; re-rendering [A, B] then reloads B's children.
        Iterator<OrganizationDto> iterator = currentOrganizations.iterator();
        while (iterator.hasNext()){
            OrganizationDto dto = iterator.next();

            Integer index = Integer.valueOf(currentOrganizations.indexOf(dto));
            if(index.intValue() > position) {
                iterator.remove();
            }
        }
        renderBreadcrumbs(currentOrganizations);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only organization rows extend the path; taps on worker rows do nothing here.
        if(orgListView.getAdapter()==orgAdapter){
            // Appending at size() adds the tapped organization as the new last breadcrumb, so the
            // re-render loads its children.
            currentOrganizations.add(currentOrganizations.size(), orgAdapter.getItem(position));
            renderBreadcrumbs(currentOrganizations);

        }
    }

    @UiThread
    void renderBreadcrumbs(ArrayList<OrganizationDto> dtos){
        // Dismissed before drawing, because a null path returns without loading anything else.
        progressDialog.dismiss();
        if(dtos!=null){

            breadcrumbLayout.removeAllViews();
            for (int i = 0; i < dtos.size(); i++) {
                TextView textView = new LthjTextView(this);
                textView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                ));

                textView.setPadding(40, 0, 0, 0);
                textView.setText(dtos.get(i).getName());
                Drawable img = getResources().getDrawable(R.drawable.arrow_left_icon);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to its minimum size first.
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                textView.setCompoundDrawables(null, null, img, null);
                // onClick reads this index back to know how much of the path to keep.
                textView.setTag(i);
                textView.setTextSize(14);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.arg_000000));
                textView.setOnClickListener(this);
                breadcrumbLayout.addView(textView);
                // The last breadcrumb decides which level is loaded next
                if(i== dtos.size()-1){
                    // The HUD opened here stays up until showOrganizationList or showWorkerList
                    // dismisses it.
                    showLoading2();
                    loadSubOrganizations(Integer.valueOf(dtos.get(dtos.size() - 1).getId()));
                }
            }
        }
    }




    public void showDiscussionNameDialog(LinkedList<String> ids) {
        // Positive button wired after show() for the same reason as the success dialog, so an
        // empty name keeps the dialog open.
        EditText ad = new EditText(this);
        ad.setHint("请输入讨论组名称");
        ad.setBackground(null);
        AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("讨论组名称").setView(ad)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", new OrganizationCancelListener(this)).show();
        Button adButton = dialog.getButton(-1);
        adButton.setOnClickListener(new DiscussionNameConfirmListener(this, ad, ids, dialog));

    }



    public void fetchDiscussionInfo(String discussionId) {
        // Only refreshes RongIM's discussion cache; DiscussionInfoCallback2 ignores errors.
        RongIMClient.getInstance().getDiscussion(discussionId, new DiscussionInfoCallback2(this));
    }

    @UiThread
    void showOrganizationList(OrganizationPageVo pageVo) {

        progressDialog.dismiss();


        ArrayList<OrganizationDto> dtoArrayList = (ArrayList<OrganizationDto>) pageVo.getList();

        // Switches back from the worker adapter when a level with child organizations is shown
        // again.
        orgListView.setAdapter(orgAdapter);
        orgAdapter.setOrganizations(dtoArrayList);

    }

    @org.androidannotations.annotations.Background
    void loadWorkersByOrg(Integer orgId){

        WorkApi api = RpcServiceFactory.createService(WorkApi.class);
        WorkerPageVo workerPageVo = api.pageByOrg(AppConfig.getUserId(),orgId,1,100);

        showWorkerList(workerPageVo);
    }

    @UiThread
    void showWorkerList(WorkerPageVo workerPageVo) {

        progressDialog.dismiss();

        if(workerPageVo!=null){
            ArrayList<WorkerVo> vos = (ArrayList<WorkerVo>) workerPageVo.getList();
            if(vos!=null){
                // The list switches to workers only when a list arrives; with a null reply the
                // previous adapter stays and the check below is skipped.
                orgListView.setAdapter(workerAdapter);
                // Received workers are also stored locally through WorkerDao before display.
                workerBinder.saveWorkers(vos);
                workerAdapter.updateWorkers(vos,1);
            }
        }

        // Re-applies the selection, because updateWorkers has just replaced the rows being shown.
        if(orgListView.getAdapter()==workerAdapter){
            workerAdapter.setCheckedIds(selectedMembers);
        }
    }

    public void fetchDiscussionMembers(String discussionId) {
        // The reply is handled by DiscussionMembersCallback, which overwrites selectedMembers.
        RongIMClient.getInstance().getDiscussion(discussionId, new DiscussionMembersCallback(this));
    }

    public void createDiscussionWithMembers(String name, LinkedList<String> members) {
        // DiscussionCreateCallback stores the new id on success, switching later finish clicks to
        // addMembersToDiscussion.
        RongIMClient.getInstance().createDiscussion(name, members, new DiscussionCreateCallback(this));
    }

    public void addMembersToDiscussion(LinkedList<String> idList) {
        // Uses the stored discussionId, so it must only run once that id is set.
        RongIMClient.getInstance().addMemberToDiscussion(this.discussionId, idList, new DiscussionAddMemberCallback(this));
    }


}
