package com.cytedex.workit.activity.constructionsettlement;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.UiHelper;

import j.a.a.e_2;
import j.a.a.o;

@o(R.layout.construction_activity)
public class ConstructionBaseActivity extends BaseActivity {
    @e_2
    public void hasPermissions() {
        UiHelper.getInstance().setTitle(this, "施工结算", false);
    }
}
