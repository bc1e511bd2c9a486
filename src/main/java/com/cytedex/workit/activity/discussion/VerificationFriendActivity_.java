/*
 * Extends FriendVerificationActivity with Intent-extra loading, view binding and thread dispatch.
 * The sendId extra is read into friendId before the base onCreate, and again whenever setIntent is
 * called. Setting the verificationfriend layout fires onViewChanged, which binds the message input
 * and submit button, attaches the submit listener and calls initView. sendFriendRequest2 runs the
 * base method on BackgroundExecutor and onFriendRequestResult is reposted to the UI thread.
 * VerificationFriendActivityBuilder carries the sendId into the launching Intent.
 */
package com.cytedex.workit.activity.discussion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VerificationFriendActivity_
  extends FriendVerificationActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Matches the literal read by loadSendId and written by withSendId.
   */
  public final static String SEND_ID_KEY = "sendId";
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  /**
   * The extra is read with getSerializable and cast to Long, so the launcher must store a Long, as
   * withSendId does; any other type throws ClassCastException here. Without extras or the key,
   * friendId keeps its current value.
   */
  private void loadSendId() {
    final Bundle extras = getIntent().getExtras();
    if (extras!= null) {
      if (extras.containsKey("sendId")) {
        this.friendId = ((Long) extras.getSerializable("sendId"));
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs viewHelper for setup and the base onCreate. The previous notifier is restored right
    // after.
    final OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(viewHelper);
    // Runs before super.onCreate so friendId is already loaded when the base class sets up.
    setupViewHelper(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(injector);
    // Setting the layout triggers onViewChanged, so views are bound and initView runs after the
    // base onCreate.
    setContentView(R.layout.verificationfriend);
  }

  /**
   * Every setContentView overload notifies after setting content, so a later call rebinds views
   * and reruns initView.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewHelper.notifyViewChanged(this);
  }

  /**
   * A replacement Intent updates friendId only if it carries sendId.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    loadSendId();
  }

  /**
   * Returns null for ids absent from the current content.
   */
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged(this);
  }

  /**
   * Registers on the notifier onCreate has just installed and loads friendId early.
   */
  private void setupViewHelper(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadSendId();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.notifyViewChanged(this);
  }

  /**
   * Builder for launching from a Context. Add the id with withSendId before starting.
   */
  public static VerificationFriendActivity_ .VerificationFriendActivityBuilder createBuilder(Context context) {
    return new VerificationFriendActivity_ .VerificationFriendActivityBuilder(context);
  }

  /**
   * The fragment must be attached, since its host activity becomes the builder's context.
   */
  public static VerificationFriendActivity_ .VerificationFriendActivityBuilder createBuilder(Fragment fragment) {
    return new VerificationFriendActivity_ .VerificationFriendActivityBuilder(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // messageInput stays null if the layout lacks its id. The submit button gets its listener only
    // when found.
    this.messageInput = ((LthjEditText) hasViews.internalFindViewById(R.id.verificationfriend_ed));
    this.submitButton = ((HuaWenZhongSongTextView) hasViews.internalFindViewById(R.id.verificationfriend_submit));
    if (this.submitButton!= null) {
      this.submitButton.setOnClickListener(new VerificationFriendClickListener(this));
    }
    // initView runs after both fields are assigned.
    initView();
  }

  /**
   * May be called from any thread. The base handler runs on the UI thread with the same BaseVo.
   */
  @Override
  void onFriendRequestResult(final BaseVo baseVo) {
    {
      Runnable runnable = new Runnable() {


        @Override
        public void run() {
          VerificationFriendActivity_.super.onFriendRequestResult(baseVo);
        }

      }
      ;
      UiThreadExecutor.runTask("", runnable, 0L);
    }
  }

  /**
   * Returns at once. The base send runs on BackgroundExecutor with the message captured for the
   * task.
   */
  @Override
  void sendFriendRequest2(final String message) {
    {
      BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0L, "") {


        @Override
        public void execute() {
          try {
            VerificationFriendActivity_.super.sendFriendRequest2(message);
          } catch (final Throwable e) {
            // A failure in the send is forwarded to the default uncaught-exception handler.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }

      }
      ;
      BackgroundExecutor.execute(task);
    }
  }

  // Entry points for the named runnables and tasks to reach the base class implementations.
  static void accessSuperSendFriendRequest2(VerificationFriendActivity_ activity, String message) {
    activity.callSuperSendFriendRequest2(message);
  }

  static void accessSuperOnFriendRequestResult(VerificationFriendActivity_ activity, BaseVo baseVo) {
    activity.callSuperOnFriendRequestResult(baseVo);
  }

  /**
   * Private wrappers hold the super calls that the static access methods cannot make.
   */
  private void callSuperSendFriendRequest2(String message) {
    super.sendFriendRequest2(message);
  }

  private void callSuperOnFriendRequestResult(BaseVo baseVo) {
    super.onFriendRequestResult(baseVo);
  }

  public static class VerificationFriendActivityBuilder
    extends ActivityIntentBuilder<VerificationFriendActivity_ .VerificationFriendActivityBuilder>
  {

    private Fragment fragment;

    public VerificationFriendActivityBuilder(Context context) {
      super(context, VerificationFriendActivity_.class);
    }

    /**
     * With a fragment, the fragment starts the activity and receives the result. With an Activity
     * context, ActivityCompat starts it with lastOptions. Any other Context only starts it, so
     * requestCode is unused and no result returns.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Keeps the fragment so startForResult can start the activity through it.
     */
    public VerificationFriendActivityBuilder(Fragment fragment) {
      super(fragment.getActivity(), VerificationFriendActivity_.class);
      this.fragment = fragment;
    }

    /**
     * Long is Serializable, so the id travels in the Intent and matches loadSendId's cast. A null
     * id still leaves the key present, which makes friendId null.
     */
    public VerificationFriendActivity_ .VerificationFriendActivityBuilder withSendId(Long sendId) {
      return super.extra("sendId", sendId);
    }

  }

}
