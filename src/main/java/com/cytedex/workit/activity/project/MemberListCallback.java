/*
 * Network callback for the member-list request. On success it dismisses the loading indicator and
 * hands the page to showMembers. On failure it dismisses loading and shows the error message as a
 * short toast.
 */
package com.cytedex.workit.activity.project;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class MemberListCallback extends JsonCallback<WorkerFriendSearchPageVo> {

	final ProjectMemberActivity activity;

	MemberListCallback(ProjectMemberActivity activity) {
		this.activity = activity;
	}

	@Override public void handleSuccess(WorkerFriendSearchPageVo users) {
		activity.dismissLoading();
		activity.showMembers(users);
	}

	@Override
	public void handleFailure(BaseVo error) {
		activity.dismissLoading();
		ToastUtils.showShort(error.getMsg());
	}
}
