/*
 * Creates an organization from a typed name and returns it to the screen that started this one. A
 * submit click checks the name, addCompany calls OrganizationApi off the UI thread, and
 * onCompanyAdded handles the reply back on the UI thread. On success, companyName and companyId
 * are put into a result intent under the caller's resultCode and the screen finishes. The check
 * box switches the type sent with the request between 1 and 2.
 */
package com.cytedex.workit.activity.login;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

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

@EActivity(R.layout.newcompany)
public class NewCompanyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Result code supplied by the starting activity and handed back unchanged through setResult on
     * success.
     */
    @Extra
    Integer resultCode;
    @ViewById(R.id.newcompany_ed)
    LthjEditText nameInput;
    @ViewById(R.id.newcompany_CheckBox)
    CheckBox checkBox;
    /**
     * Organization type sent to api.add: 1 while the check box is unchecked, 2 while it is
     * checked; it starts at 1.
     */
    int type = 1;

    /**
     * Runs on a background thread because api.add blocks on the network; the reply, null or not,
     * goes to onCompanyAdded, which runs on the UI thread.
     */
    @Background
    void addCompany(String name, int type) {
        OrganizationApi api = RpcServiceFactory.createService(OrganizationApi.class);
        OrganizationVo vo = api.add(name, type);
        onCompanyAdded(vo);
    }

    @Click(R.id.newconpanysubmit)
    void hasPermissions() {
        String name = nameInput.getText().toString();
        // isBlank rejects null, empty and whitespace-only names such as "  ", so no request is
        // sent for them.
        if (org.apache.commons.lang3.StringUtils.isBlank(name)) {
            UiHelper.getInstance().showToast(NewCompanyActivity.this, "请输入公司的名字", false);
            return;
        }

        addCompany(name, type);
    }

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "创建公司", false);
        // From here on every toggle rewrites type through onCheckedChanged.
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            type = 2;
        } else {
            type = 1;
        }
    }

    @UiThread
    void onCompanyAdded(OrganizationVo vo) {
        if (vo != null) {
            // An error code of 0 means success; any other code shows the server message and keeps
            // the screen open for another try.
            if (vo.getErrorCode() == 0) {
                int id = vo.getId();
                String name = vo.getName();
                Intent intent = new Intent();
                intent.putExtra("companyName", name);
                intent.putExtra("companyId", id);
                setResult(resultCode, intent);
                finish();
            } else {
                UiHelper.getInstance().showToast(NewCompanyActivity.this, vo.getMsg(), false);
            }
        } else {
            // A null reply is treated as a failed creation and shows a fixed failure toast.
            UiHelper.getInstance().showToast(NewCompanyActivity.this, "创建公司失败", false);
        }
    }
}
