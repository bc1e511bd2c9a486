package com.cytedex.workit.activity.ecosphere;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.ecosphere.allecosp.AllEcospFragmentWrapper;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.utils.UrlUtil;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;
import com.cytedex.workit.view.NoScrollViewPage;

import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@org.androidannotations.annotations.EActivity(R.layout.activity_ecosphere)
public class EcosphereBaseActivity extends BaseActivity {

    @ViewById(R.id.mSlidingTabLayout)
    public SlidingTabLayout slidingTabLayout;

    @ViewById(R.id.mViewPage)
    public NoScrollViewPage viewPager;

    @ViewById(R.id.msg_number)
    public TextView msgNumber;

    @ViewById(R.id.my_ecos)
    public ImageView myEcosImg;

    @ViewById(R.id.add_ecos)
    public FloatingActionButton addEcosButton;

    private ArrayList<Fragment> mFragments;

    private void loadAvatar(String img, ImageView noImg) {
        Glide.with(this).load(UrlUtil.toFullUrl(img)).apply(ImageLoader.avatarOptions(36)).into(noImg);
    }

    private void loadUnreadCount() {
        RequestParams params = new RequestParams();
        params.putInt("wid", SPUtils.getInstance().getInt("USER_ID", 0));
        HttpUtils.getInstance().getWithParams(this, "rest/moments/unreadnumber.htm",
                params, new UnreadCountCallback(this));

    }

    @org.androidannotations.annotations.Click(R.id.add_ecos)
    public void hasPermissions() {
        if (ClickUtil.isClickEnabled())
            AddEcosphActivity_.newBuilder(this).start();
    }

    @org.androidannotations.annotations.AfterViews
    public void initTabs() {
        UiHelper.getInstance().setTitle(this, "生态圈", false);
        loadAvatar(SPUtils.getInstance().getString("USER_IMG"), myEcosImg);
        mFragments = new ArrayList<>();

        AllEcospFragmentWrapper allFragment = new AllEcospFragmentWrapper();
        Bundle arguments0 = new Bundle();
        arguments0.putString("type", "all");
        allFragment.setArguments(arguments0);
        allFragment.setFloatingButton(addEcosButton);
        mFragments.add(allFragment);

        AllEcospFragmentWrapper hotFragment = new AllEcospFragmentWrapper();
        Bundle arguments1 = new Bundle();
        arguments1.putString("type", "hot");
        hotFragment.setArguments(arguments1);
        hotFragment.setFloatingButton(addEcosButton);
        mFragments.add(hotFragment);
        slidingTabLayout.setViewPager(viewPager, new String[]{"全部", "热门"}, this, mFragments);
    }

    @org.androidannotations.annotations.Click(R.id.msg_number)
    public void openMessages() {
        if (ClickUtil.isClickEnabled())
            EcosphMessageActivity_.newBuilder(this).start();
    }

    @org.androidannotations.annotations.Click(R.id.my_ecos)
    public void openMyEcosph() {
        if (ClickUtil.isClickEnabled())
            MyEcosphActivity_.builder(this).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUnreadCount();
        Log.e("test", "EcosphereActivity,onResume: 73:------");
    }
}
