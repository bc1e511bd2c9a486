package com.cytedex.workit.activity.ecosphere;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Qa;
import com.bumptech.glide.e_2;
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

import j.a.a.xa;

import java.util.ArrayList;

@j.a.a.o(R.layout.activity_ecosphere)
public class EcosphereBaseActivity extends BaseActivity {

    @xa(R.id.mSlidingTabLayout)
    public SlidingTabLayout slidingTabLayout;

    @xa(R.id.mViewPage)
    public NoScrollViewPage viewPager;

    @xa(R.id.msg_number)
    public TextView msgNumber;

    @xa(R.id.my_ecos)
    public ImageView myEcosImg;

    @xa(R.id.add_ecos)
    public FloatingActionButton addEcosButton;

    private ArrayList<Fragment> mFragments;

    private void loadAvatar(String img, ImageView noImg) {
        e_2.a(this).load(UrlUtil.toFullUrl(img)).a(ImageLoader.avatarOptions(36)).a(noImg);
    }

    private void loadUnreadCount() {
        RequestParams params = new RequestParams();
        params.putInt("wid", Qa.c().b("USER_ID", 0));
        HttpUtils.getInstance().postWithParams(this, "rest/moments/unreadnumber.htm",
                params, new UnreadCountCallback(this));

    }

    @j.a.a.l(R.id.add_ecos)
    public void hasPermissions() {
        if (ClickUtil.isClickEnabled())
            AddEcosphActivity_.newBuilder(this).start();
    }

    @j.a.a.e_2
    public void initTabs() {
        UiHelper.getInstance().setTitle(this, "生态圈", false);
        loadAvatar(Qa.c().g("USER_IMG"), myEcosImg);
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
        slidingTabLayout.a(viewPager, new String[]{"全部", "热门"}, this, mFragments);
    }

    @j.a.a.l(R.id.msg_number)
    public void openMessages() {
        if (ClickUtil.isClickEnabled())
            EcosphMessageActivity_.newBuilder(this).start();
    }

    @j.a.a.l(R.id.my_ecos)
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
