/*
 * Declares, for AndroidAnnotations, an activity using the activity_design layout whose
 * hasPermissions method sets the screen title via UiHelper after the views are bound.
 */
package com.cytedex.workit.activity.designsettlement;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_design)
public class DesignBaseActivity extends BaseActivity {
    @AfterViews
    public void hasPermissions() {
        UiHelper.getInstance().setTitle(this, "设计结算", false);
    }
}
