/*
 * Marks this activity for AndroidAnnotations with the construction_activity layout; hasPermissions
 * runs after the views are bound and sets the screen title through UiHelper.
 */
package com.cytedex.workit.activity.constructionsettlement;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.construction_activity)
public class ConstructionBaseActivity extends BaseActivity {
    @AfterViews
    public void hasPermissions() {
        UiHelper.getInstance().setTitle(this, "施工结算", false);
    }
}
