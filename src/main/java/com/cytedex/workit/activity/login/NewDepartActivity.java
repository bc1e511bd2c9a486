/*
 * Creates a department under a parent id supplied by the caller and returns it. A submit click
 * checks the typed name, and addDepartment2 calls OrganizationApi.addDepartment off the UI thread.
 * On the UI thread, onDepartmentAdded either returns departName and departId under the caller's
 * resultCode and finishes, or shows an error toast.
 */
package com.cytedex.workit.activity.login;

import android.content.Intent;

import com.cytedex.rest.api.OrganizationApi;
import com.cytedex.rest.domain.vo.OrganizationVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.newdepart)
public class NewDepartActivity extends BaseActivity {

    @Extra
    Integer resultCode;

    @ViewById(R.id.newdepart_ed)
    LthjEditText nameInput;

    /**
     * Id of the parent the new department is created under; it is unboxed to int when passed to
     * addDepartment2, so the caller must supply it.
     */
    @Extra
    Integer parentId;

    @Background
    void addDepartment2(String name, int parentId) {
        OrganizationApi api = RpcServiceFactory.createService(OrganizationApi.class);
        // The API takes parentId first and name second, the reverse of this method's parameter
        // order.
        OrganizationVo vo = api.addDepartment(parentId, name);
        onDepartmentAdded(vo);
    }

    @Click(R.id.newdepartsubmit)
    void hasPermissions() {
        String name = nameInput.getText().toString();
        // Blank means null, empty or whitespace only; no request is sent for such a name.
        if (org.apache.commons.lang3.StringUtils.isBlank(name)) {
            UiHelper.getInstance().showToast(NewDepartActivity.this, "请输入部门的名字", false);
            return;
        }
        addDepartment2(name, parentId);
    }

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "创建部门", false);
    }

    @UiThread
    void onDepartmentAdded(OrganizationVo vo) {
        if (vo != null) {
            // Error code 0 marks success; any other code shows the server message and leaves the
            // screen open.
            if (vo.getErrorCode() == 0) {

                int id = vo.getId();
                String name = vo.getName();
                Intent intent = new Intent();
                intent.putExtra("departName", name);
                intent.putExtra("departId", id);
                setResult(resultCode, intent);
                finish();
            } else {
                UiHelper.getInstance().showToast(NewDepartActivity.this, vo.getMsg(), false);
            }
        } else {
            // A null reply counts as a failure and shows a fixed toast.
            UiHelper.getInstance().showToast(NewDepartActivity.this, "创建部门失败", false);
        }
    }
}
