/*
 * Completes loadUserInfo: a non-null worker replaces the activity's loginVo and is drawn through
 * showUserInfo, so later checks such as updateDepartment use the fresh data. Failures and null
 * bodies are ignored.
 */
package com.cytedex.workit.activity.me;

import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class WorkerInfoCallback extends JsonCallback<WorkLoginVo> {

    WorkerInfoCallback(InformationActivity informationactivity) {
        super();
        activity = informationactivity;
    }

    public void handleFailure(BaseVo basevo) {
    }

    public void handleSuccess(WorkLoginVo workloginvo) {
        if (workloginvo != null) {
            activity.loginVo = workloginvo;
            activity.showUserInfo(activity.loginVo);
        }
    }

    final InformationActivity activity;
}
