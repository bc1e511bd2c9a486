/*
 * Loads the children of the PID extra on a background thread, and onDepartsLoaded fills the
 * adapter on the UI thread. A tapped row and a department returned by NewDepartActivity_ both go
 * to updateDepartment2, which calls WorkApi.updateDepartment off the UI thread and passes the
 * reply to onUpdateResult. The screen finishes only when the server answers with errorCode 0;
 * otherwise it stays open with a toast.
 */
package com.cytedex.workit.activity.login;

import android.content.Intent;
import android.widget.ListView;

import com.cytedex.rest.api.OrganizationApi;
import com.cytedex.rest.api.WorkApi;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.OrganizationDto;
import com.cytedex.rest.domain.page.OrganizationPageVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.OrganizationAdapter2;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

/**
 * 选择部门: the departments under PID. Tapping one makes it the worker's department
 * (WorkApi.updateDepartment) and returns it with result code 2 ("name", "id"); depart_add creates
 * a new one in NewDepartActivity_ (request 2), which is then picked the same way.
 */
@EActivity(R.layout.depart)
public class DepartActivity extends BaseActivity {

    /** The result code returned with the picked department. */
    static final int RESULT_PICKED = 2;

    @ViewById(R.id.depart_listview)
    ListView departListView;
    @Extra("title")
    String title;
    @Extra("TAG")
    String TAG;
    @Extra("PID")
    Integer parentId;

    OrganizationAdapter2 adapter;

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, title, false);
        adapter = new OrganizationAdapter2(this);
        departListView.setAdapter(adapter);
        loadDepartments(parentId);
    }

    @Background
    void loadDepartments(Integer pid) {
        OrganizationPageVo vo = RpcServiceFactory.createService(OrganizationApi.class).findByPid(pid);
        onDepartsLoaded(vo);
    }

    @UiThread
    void onDepartsLoaded(OrganizationPageVo vo) {
        // A null reply or a non-zero errorCode leaves the list as it was, with no message. The
        // cast needs getList to return an ArrayList.
        if (vo != null && vo.getErrorCode() == 0) {
            adapter.setOrganizations((ArrayList<OrganizationDto>) vo.getList());
        }
    }

    /** depart_add: a new department under parentId. */
    void openNewDepart() {
        // The new-department screen gets parentId as its company and is told to answer with
        // RESULT_PICKED, which onDepartPicked checks.
        NewDepartActivity_.intent(this).companyId(parentId).resultCode(RESULT_PICKED).startForResult(2);
    }

    void onItemClick(int position) {
        OrganizationDto depart = adapter.getItem(position);
        updateDepartment2(depart.getId(), depart.getName());
    }

    /** A department made in NewDepartActivity_ is picked like a tapped one. */
    @OnActivityResult(2)
    void onDepartPicked(int resultCode, @OnActivityResult.Extra("departId") int departId,
                        @OnActivityResult.Extra("departName") String departName) {
        // A result with another code, or without departName, changes nothing.
        if (resultCode == RESULT_PICKED && departName != null) {
            updateDepartment2(departId, departName);
        }
    }

    @Background
    void updateDepartment2(Integer departId, String name) {
        BaseVo vo = RpcServiceFactory.createService(WorkApi.class).updateDepartment(AppConfig.getUserId(), departId);
        onUpdateResult(vo, name, departId);
    }

    @UiThread
    void onUpdateResult(BaseVo vo, String name, Integer departId) {
        // Only errorCode 0 returns the department: the name and id go back under result code 2 and
        // the screen closes.
        if (vo != null && vo.getErrorCode() == 0) {
            Intent intent = new Intent();
            intent.putExtra("name", name);
            intent.putExtra("id", departId.intValue());
            setResult(RESULT_PICKED, intent);
            finish();
        } else {
            // A null reply shows a fixed server-error toast, and any other failure shows the
            // server's own message. The screen stays open for another pick.
            UiHelper.getInstance().showToast(this, vo == null ? "服务器异常" : vo.getMsg(), false);
        }
    }
}
