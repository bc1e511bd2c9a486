/*
 * Shows the signed-in user's borrow counts and leads to the other borrow screens. initView sets
 * the title and requests rest/Borrow/cardtotal.htm, and BorrowCountCallback passes the reply to
 * showCount. The floating button opens AddBorrowActivity_, and the two rows open
 * ArticleManagementActivity_ with type "0" or "1".
 */
package com.cytedex.workit.activity.borrow;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.vo.BorrowBean;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 我的借用
 */
@org.androidannotations.annotations.EActivity(R.layout.activityboorow)
public class BorrowActivity extends BaseActivity {

    @ViewById(R.id.mang_num)
    public TextView mangNum;

    @ViewById(R.id.mang_num_no)
    public TextView mangNumNo;

    @ViewById(R.id.my_borr_ll)
    public LinearLayout myBorrowLayout;

    @ViewById(R.id.borr_ll)
    public LinearLayout borrowLayout;

    @ViewById(R.id.add_borrow_btn)
    public FloatingActionButton addBorrowBtn;

    @SuppressLint("SetTextI18n")
    @UiThread
    public void showCount(BorrowBean bean) {
        if (bean != null) {
            mangNumNo.setText(bean.wdjyTotal + getString(R.string.wait_num));
            mangNum.setText(bean.wpglTotal + getString(R.string.no_num_re));
        }
    }

    @org.androidannotations.annotations.Click(R.id.add_borrow_btn)
    public void hasPermissions() {
        Log.e("test", "BorrowActivity,add_borrow_btnClick: 84:");
        // Each navigation on this screen runs only when ClickUtil.isClickEnabled returns true.
        if (ClickUtil.isClickEnabled()) {
            AddBorrowActivity_.intentBuilder(this).start();
        }
    }

    @org.androidannotations.annotations.Click(R.id.borr_ll)
    public void onManageClick() {
        if (ClickUtil.isClickEnabled()) {
            // Sends type "0"; the my_borr_ll row opens the same screen with "1".
            ArticleManagementActivity_.intentBuilder(this).extra("type", "0").start();
        }
    }

    @org.androidannotations.annotations.Click(R.id.my_borr_ll)
    public void onMyBorrowClick() {
        Log.e("test", "BorrowActivity,my_borr_llClick: 76:");
        if (ClickUtil.isClickEnabled()) {
            ArticleManagementActivity_.intentBuilder(this).extra("type", "1").start();
        }
    }

    @org.androidannotations.annotations.AfterViews
    public void initView() {
        UiHelper.getInstance().setTitle(this, getString(R.string.borrow), false);
        loadCardTotal();
    }

    public void loadCardTotal() {
        showLoading();
        RequestParams rp = new RequestParams();
        // The stored USER_ID is sent, falling back to 0 when nothing is stored.
        rp.putInt("id", SPUtils.getInstance().getInt("USER_ID", 0));
        HttpUtils.getInstance().getWithParams(this, "rest/Borrow/cardtotal.htm", rp, new BorrowCountCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("test", "BorrowActivity,onDestroy: 116:");
        // Cancels OkGo requests tagged with this activity.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }
}
