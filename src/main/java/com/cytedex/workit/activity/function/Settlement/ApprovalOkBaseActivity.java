/*
 * The approval-ok screen's base activity. It declares the layout, a back-button field that the
 * subclass's view binding fills, and an empty hasPermissions hook that runs once views are bound.
 */
package com.cytedex.workit.activity.function.Settlement;

import android.widget.ImageView;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.settlementdetail_approvalok)
public class ApprovalOkBaseActivity extends BaseActivity{

    @ViewById(R.id.approval_back)
    public  ImageView backButton;
    @AfterViews
    public   void hasPermissions(){}
}
