/*
 * Deferred call that, when run, passes the stored department id to superOpenDepartmentPicker on
 * its ApplyEmailActivity_, on whichever thread runs it.
 */
package com.cytedex.workit.activity.email;

class FindTopDepartmentRunnable
    implements Runnable
{

    final ApplyEmailActivity_ activity;
    final Integer departmentId;

    FindTopDepartmentRunnable(ApplyEmailActivity_ activity, Integer departmentId) {
        this.activity = activity;
        this.departmentId = departmentId;
    }

    @Override
    public void run() {
        activity.superOpenDepartmentPicker(departmentId);
    }
}
