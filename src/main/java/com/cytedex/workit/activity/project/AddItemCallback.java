package com.cytedex.workit.activity.project;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

/**
 * Both outcomes dismiss the loading view first. Success then hands the result to onAddItemResult,
 * while failure passes result.getMsg() to ToastUtils.showShort.
 */
class AddItemCallback
    extends JsonCallback< BaseVo >
{

    final AddProjectTaskActivity activity;

    AddItemCallback(AddProjectTaskActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BaseVo result) {
        activity.dismissLoading();
        activity.onAddItemResult(result);
    }

    @Override
    public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo result) {
        activity.dismissLoading();
        ToastUtils.showShort(result.getMsg());
    }

}
