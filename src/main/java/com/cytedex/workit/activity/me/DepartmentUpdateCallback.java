/*
 * Completes a department change sent by InformationActivity.updateDepartment. It keeps the picked
 * index, so that on success it copies departmentNames at that index into loginVo and into
 * departmentView.
 */
package com.cytedex.workit.activity.me;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class DepartmentUpdateCallback extends JsonCallback
{

    DepartmentUpdateCallback(InformationActivity informationactivity, int i)
    {
        super();
        activity = informationactivity;
        position = i;
    }

    public void handleFailure(BaseVo basevo)
    {
        ToastUtils.showShort(basevo.getMsg());
        activity.dismissLoading();
    }

    public void handleSuccess(Object obj)
    {
        handleUpdateSuccess((BaseVo)obj);
    }

    public void handleUpdateSuccess(BaseVo basevo)
    {
        activity.dismissLoading();
        ToastUtils.showShort("\u4FEE\u6539\u6210\u529F");
        activity.loginVo.setDepartment(activity.departmentNames.get(position));
        activity.departmentView.setText((CharSequence)activity.departmentNames.get(position));
    }

    final InformationActivity activity;
    final int position;
}
