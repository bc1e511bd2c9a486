/*
 * Delivers the full-list reply to OrganizationFragment.onOrganizationsLoaded, which refreshes
 * industries and organizations. Failures are ignored, so the screen keeps what it already showed.
 */
package com.cytedex.workit.fragment;

import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.vo.OrganizationResultVo;

class OrganizationListCallback extends JsonCallback<OrganizationResultVo> {
    final OrganizationFragment owner;

    OrganizationListCallback(OrganizationFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleSuccess(OrganizationResultVo resultVo) {
        owner.onOrganizationsLoaded(resultVo);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {

    }
}
