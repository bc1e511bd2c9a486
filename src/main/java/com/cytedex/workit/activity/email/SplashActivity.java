/*
 * Decides where the app goes at launch. On a first install it shows a four-page guide whose
 * listener sets the install flag and opens the welcome screen. Otherwise it either opens the
 * welcome screen at once when no user id is stored, or fetches the stored user from the server and
 * lets handleLoginResult choose between the main and welcome screens. Each of these exits finishes
 * this activity.
 */
package com.cytedex.workit.activity.email;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.activity.login.WelcomeActivity_;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.utils.ActivityStack;
import com.cytedex.workit.utils.AppVersion2;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.ImageCycleView;

import org.androidannotations.annotations.EActivity;

import java.lang.ref.WeakReference;

@EActivity
public class SplashActivity extends BaseNotBgActivity {

    public SharedPreferences appPrefs;

    public SharedPreferences welcomePrefs;

    ImageCycleView guideView;

    /**
     * Holds the stored "noFrist" value, 0 when no version has been recorded yet.
     */
    int guideShown;

    int versionCode;

    private WeakReference<Activity> activityRef2;

    private int userId;

    int[] guideImages = {R.drawable.welcome_a, R.drawable.welcome_b,
            R.drawable.welcome_c, R.drawable.welcome_d };

    private ImageCycleView.ImageCycleListener pageListener = new WelcomePageListener(this);

    private void loadUserInfo() {
        showLoading();
        RequestParams params = new RequestParams();
        // The id sent is one onCreate has already found not to be -1; WorkerInfoCallback takes the
        // reply and hides the loading indicator.
        params.putString("id", SPUtils.getInstance().getInt("USER_ID"));
        HttpUtils.getInstance().postWithParams(this, "rest/worker/findbyid.htm", params, new WorkerInfoCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityRef2 = new WeakReference<>(this);
        // Passed as a WeakReference, which by itself does not keep this activity from being
        // collected once it is gone.
        ActivityStack.getInstance().addActivity(activityRef2);
        appPrefs = getSharedPreferences("WORKIT", Context.MODE_PRIVATE);
        welcomePrefs = getSharedPreferences("WORKONFRIST", Context.MODE_PRIVATE);
        guideShown = welcomePrefs.getInt("noFrist", 0);
        versionCode = AppVersion2.getVersionCode();
        // -1 means no user has been stored; such a launch goes straight to the welcome screen
        // below.
        userId = SPUtils.getInstance().getInt("USER_ID", -1);
        // HAS_INSTALL stays false until WelcomePageListener.start sets it, so the guide shows on
        // every launch until then.
        if (!SPUtils.getInstance().getBoolean("HAS_INSTALL",false)) {
            ImmersionBar.with(this).statusBarColor(R.color.color_banner).statusBarDarkFont(true).init();
            setContentView(R.layout.frist);
            guideView = findViewById(R.id.welcome_viewpager);
            guideView.setupPager(guideImages.length, pageListener, "WelcomeActivity");
            guideView.cancelAutoPlay();
            // Records the current version code, for example 12, under "noFrist" in the WORKONFRIST
            // preferences.
            welcomePrefs.edit().putInt("noFrist", versionCode).apply();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            setContentView(R.layout.gif);
            if (userId == -1) {
                WelcomeActivity_.intentBuilder(this).start();
                finish();
            } else {
                loadUserInfo();
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    void handleLoginResult(WorkLoginVo workLoginVo) {
        if (workLoginVo != null) {
            Integer authFlag = workLoginVo.getAuthentication();
            // Authentication 0 and any value other than 1 both lead to the welcome screen; only 1
            // with IS_LOGIN true saves the user prefs and opens the main screen. Example: authFlag
            // 1 with IS_LOGIN false still goes to welcome.
            if (authFlag == 0) {
                //去登录页面
                WelcomeActivity_.intentBuilder(this).start();
            } else {
                if (1 == authFlag) {
                    if (SPUtils.getInstance().getBoolean("IS_LOGIN",false)) {
                        UiHelper.getInstance().saveUserPrefs(workLoginVo);
                        MainActivity_.intentBuilder(this).start();
                    } else {
                        //还没有登录过
                        WelcomeActivity_.intentBuilder(this).start();
                    }
                } else {
                    WelcomeActivity_.intentBuilder(this).start();
                }
            }
        } else {
            WelcomeActivity_.intentBuilder(this).start();
        }
        // Reached on every branch, so the splash does not stay beneath the next screen.
        finish();
    }
}
