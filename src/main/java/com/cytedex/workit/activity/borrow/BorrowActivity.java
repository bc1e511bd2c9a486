package com.cytedex.workit.activity.borrow;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Qa;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.vo.BorrowBean;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;

import j.a.a.wa;
import j.a.a.xa;

/**
 * 我的借用
 */
@j.a.a.o(R.layout.activityboorow)
public class BorrowActivity extends BaseActivity {

    @xa(R.id.mang_num)
    public TextView mangNum;

    @xa(R.id.mang_num_no)
    public TextView mangNumNo;

    @xa(R.id.my_borr_ll)
    public LinearLayout myBorrowLayout;

    @xa(R.id.borr_ll)
    public LinearLayout borrowLayout;

    @xa(R.id.add_borrow_btn)
    public FloatingActionButton addBorrowBtn;

    @SuppressLint("SetTextI18n")
    @wa
    public void showCount(BorrowBean bean) {
        // A null bean leaves both counters as they were.
        if (bean != null) {
            // Each counter shows the total followed by a text suffix, for example 3 followed by
            // the wait_num string.
            mangNumNo.setText(bean.wdjyTotal + getString(R.string.wait_num));
            mangNum.setText(bean.wpglTotal + getString(R.string.no_num_re));
        }
    }

    @j.a.a.l(R.id.add_borrow_btn)
    public void hasPermissions() {
        Log.e("test", "BorrowActivity,add_borrow_btnClick: 84:");
        if (ClickUtil.isClickEnabled()) {
            AddBorrowActivity_.intentBuilder(this).start();
        }
    }

    @j.a.a.l(R.id.borr_ll)
    public void onManageClick() {
        if (ClickUtil.isClickEnabled()) {
            // Passes "0" here and "1" in onMyBorrowClick; the receiving screen tells the two views
            // apart by this extra.
            ArticleManagementActivity_.intentBuilder(this).extra("type", "0").start();
        }
    }

    @j.a.a.l(R.id.my_borr_ll)
    public void onMyBorrowClick() {
        Log.e("test", "BorrowActivity,my_borr_llClick: 76:");
        if (ClickUtil.isClickEnabled()) {
            ArticleManagementActivity_.intentBuilder(this).extra("type", "1").start();
        }
    }

    /**
     * Counts are loaded only here, so they are not reloaded when the user comes back from another
     * screen.
     */
    @j.a.a.e_2
    public void initView() {
        UiHelper.getInstance().setTitle(this, getString(R.string.borrow), false);
        loadCardTotal();
    }

    public void loadCardTotal() {
        showLoading();
        RequestParams rp = new RequestParams();
        rp.putInt("id", Qa.c().b("USER_ID", 0));
        HttpUtils.getInstance().postWithParams(this, "rest/Borrow/cardtotal.htm", rp, new BorrowCountCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("test", "BorrowActivity,onDestroy: 116:");
        d.i.a.c_2.i().a(this);
    }
}
