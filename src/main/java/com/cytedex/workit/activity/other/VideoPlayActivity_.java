/*
 * Video and training screen that adds view binding, extras, thread hops and result handling.
 * Before super.onCreate, it loads trainId and videoPath from the extras, and it reloads them on
 * each new intent. After the layout is set, onViewChanged binds four views, attaches the play
 * listener and calls initViews. bindTrain is posted to the UI thread through TrainInfoRunnable,
 * and requestTrainDetail runs on a background thread through VideoLoadTask. Both end in the parent
 * implementations through the super* methods. A result for request code 10000 is passed to
 * onExamResult along with the isUpdate flag.
 */
package com.cytedex.workit.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.cytedex.rest.domain.vo.TrainVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoPlayActivity_
  extends VideoPlayActivity
  implements HasViews, OnViewChangedListener
{

  public final static String EXTRA_VIDEO_URL = "videoUrl";
  public final static String EXTRA_ID = "id";
  /**
   * Read only from the returned result data; the builder has no setter for it.
   */
  public final static String EXTRA_IS_UPDATE = "isUpdate";
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private void refreshTrain() {
    Bundle _extras_ = getIntent().getExtras();
    if (_extras_!= null) {
      // The id arrives as a serializable Long; missing keys leave trainId and videoPath unchanged.
      if (_extras_.containsKey(EXTRA_ID)) {
        trainId = ((Long) _extras_.getSerializable(EXTRA_ID));
      }
      if (_extras_.containsKey(EXTRA_VIDEO_URL)) {
        videoPath = _extras_.getString(EXTRA_VIDEO_URL);
      }
    }
  }

  @Override
  public<T extends View> T internalFindViewById(int resId) {
    return super.findViewById(resId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes viewHelper the active notifier so the listener registers with it, then restores the
    // previous one after super.onCreate.
    final OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(viewHelper);
    initViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousValue);
    // This setContentView call triggers onViewChanged, so views are bound only after onCreate.
    setContentView(R.layout.activity_videoplay);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A replaced intent reloads the id and video URL.
    refreshTrain();
  }

  private void initViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    refreshTrain();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged(this);
  }

  public static VideoPlayActivityBuilder builder(Context context) {
    return new VideoPlayActivityBuilder(context);
  }

  public static VideoPlayActivityBuilder builder(Fragment fragment) {
    return new VideoPlayActivityBuilder(fragment);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    trainNameTextView = (((LthjTextView) finder.internalFindViewById(R.id.trainNameTextView)));
    trainDescWebView = (((TbsBridgeWebView) finder.internalFindViewById(R.id.trainDespWebView)));
    startTrainTextView = (((LthjTextView) finder.internalFindViewById(R.id.startTrainTextView)));
    startExamLayout = (((android.widget.LinearLayout) finder.internalFindViewById(R.id.startExamLabLin)));
    {
      TextView view = startTrainTextView;
      // The play listener is attached only if startTrainTextView was found.
      if (view!= null) {
        view.setOnClickListener(new PlayButtonClickListener(this));
      }
    }
    // Called only after all four views are bound.
    initViews();
  }

  @Override
  public void bindTrain(TrainVo trainVo) {
    // Can be called from any thread; the parent's bindTrain runs later on the UI thread through
    // TrainInfoRunnable.
    UiThreadExecutor.runTask("", new TrainInfoRunnable(this, trainVo), 0L);
  }

  @Override
  void requestTrainDetail() {
    // Returns at once; the parent's requestTrainDetail runs on a background thread through
    // VideoLoadTask.
    BackgroundExecutor.execute(new VideoLoadTask(this, "", 0L, ""));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 10000:
        // Missing result data or extras fall back to an empty bundle, so isUpdate reads as false
        // instead of failing.
        final Bundle extras = ((data!= null)&&(data.getExtras()!= null))
          ? data.getExtras()
          : new Bundle();
        final boolean isUpdate = extras.getBoolean(EXTRA_IS_UPDATE);
        // Receives the raw result code together with the flag, for example RESULT_OK and true.
        onExamResult(resultCode, isUpdate);
        break;
      default:
        // Results for any other request code are ignored here.
        break;
    }
  }

  // Runs the parent implementation; the override here only posts it to the UI thread.
  void superBindTrain(TrainVo trainVo) {
    super.bindTrain(trainVo);
  }

  // Runs the parent implementation; the override here only posts it to a background task.
  void superRequestTrainDetail() {
    super.requestTrainDetail();
  }

  public static class VideoPlayActivityBuilder
    extends ActivityIntentBuilder<VideoPlayActivityBuilder>
  {

    private Fragment fragment;

    public VideoPlayActivityBuilder(Context context) {
      super(context, VideoPlayActivity_.class);
    }

    public VideoPlayActivityBuilder(Fragment fragment) {
      super(fragment.getActivity(), VideoPlayActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A fragment starts the screen itself and receives the result.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          // An activity context passes the request code and the last options.
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          // Any other context starts the screen without a request code, so no result comes back.
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    public VideoPlayActivityBuilder setVideoUrl(String videoUrl) {
      return super.extra(EXTRA_VIDEO_URL, videoUrl);
    }

    public VideoPlayActivityBuilder setId(Long id) {
      // Stored as a serializable Long, matching the cast in refreshTrain.
      return super.extra(EXTRA_ID, id);
    }

  }

}
