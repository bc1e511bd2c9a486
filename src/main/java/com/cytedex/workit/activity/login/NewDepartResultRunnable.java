/*
 * Holds an add-department reply, possibly null, and when run passes it to
 * NewDepartActivity_.onDepartmentAdded.
 */
package com.cytedex.workit.activity.login;

import com.cytedex.rest.domain.vo.OrganizationVo;

class NewDepartResultRunnable
    implements Runnable
{

    final NewDepartActivity_ activity;
    final OrganizationVo vo;

    NewDepartResultRunnable(NewDepartActivity_ activity, OrganizationVo vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void run() {
        this.activity.onDepartmentAdded(vo);
    }

}
