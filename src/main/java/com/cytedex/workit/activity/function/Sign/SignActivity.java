/*
 * Shows today's check-in screen and checks the user in against a company location. onCreate builds
 * the views, loads display settings (target coordinates, radius, tips, streak count) and the
 * record list from the server, and starts a LocationClient whose fixes update latitude, longitude,
 * address and the distance text. signIn needs both a fix and the target, throttles taps to one per
 * 30 seconds and compares distanceMeters with radius. Inside the radius it submits through
 * rest/sign/add.htm; outside it opens RemoteSignActivity_ and, on its result, shows SignFragment2
 * with the picked place. A scroll listener fades the bottom sign bar out and in.
 */
package com.cytedex.workit.activity.function.Sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.SignDto;
import com.cytedex.rest.domain.page.UserSignPageVo;
import com.cytedex.rest.domain.vo.SignDisplayVo;
import com.cytedex.rest.domain.vo.UserSignVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.SignListAdapter;
import com.cytedex.workit.fragment.SignFragment;
import com.cytedex.workit.fragment.SignFragment2;
import com.cytedex.workit.model.MyLatlng;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.LunarCalendar;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;

import java.util.ArrayList;

@EActivity
public class SignActivity extends BaseActivity implements SignFragment.OnSignListener {

    /**
     * 上部分数据
     */
    public LthjTextView weekText, festivalText, distanceText, continuousText;
    private RelativeLayout topLayout;
    public ImageView recordingImage;
    /**
     * topView becomes a list header only when onSignDisplayLoaded has a tip to show; bottomView is
     * an invisible footer.
     */
    public View topView, bottomView;
    public TextView topHintText;
    public TextView noSignText;

    /**
     * listview
     */
    public ListView listView;
    /**
     * Created once in initViews; onSignRecordsLoaded replaces its contents.
     */
    public SignListAdapter recordAdapter;

    /**
     * 底部按钮图片
     */
    private ImageView signButton;

    /**
     * 底部签到拍照
     */
    private SignFragment signFragment;

    /**
     * 经纬度，地理信息描述
     */
    public LocationClient locationClient;
    /**
     * Null until the first fix; latitude and longitude are written together in
     * SignLocationListener.
     */
    public Double latitude, longitude;
    public String address;
    /**
     * Filled from the display response; signIn refuses to go on while either is null.
     */
    public Double targetLatitude, targetLongitude;
    /**
     * Distance and radius are in meters: distanceMeters returns meters, and updateDistance divides
     * by 1000 to show kilometers.
     */
    public Double radius;
    /**
     * Stays null until a fix arrives after the target is known, or signIn computes it.
     */
    public Double distance;
    public SignLocationListener locationListener = new SignLocationListener();

    /**
     * The firstVisibleItem of the previous onScroll call, compared with the new one to tell scroll
     * direction.
     */
    private int lastFirstVisibleItem = 0;

    /**
     * These flags let each fade run once per change of direction; each is cleared when the list
     * scrolls the other way.
     */
    private boolean bottomHidden = false;
    private boolean bottomShown = false;

    /**
     * Kept so a running fade can be cancelled before a new one starts.
     */
    private AlphaAnimation hideAnimation = null;
    private AlphaAnimation showAnimation = null;

    /**
     * 底部签到栏
     */
    public LinearLayout bottomSignLayout;

    /**
     * 上次签到时间
     */
    long lastSignTime;

    /**
     * 点击间隔时间
     */
    private long clickIntervalMillis = 30000;

