package com.cytedex.workit.activity.designsettlement;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.UiHelper;

import j.a.a.e_2;
import j.a.a.o;

@o(R.layout.activity_design)
public class DesignBaseActivity extends BaseActivity {
    @e_2
    public void hasPermissions() {
        UiHelper.getInstance().setTitle(this, "设计结算", false);
    }
}
