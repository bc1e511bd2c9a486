/*
 * Handles the organization search response. On success or failure, the loading indicator is
 * dismissed first; then either the result goes to the activity for display, or a short
 * network-error toast appears.
 */
package com.cytedex.workit.activity.organization;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.vo.OrganizaSearch;

class SearchResultCallback extends JsonCallback<OrganizaSearch> {
    final OrganizationNewUserActivity activity;

    SearchResultCallback(OrganizationNewUserActivity convert) {
        activity = convert;
    }

    @Override
    public void handleSuccess(OrganizaSearch data) {
        activity.dismissLoading();
        activity.showSearchResult(data);
    }

    @Override
    public void handleFailure(BaseVo result) {
        activity.dismissLoading();
        // The toast asks the user to check that the network connection is working.
        ToastUtils.showShort("服务器异常，请查看网络连接是否正常");
    }
}
