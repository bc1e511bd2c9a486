/*
 * Plays a training video from the videoPath extra in a VideoView and shows the training's name and
 * HTML notes, fetched for trainId on a background thread and bound on the main thread. The
 * playback position is kept in savedPosition across onStop and onResume, player errors and network
 * changes, and reloadVideo restarts playback from it. Vertical drags along the right or left edge
 * change music volume or window brightness, and rotation resizes the video container. Tapping the
 * exam row opens the exam screen for a result; a qualifying result restarts the video from zero
 * and fetches the training again. initViews, run after view injection, creates the player state
 * that the lifecycle and listener methods rely on.
 */
package com.cytedex.workit.activity.other;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.hjhrq1991.library.tbs.BridgeWebViewClientListener;
import com.tencent.smtt.sdk.WebView;
import com.cytedex.rest.api.TrainApi;
import com.cytedex.rest.domain.request.TrainIdRequest;
import com.cytedex.rest.domain.vo.TrainVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.train.TrainTestQuestionActivity_;
import com.cytedex.workit.receiver.ScreenStateMonitor;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ConnectivityUtils;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.MyMediaController;
import com.cytedex.workit.utils.ScreenUtils;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.Extra;

import java.util.HashMap;
import java.util.Timer;

@SuppressWarnings("deprecation")
@EActivity(R.layout.activity_videoplay)
public class VideoPlayActivity extends Activity implements MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
		View.OnTouchListener,BridgeWebViewClientListener {

	private static final String HTTP_SCHEME = "http";
	private static final String VIDEO_SAMPLE_KEY = "video_sample";
	int bufferedPosition = -1;
	/**
	 * Resume point in milliseconds: written by onStop, onError and handleNetworkInterruption,
	 * cleared by setupPlayer and resetVideo, and used by onResume and reloadVideo to seek after
	 * starting.
	 */
	int savedPosition;
	/**
	 * Cached connectivity, refreshed in onResume; a value of 0 makes onError skip the reload and
	 * makes onResume pause http videos with a toast.
	 */
	int networkType = 0;
	private final int examRequestCode = 10000;
	private boolean playbackCompleted;
	// 缓冲加载视频需要的时间
	int reconnectDelayMs = 2500;
	/**
	 * Lower bound applied in onError; at 0, a negative position reported by the player becomes 0
	 * before reloading.
	 */
	int minResumePosition = 0;
	/**
	 * Parsed into videoUri by setupPlayer during initViews.
	 */
	@Extra
	String videoPath = "";
	private MyMediaController mediaController;
	VideoView videoView;
	ProgressHud progressHud;
	/**
	 * Created on the main thread while the activity is constructed, so runnables posted to it,
	 * such as loadingTask, run on the main thread.
	 */
	final Handler handler = new Handler();
	Integer defaultNetworkType = 0;
	// 播放缓冲条
	boolean loading = true;
	// 默认播放显示控制面板的时间
	Integer controllerTimeout = 8000;
	// 准备完成后延迟执行的任务
	Runnable loadingTask = new PlayProgressRunnable(this);

	/**
	 * Sent as the id in the TrainIdRequest built by requestTrainDetail.
	 */
	@Extra
	Long trainId;

	private AudioManager audioManager;
	private BroadcastReceiver connectivityReceiver;
	private Timer progressTimer;
	private GestureDetector gestureDetector;

	private Uri videoUri;
	private View videoContainer;

	/**
	 * Null until bindTrain receives a non-null result; startExam does nothing while it is null.
	 */
	private TrainVo train;

	// Set only when BufferingListener paused playback itself.
	private boolean pausedForBuffering;

	@ViewById(R.id.trainNameTextView)
	public LthjTextView trainNameTextView;

	@ViewById(R.id.trainDespWebView)
	public TbsBridgeWebView trainDescWebView;

	@ViewById(R.id.startTrainTextView)
	public LthjTextView startTrainTextView;

	@ViewById(R.id.startExamLabLin)
	public LinearLayout startExamLayout;

	@Override
	public void onBackPressed() {
		// In landscape, Back only returns to portrait; a further press in portrait finishes the
		// activity.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}else{
			finish();
		}
	}
	/** 视频播放完后标记播放完成并高亮考试按钮
	 *
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		playbackCompleted = true;
		startTrainTextView.setBackgroundResource(R.drawable.light_shape);
		videoView.resume();
	}
	/**
	 * 屏幕方向变化时调整播放区域大小
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rotation can arrive before initViews has created the player, in which case there is
		// nothing to resize.
		if(videoView==null){
			return;
		}
		// 检查屏幕的方向
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			//当前为横屏，禁止出现状态栏
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().getDecorView().invalidate();
			// Despite the local names, the container's height becomes ScreenUtils.getScreenHeight
			// and its width getScreenWidth, so in landscape it fills the screen.
			float height = ScreenUtils.getScreenWidth(this);
			float width = ScreenUtils.getScreenHeight(this);
			videoContainer.getLayoutParams().height = (int) width;
			videoContainer.getLayoutParams().width = (int) height;
		}else{
			//当前为竖屏
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			// Clears only the fullscreen bit so the status bar returns, leaving the other window
			// flags as they were.
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			float height = ScreenUtils.getScreenWidth(this);
			// Portrait keeps the full screen width and a fixed height of 200 dp, converted to
			// pixels.
			float width = ScreenUtils.dip2px(this,200);
			videoContainer.getLayoutParams().height = (int) width;
			videoContainer.getLayoutParams().width = (int) height;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("video onDestroy",savedPosition+"");
		// Cancelling stops any PlayEndTimerTask still firing every second after the activity is
		// gone.
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}
		// 恢复默认屏幕亮度
		Window localWindow = getWindow();
		WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
		// -1 removes the window's brightness override, so the system level applies again after
		// gesture changes.
		localLayoutParams.screenBrightness = -1;
		localWindow.setAttributes(localLayoutParams);
		unregisterNetworkReceiver();

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Reloads only when onResume last saw a connection; either way it returns true, so the
		// player treats the error as handled and does not go on to call onCompletion.
		if (networkType != 0) {
			int k = mp.getCurrentPosition();
			savedPosition = (k < minResumePosition ? minResumePosition: k);
			reloadVideo();
		}
		return true;
	}

	@Override
    public void onPause() {
        if (videoView != null) {
            videoView.pause();
        }
        // Cleared so that a buffering update arriving after this pause cannot restart playback
        // that onPause stopped.
        pausedForBuffering = false;
        super.onPause();
    }
	/**
	 * 准备完成后关闭加载框
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		// Attached on every prepare, so the listener sits on the MediaPlayer that is actually
		// playing, including after reloadVideo.
		mp.setOnBufferingUpdateListener(new BufferingListener(this));

		if (progressHud != null && progressHud.isShowing())
			progressHud.dismiss();
		loading = false;
		// loadingTask runs 5 s after the player is ready, on the main thread through handler.
		handler.postDelayed(loadingTask, 5000L);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshed here, before deciding whether a network video can resume.
		networkType = ConnectivityUtils.getNetworkType(this);
		Log.i("video onresume",savedPosition+"");
		// Nothing to resume until setupPlayer has parsed the video path.
		if (videoUri == null) {
			return;
		}
		// The scheme must equal "http" ignoring case; https and local videos take the seek branch
		// even without a connection.
		if (HTTP_SCHEME.equalsIgnoreCase(videoUri.getScheme())
				&& networkType == 0) {
			Toast.makeText(this,getResources().getString(R.string.network_error),Toast.LENGTH_LONG).show();
			videoView.pause();
		}else if (savedPosition > 0) {
			// 显示加载框
			progressHud.show();
			// Start first, then seek to the saved point; a savedPosition of 0 skips this branch
			// entirely.
			videoView.start();
			videoView.seekTo(savedPosition);
			bufferedPosition = -1;
		}

	}

    @Override
    protected void onStop() {
		Log.i("video onStop",savedPosition+"---"+bufferedPosition);
        // After stopPlayback only savedPosition keeps the position, so onStop saves it first.
        int currentPosition = videoView.getCurrentPosition();
        // Keeps the older value when the view reports 0, so a repeated stop does not overwrite a
        // real position.
        if (currentPosition > 0) {
            savedPosition = currentPosition;
        }
        // stopPlayback releases the player, so onResume must start again and seek to
        // savedPosition.
        if (videoView.isPlaying() || videoView.canPause()) {
            videoView.stopPlayback();
        }
		Log.i("video onStop1",savedPosition+"---"+bufferedPosition);
        bufferedPosition = 0;
        super.onStop();
		Log.i("video onStop2",savedPosition+"");
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Whatever the detector consumes, starting with onDown returning true, keeps the rest of
		// the gesture coming to this view.
		return gestureDetector.onTouchEvent(event);
	}

	// 手势事件
	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {

		@Override
		public boolean onDown(MotionEvent event) {

			// Returning true on the down event is what lets the detector see the following moves
			// and call onScroll.
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent event) {
			return true;
		}


		public boolean onDoubleTap(MotionEvent event) {

			return true;
		}

		@Override
		public boolean onScroll(MotionEvent paramMotionEvent1,
				MotionEvent paramMotionEvent2, float paramFloat1,
				float paramFloat2) {
            float mOldX = paramMotionEvent1.getX();

			// Only the drag's start point counts: on a 1080 px wide screen, x above 972 adjusts
			// volume and x below 108 adjusts brightness; the middle does nothing.
			if (mOldX > ScreenUtils.getScreenWidth(VideoPlayActivity.this) * 9.0 / 10) {// 右边滑动
			adjustVolume(paramFloat2);
			} else if (mOldX < ScreenUtils.getScreenWidth(VideoPlayActivity.this) / 10.0) {// 左边滑动
			adjustBrightness(paramFloat2);
		}
		return true;
	}

		@Override
		public void onLongPress(MotionEvent event) {

		}

		@Override
		public boolean onFling(MotionEvent paramMotionEvent1,
				MotionEvent paramMotionEvent2, float paramFloat1,
				float paramFloat2) {
			return true;
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}

	};

	private void refreshTrain(){
		requestTrainDetail();
	}

	private void registerNetworkReceiver() {
		if (connectivityReceiver == null) {
			connectivityReceiver = new NetworkChangeReceiver(this);
		}
		registerReceiver(connectivityReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
	}

	final void reloadVideo() {
		if(ConnectivityUtils.getNetworkType(this) == ConnectivityUtils.NETWORK_NONE)
			return;
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}
		videoView.setVideoURI(videoUri);
		videoView.start();
		videoView.seekTo(savedPosition);
		bufferedPosition = -1;
	}

	//手指拖动屏幕音量控制
	private void adjustVolume(float distanceY) {
		int originVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Only the sign of distanceY matters: a positive value gives a step of -1, anything else
		// +1.
		if (distanceY > 0) {
			distanceY = -1;
		} else {
			distanceY = 1;
		}
		// Each onScroll call moves by a tenth of the maximum, truncated after adding: with max 15
		// and volume 7, one step up gives (int)8.5 = 8 and one step down (int)5.5 = 5.
		double d = 1.0;
		d *= distanceY;
		d *= 0.1;
		d *= maxVolume;
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (d + originVolume), 0);
    }

	//手指拖动屏幕亮度值控制
	private void adjustBrightness(float distanceY) {
		Window localWindow = getWindow();
		WindowManager.LayoutParams localLayoutParams = localWindow
				.getAttributes();

		float direction;
		if (distanceY > 0) {
			direction = -1;
		} else {
			direction = 1;
		}
		// Steps by 20/255 per scroll event and stays within 0.1 to 1.0; while the window still
		// holds -1 (no override), the first step gives about -0.92 and is clamped to 0.1.
		localLayoutParams.screenBrightness += direction * 20 / 255.0F;
		if (localLayoutParams.screenBrightness >= 1.0f) {
			localLayoutParams.screenBrightness = 1.0F;
		} else if (localLayoutParams.screenBrightness <= 0.1f) {
			localLayoutParams.screenBrightness = 0.1F;
		}
		localWindow.setAttributes(localLayoutParams);
        try {
            // Also writes the level to the system setting on a 0 to 255 scale, so 0.1 is stored as
            // 25.
            Settings.System.putInt(getContentResolver(), "screen_brightness",
                (int) (localLayoutParams.screenBrightness * 255));
        } catch (SecurityException e) {
            // 没有修改系统设置的权限时只调整当前窗口亮度
        }
    }


	private void setupPlayer(String vedioPath) {
		videoContainer = findViewById(R.id.rl_vv);
		videoView = (VideoView) findViewById(R.id.vv);
		// Kept so onResume can check the scheme and reloadVideo can reopen the same source.
		videoUri = Uri.parse(vedioPath);
		videoView.setVideoPath(videoUri.toString());
		videoView.requestFocus();
		mediaController = new MyMediaController(this);

		videoView.setMediaController(mediaController);
		bufferedPosition = -1;
		savedPosition = 0;

		// This activity handles prepare, error and completion; touches on the container go to the
		// gesture detector.
		videoView.setOnPreparedListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnCompletionListener(this);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		gestureDetector = new GestureDetector(this, gestureListener);
		videoContainer.setOnTouchListener(this);
		registerNetworkReceiver();

		videoView.start();
	}

	public static Bitmap extractFrame(String videoPath) throws Throwable {
		// 定义好帧抓取器对象
		MediaMetadataRetriever midea = null;
		try {
			midea = new MediaMetadataRetriever();
			// The overload taking a header map exists from API 14; an empty map sends no extra
			// headers.
			if(Build.VERSION.SDK_INT >= 14) {
				midea.setDataSource(videoPath, new HashMap<String, String>());
			} else {
				midea.setDataSource(videoPath);
			}
			// 获取缩略图并返回
			return midea.getFrameAtTime();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is rethrown as a plain Throwable carrying the original message; the
			// finally block still releases the retriever on both paths.
			throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.getMessage());
		} finally {
			if(midea != null) {
				midea.release();
			}
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {

	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// false lets the web view load every link itself.
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {

	}

	@AfterViews
	void initViews() {
		if (Build.VERSION.SDK_INT >= 11) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		trainDescWebView.getSettings().setDefaultFontSize(15);
		progressHud = UiHelper.getInstance().createLoadingHud(this, "请稍后...");
		// Order matters: setupPlayer creates videoView and videoUri, which the listeners
		// registered below and the lifecycle methods use.
		setupPlayer(videoPath);
		refreshTrain();
		initListeners();
	}

	public void resetVideo(){
		playbackCompleted = false;
		startTrainTextView.setBackgroundResource(R.drawable.register_shape);
		// Zero makes reloadVideo seek to the start; without a network, reloadVideo returns early,
		// so the flags are reset but nothing is reloaded.
		savedPosition = 0;
		reloadVideo();
	}

	public void initListeners() {
		//监听是否锁屏
		new ScreenStateMonitor(this)
				.start(new ScreenStateListener(this));
		//监听电话，是否挂机
		TelephonyManager telePhonyManager = (TelephonyManager)this.getSystemService(TELEPHONY_SERVICE);
		//监听来电
		if (telePhonyManager != null) {
			// If registering the call-state listener throws, playback simply keeps running during
			// calls.
			try {
				telePhonyManager.listen(new PhoneCallListener(),
						PhoneStateListener.LISTEN_CALL_STATE);
			} catch (Exception e2) {
				// 无法监听来电时忽略
			}
		}
	}
	@Click(R.id.startExamLabLin)
	public void startExam(){
		// Clicks made before bindTrain has stored a training are ignored.
		if (train == null) {
			return;
		}
		// The request code routes the exam's result to onExamResult.
		TrainTestQuestionActivity_.intentBuilder(this).examUrl(train.getExamUrl()).startForResult(examRequestCode);
	}

	@UiThread
	public void bindTrain(TrainVo trainVo){
		// A null response leaves both the screen and train as they were.
		if (trainVo != null){
			train = trainVo;
			trainNameTextView.setText(trainVo.getName());
			trainDescWebView.loadDataWithBaseURL(null,trainVo.getNote(),"text/html","utf-8",null);
			String examUrl = trainVo.getExamUrl();
			// With no exam URL, both the exam row and its label are hidden.
			if(examUrl == null || examUrl.length() ==0 || "".equals(examUrl)){
				startExamLayout.setVisibility(View.GONE);
				startTrainTextView.setVisibility(View.GONE);
			}else{
				// A score of -1 shows the start label; any other score appears in the retake
				// label, so 80 gives 上次考试80分，重新考试.
				startTrainTextView.setText(trainVo.getScore().intValue() == -1
						? "开始考试":("上次考试"+trainVo.getScore()+"分，重新考试"));
			}
		}
	}

	@Background
	void requestTrainDetail(){
		// Runs off the main thread because of the service call; bindTrain then moves the result to
		// the UI thread.
		TrainIdRequest trainIdRequest = new TrainIdRequest();
		trainIdRequest.setId(trainId);
		trainIdRequest.setWorker(AppConfig.getUserId());
		bindTrain(RpcServiceFactory.createService(TrainApi.class).findById(trainIdRequest));
	}

	@OnActivityResult(examRequestCode)
	void onExamResult(int resultCode, @OnActivityResult.Extra("isUpdate") boolean isUpdate){
		// Needs both the isUpdate extra and a result code equal to AppConfig.MAX_LEVEL; then the
		// video restarts from zero and the training details are fetched again.
		if (isUpdate && resultCode == AppConfig.MAX_LEVEL){
			resetVideo();
			requestTrainDetail();
		}
	}

	class PhoneCallListener extends PhoneStateListener{

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			// Only ringing pauses; returning to idle does not resume, so the viewer must restart
			// playback.
			switch (state) {
				case TelephonyManager.CALL_STATE_IDLE:
					break;
				case TelephonyManager.CALL_STATE_RINGING:
					videoView.pause();
					break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	}

	public void handleNetworkInterruption(){
		// Estimates the buffered end in milliseconds: 40 percent of a 300000 ms video gives
		// 120000.
		bufferedPosition = videoView.getBufferPercentage() * videoView.getDuration() / 100;

		int currentPosition = videoView.getCurrentPosition();
		if (currentPosition > 0) {
			savedPosition = currentPosition;
		}
		System.out.println("=======网络播放时网络中断的操作===" + savedPosition);
		// Offline: run PlayEndTimerTask now and then every second; online: reload at
		// savedPosition.
		if (networkType == ConnectivityUtils.NETWORK_NONE) {
			// Cancelled timers are nulled wherever they are cancelled, because a cancelled Timer
			// cannot take new tasks; only a live one is reused here.
			if (progressTimer == null)
				progressTimer = new Timer();
			progressTimer.schedule(new PlayEndTimerTask(this), 0L, 1000L);
		} else {
			reloadVideo();
		}
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return false;
	}

	class BufferingListener implements MediaPlayer.OnBufferingUpdateListener{

		VideoPlayActivity activity;

		BufferingListener(VideoPlayActivity activity) {
			this.activity = activity;
		}

		public void onBufferingUpdate(MediaPlayer paramMediaPlayer, int percent) {
			Log.i("vv",((percent + 0.0) / 100 * paramMediaPlayer.getDuration() / 1000 / 60 / 1000) + "");

		// Fully buffered: the seek bar's range and position are synced to the video.
		if (percent >= 100) {
			int videoDuration = videoView.getDuration();
			int currentPosition = videoView.getCurrentPosition();
			mediaController.seekBar.setMax(videoDuration);
			mediaController.seekBar.setProgress(currentPosition);
		} else {
			// The callback's percent is replaced by the view's own buffer percentage.
			percent = videoView.getBufferPercentage();

			int videoDuration = videoView.getDuration();
			// For example, 30 percent of a 200000 ms video marks 60000 as the secondary progress.
			int bufferPosition = percent * videoDuration / 100;
			mediaController.seekBar.setSecondaryProgress(bufferPosition);

			int currentPosition = videoView.getCurrentPosition();
			// Playback has run past the buffered data: pause and show the loading box, setting the
			// flag only when this pause stopped real playback.
			if (currentPosition > bufferPosition) {
				if (videoView.isPlaying()) {
					videoView.pause();
					pausedForBuffering = true;
				}
				progressHud.show();
			} else {
				// Restarts only playback that the buffer check itself paused; a user's pause stays
				// in place.
				if (pausedForBuffering) {
					pausedForBuffering = false;
					videoView.start();
				}
				progressHud.dismiss();
			}
		}
	}

	}


	/**
	 * May be called off the main thread; the update is handed to the UI thread through
	 * NetworkTypeRunnable.
	 */
	public void onNetworkStateChanged(int networkType){
		// 使用activity的ui线程更新控件
		runOnUiThread(new NetworkTypeRunnable(this,networkType));

	}



	private void unregisterNetworkReceiver(){
		// Skipped when the receiver was never created, since unregistering a receiver that was
		// never registered throws.
		if (connectivityReceiver != null)
			unregisterReceiver(connectivityReceiver);
	}

}
