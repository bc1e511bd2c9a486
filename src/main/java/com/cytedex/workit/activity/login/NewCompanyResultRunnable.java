/*
 * Holds an add-company reply, possibly null, and when run passes it to
 * NewCompanyActivity_.onCompanyAdded on the thread that runs it.
 */
package com.cytedex.workit.activity.login;

import com.cytedex.rest.domain.vo.OrganizationVo;

class NewCompanyResultRunnable
    implements Runnable
{

    final NewCompanyActivity_ activity;
    final OrganizationVo vo;

    NewCompanyResultRunnable(NewCompanyActivity_ activity, OrganizationVo vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void run() {
        this.activity.onCompanyAdded(vo);
    }

}