    /**
     * 加载签到页参数
     *
     */
    private void loadSignDisplay() {
        // uid is read from SPUtils under "USER_ID". The success path fills the target coordinates
        // and radius that signIn needs, so signing is refused until this request returns.
        showLoading();

        RequestParams param = new RequestParams();
        param.putInt("uid", SPUtils.getInstance().getInt("USER_ID"));

        HttpUtils.getInstance().postWithParams(this, "rest/sign/display.htm", param, new JsonCallback<SignDisplayVo>() {
            @Override
            public void handleSuccess(SignDisplayVo result) {
                dismissLoading();

                onSignDisplayLoaded(result);
            }

            @Override
            public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo error) {
                dismissLoading();
                // After a failure the target stays null, so every later signIn stops at the
                // company-coordinate check.
                ToastUtils.showShort(error.getMsg());
            }
        });
    }

    /**
     * 加载签到记录
     *
     */

    private void loadSignRecords() {
        RequestParams param = new RequestParams();
        param.putInt("uid", SPUtils.getInstance().getInt("USER_ID"));
        param.putLong("date", System.currentTimeMillis());


        HttpUtils.getInstance().getWithParams(this, "rest/sign/record.htm", param, new JsonCallback<UserSignPageVo>() {
            @Override
            public void handleSuccess(UserSignPageVo vo) {
                onSignRecordsLoaded(vo);
            }

            // A failure leaves the list as it was and shows no message.
            @Override
            public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo error) {
            }
        });
    }

    /**
     * 调整上面部分的布局
     */
    private void adjustTopLayout() {
        // Grows the bar by the status bar height and pads its top by the same amount, so its 40 dp
        // of content sits below the status bar; with a 24 dp status bar the bar becomes 64 dp
        // tall.
        int statusHeight = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams params = topLayout.getLayoutParams();
        params.height = SizeUtils.dp2px(40) + statusHeight;
        topLayout.setLayoutParams(params);
        topLayout.setBackgroundColor(getResources().getColor(R.color.arg_70A9A9));
        topLayout.setPadding(0, statusHeight, 0, 0);
    }

    /**
     * 构建签到数据
     */
    public SignDto hasPermissions() {
        // Builds the sign payload from the latest fix. Address and the fixed description are set
        // only when an address was reported, coordinates only after a fix, and sign type is 0.
        SignDto dto = new SignDto();

        if (AppConfig.getUserId() != null)
            dto.setUid(AppConfig.getUserId());

        if (!TextUtils.isEmpty(address)) {
            dto.setAddress(address);
            dto.setDesc("公司");
        }

        // Checking latitude alone covers longitude, since SignLocationListener writes both at
        // once.
        if (latitude != null) {
            dto.setLat(latitude);
            dto.setLng(longitude);
        }

        dto.setSignType(0);

        return dto;

    }


    public void initViews() {
        UiHelper.getInstance().setTitle(this, TimeUtil.nowDateCn(), false);

        weekText = (LthjTextView) findViewById(R.id.sign_week);

        topLayout = (RelativeLayout) findViewById(R.id.sing_top);

        festivalText = (LthjTextView) findViewById(R.id.sign_Festival);

        distanceText = (LthjTextView) findViewById(R.id.sign_distance);

        continuousText = (LthjTextView) findViewById(R.id.sign_continuous);

        recordingImage = (ImageView) findViewById(R.id.sign_recording);

        listView = (ListView) findViewById(R.id.sign_lv);

        signButton = (ImageView) findViewById(R.id.sign_bt);

        bottomSignLayout = (LinearLayout) findViewById(R.id.bottomSignLin);

        //添加头部
        topView = getLayoutInflater().inflate(R.layout.sign_topview, null);

        topHintText = (TextView) topView.findViewById(R.id.sign_topview_hint);

        // Tapping the gift hint hides only that text; topView is taken out of the list and added
        // back so the list shows the header without it.
        topHintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.removeHeaderView(topView);
                topView.findViewById(R.id.sign_topview_hint).setVisibility(View.GONE);
                listView.addHeaderView(topView);
            }
        });


        //添加尾部
        bottomView = getLayoutInflater().inflate(R.layout.sign_bottomview, null);
        // The footer is added but kept invisible, so it only reserves space at the end of the
        // list.
        bottomView.setVisibility(View.INVISIBLE);
        listView.addFooterView(bottomView);

        // noSignText lives inside topView, so it appears only if onSignDisplayLoaded adds that
        // header.
        noSignText = (TextView) topView.findViewById(R.id.sign_topview_one);


        if (recordAdapter == null) {
            recordAdapter = new SignListAdapter(this, this);
            listView.setAdapter(recordAdapter);
        }

        // Scroll direction drives the bottom sign bar; see SignScrollListener.
        listView.setOnScrollListener(new SignScrollListener());

        weekText.setText(TimeUtil.todayWeekdayName());

        //加载签到页参数
        loadSignDisplay();

        showLunarDate(festivalText);

        // Records load alongside the display request, without a loading dialog; their result only
        // fills recordAdapter.
        loadSignRecords();

    }

    /**
     * 开启定位
     */
    public void startLocation() {
        // Same setup as in RemoteSignActivity but with a 10000 ms scan span, so a fix arrives
        // about every 10 seconds and refreshes distance once the target is known.
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(10000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * 签到排行
     */
    @Click(R.id.sign_growview)
    void openLeaderboard() {
        SignLeaderboardActivity_.intentFor(this).start();
    }

    /**
     * 签到记录
     */
    @Click(R.id.sign_recording)
    void openRecording() {
        SignRecordingActivity_.intentFor(this).start();
    }

    /**
     * 签到
     */
    @Click(R.id.sign_bt)
    void signIn() {

        // Both checks refuse with a toast and leave lastSignTime unchanged.
        if (latitude == null || longitude == null) {
            UiHelper.getInstance().showToast(this, "正在定位,请稍后尝试...", false);
            return;
        }

        if (targetLongitude == null || targetLatitude == null) {
            UiHelper.getInstance().showToast(this, "正在查询您的公司坐标...", false);
            return;
        }

        //多次签到
        if ((System.currentTimeMillis() - lastSignTime) < clickIntervalMillis) {
            // A refused tap also moves lastSignTime, so the 30000 ms window restarts on every tap.
            // After a sign at 0 s, a tap at 20 s is refused and resets the clock, and a tap at 45
            // s is refused again, since only 25 s have passed.
            lastSignTime = System.currentTimeMillis();
            UiHelper.getInstance().showToast(this, "点击不能太频繁哦...", false);
            return;
        }

        // Longitude comes first, then latitude, matching the order of distanceMeters' parameters.
        distance = distanceMeters(
                longitude,
                latitude,
                targetLongitude,
                targetLatitude);

        // Inside the radius, for example 120 m against 300 m, the sign is submitted directly. At
        // or beyond it the user picks a place, and the result returns to onRemoteSignResult
        // through request code 2.
        if (distance < radius) {
            SignDto signDto = hasPermissions();
            // This blocks double submission while the request is in flight; onSignResult
            // or a refused sign re-enables it.
            signButton.setClickable(false);

            //【这里提交签到信息】
            submitSign(signDto);

        } else {
            RemoteSignActivity_.intentFor(this).startForResult(2);
        }

    }

    /**
     * 签到
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_6));

        setContentView(R.layout.sign);

        initViews();

        // Must follow initViews, which looks up topLayout.
        adjustTopLayout();

        // Location starts after the display request was sent, so either may finish first; the
        // location path computes distance only once the target has arrived.
        startLocation();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
    }


    /**
     * 淡入
     *
     */
    private void fadeIn(final View view, int durationMilliSec) {
        // A null view or negative duration does nothing, and a running fade-in is cancelled first;
        // fillAfter keeps the view fully opaque once the animation ends.
        if (view == null || durationMilliSec < 0) return;

        if (showAnimation != null) {
            showAnimation.cancel();
        }

        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(durationMilliSec);
        showAnimation.setFillAfter(true);
        view.startAnimation(showAnimation);
    }

    /**
     * 淡出
     *
     */
    private void fadeOut(final View view, int durationMilliSec) {
        if (view == null || durationMilliSec < 0) return;

        if (hideAnimation != null) {
            hideAnimation.cancel();
        }

        // fillAfter keeps the view transparent after the fade; the alpha affects drawing only, and
        // the scroll listener sets visibility separately.
        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(durationMilliSec);
        hideAnimation.setFillAfter(true);
        view.startAnimation(hideAnimation);
    }

    @OnActivityResult(2)
    void onRemoteSignResult(int resultCode, Intent data) {
        // 根据返回的结果码来区别

        if (resultCode == 2) {

            // Code 2 is what RemoteSignActivity.confirmLocation sets, so a back press leaves this
            // method with nothing to do; a missing extra also ends it.
            MyLatlng latlng = (MyLatlng) data.getSerializableExtra("myLatlng");
            if (latlng == null)
                return;

            // Each remote sign builds a new SignFragment2 and replaces signFragment, which
            // onLocationPickerResult forwards to. This activity is its listener, and onSigned
            // reloads records when given true.
            signFragment = SignFragment2.newFactory().build();
            signFragment.setDissmissListener(this);

            Bundle args = new Bundle();
            args.putSerializable("myLatlng", latlng);
            signFragment.setArguments(args);

            signFragment.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * 显示农历日期
     *
     * @param textView 目标显示视图
     */
    public void showLunarDate(TextView textView) {
        // The date is read in GMT+8, whatever the device time zone.
        Time t = new Time("GMT+8");
        t.setToNow();
        int year = t.year;
        int month = t.month;
        int date = t.monthDay;

        LunarCalendar calendar = new LunarCalendar();
        // Time.month counts from 0, so March arrives as 2 and is passed on as 3.
        String residue = calendar.getLunarDate(year, month + 1, date, true);

        textView.setText("农历" + calendar.getLunarYear() + residue + "     " + calendar.getFestival());
    }

    /**
     * 提交签到数据
     *
     * @param signDto 签到数据
     */
    private void submitSign(SignDto signDto) {
        showLoading();

        RequestParams params = buildSignParams(signDto);
        // A refused or failed sign enables the button again, as onSignResult does.
        HttpUtils.getInstance().getWithParams(this, "rest/sign/add.htm", params, new JsonCallback<BaseVo>() {
            @Override
            public void handleSuccess(BaseVo vo) {
                // Success here only means a response arrived; onSignResult still checks its error
                // code.
                dismissLoading();
                onSignResult(vo);
            }

            @Override
            public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo error) {
                dismissLoading();
                signButton.setClickable(true);
                ToastUtils.showShort(error.getMsg());
            }
        });
    }

    /**
     * 构建签到请求参数
     *
     * @param signDto 签到数据
     * @return 请求参数
     */
    private RequestParams buildSignParams(SignDto signDto) {
        RequestParams params = new RequestParams();
        // uid comes from SPUtils, not from signDto, so the dto's uid is not sent. The coordinate
        // and address checks mirror those in hasPermissions, so the dto fields read here are set
        // whenever the checks pass.
        params.putInt("uid", SPUtils.getInstance().getInt("USER_ID"));

        if (latitude != null) {
            params.putDouble("lat", signDto.getLat());
            params.putDouble("lng", signDto.getLng());
        }

        if (!TextUtils.isEmpty(address)) {
            params.putString("address", address);
            params.putString("enterpriseName", "公司");
        }

        params.putInt("signType", signDto.getSignType());

        return params;
    }

    /**
     * @param signed 是否签到成功
     */
    @Override
    public void onSigned(boolean signed) {
        //【签到成功刷新界面】
        if (signed)
            loadSignRecords();
    }

    /**
     * 显示与签到地点的距离
     *
     * @param distance 当前距离(米)
     * @param radius   签到半径(米)
     */
    public void updateDistance(Double distance, Double radius) {
        // Nothing changes while either value is null. Outside the radius the distance shows in
        // kilometers rounded up: 2500 m gives Math.ceil(2.5) = 3.0, printed as "3.0" because ceil
        // returns a double.
        if (distance != null && radius != null) {
            if (distance < radius) {
                distanceText.setText("已在签到范围内");
            } else
                distanceText.setText("距离签到地点" + Math.ceil((distance / 1000)) + "公里");
        }
    }

    /**
     * Haversine great-circle distance on a sphere of radius 6378137 m. Degrees become radians, a
     * and b are the latitude and longitude differences, and s is the central angle. Two points
     * 0.001 degrees of latitude apart give a ≈ 1.745e-5 rad, so s ≈ 1.745e-5 × 6378137 ≈ 111 m.
     */
    public static double distanceMeters(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = lat1 * Math.PI / 180;
        double radLat2 = lat2 * Math.PI / 180;
        double a = radLat1 - radLat2;
        double b = (lng1 - lng2) * Math.PI / 180;

        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1)
                * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * 6378137;

        return s;
    }

    @OnActivityResult(1)
    void onLocationPickerResult(int resultCode, Intent data) {
        // signFragment is set only in onRemoteSignResult, so results for request code 1 are
        // dropped until a remote-sign fragment has been shown; the result code is passed through
        // unchecked.
        if (data != null && signFragment != null)
            signFragment.onPhotoPicked(resultCode, data);
    }

    /**
     * 签到结果
     *
     */
    private void onSignResult(BaseVo result) {
        // Button and throttle are reset for any response, success or not, so the next attempt
        // waits 30 seconds from here.
        signButton.setClickable(true);
        lastSignTime = System.currentTimeMillis();

        // Only errorCode 0 counts as success; a null body counts as failure.
        if (result != null && result.getErrorCode() == 0) {
            //【签到成功刷新界面】
            UiHelper.getInstance().showToast(this, "签到成功", false);
            loadSignRecords();
        } else {
            UiHelper.getInstance().showToast(this, "签到失败,请重试!", false);
        }

    }

    /**
     * 加载签到页参数结果
     *
     * @param result 结果数据
     */
    private void onSignDisplayLoaded(SignDisplayVo result) {
        // A null result leaves the target null, so signIn keeps refusing.
        if (result == null) {
            ToastUtils.showShort("暂无签到信息");
            return;
        }

        targetLatitude = result.getLat();
        targetLongitude = result.getLng();
        radius = result.getRadius();
        // On the first load distance is still null, since computing it needs the target set just
        // above. The distance text first changes on the next location fix.
        updateDistance(distance, radius);

        String noSignTip = result.getNoSignTip();//今日未签到
        if (!TextUtils.isEmpty(noSignTip)) {
            noSignText.setText(noSignTip);
        } else {
            noSignText.setVisibility(View.GONE);
        }

        String giftTip = result.getGiftTip();//有礼提示
        if (!TextUtils.isEmpty(giftTip)) {
            topHintText.setText(giftTip);
        } else {
            topHintText.setVisibility(View.GONE);
        }

        // topView is added only when at least one tip is non-empty; a tip view with no text is
        // hidden, so the header shows just the tips that exist.
        if (!TextUtils.isEmpty(giftTip) || !TextUtils.isEmpty(noSignTip))
            listView.addHeaderView(topView);

        Integer signCount = result.getSerialSignCount();
        if (signCount != null)
            setSerialSignText(signCount + "");

    }

    /**
     * 签到记录加载结果
     *
     * @param result 结果数据
     */
    private void onSignRecordsLoaded(UserSignPageVo result) {
        // Records are replaced only on errorCode 0 with a non-null list; otherwise the current
        // list stays.
        if (result == null || result.getErrorCode() != 0)
            return;

        ArrayList<UserSignVo> list = (ArrayList<UserSignVo>) result.getList();
        if (null != list)
            recordAdapter.setSigns(list);

    }

    public void setSerialSignText(String text) {
        continuousText.setText(text + "");
    }

    /**
     * [监听sign页面listview滚动]
     *
     */
    public class SignScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // 向上翻
            if (firstVisibleItem > lastFirstVisibleItem) {

                // 隐藏底部签到栏
                if (!bottomHidden) {
                    // The fade runs only on the first step toward later items; the bar is set GONE
                    // on every step, the first included.
                    fadeOut(bottomSignLayout, 2000);
                    bottomHidden = true;
                }

                bottomShown = false;
                bottomSignLayout.setVisibility(View.GONE);

            } else if (firstVisibleItem < lastFirstVisibleItem) {
                // 向下翻

                // 显示底部签到栏
                if (!bottomShown) {
                    // Mirrors the branch above: fade-in on the first step back toward earlier
                    // items, VISIBLE on every step. Equal positions change nothing.
                    fadeIn(bottomSignLayout, 2000);
                    bottomShown = true;
                }

                bottomHidden = false;
                bottomSignLayout.setVisibility(View.VISIBLE);

            }

            // Updated on every callback, so direction is judged only against the previous call.
            lastFirstVisibleItem = firstVisibleItem;
        }

    }

    /**
     * 要求实现定位监听接口
     *
     */
    public class SignLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // All three fields are written on every fix, even before the target is known; distance
            // waits until the display response has supplied the target.
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            address = bdLocation.getAddrStr();

            if (targetLatitude != null && targetLongitude != null) {
                distance = distanceMeters(
                        longitude,
                        latitude,
                        targetLongitude,
                        targetLatitude);

                // radius comes from the same display response as the target, so it is set whenever
                // this branch runs.
                updateDistance(distance, radius);
            }

        }
    }

}
