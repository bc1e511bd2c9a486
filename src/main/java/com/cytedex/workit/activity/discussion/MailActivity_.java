/*
 * Extends MailActivity with view binding, Intent-extra loading and thread dispatch. onCreate reads
 * the discussionId extra before the base onCreate runs, then sets the mailactivity layout. Every
 * setContentView overload fires onViewChanged, which binds the list view, attaches the
 * finish-button listener and calls initView. completeRefresh, showCreateFailed and onFriendsLoaded
 * are reposted to the UI thread, while loadFriends and cacheFriends are handed to
 * BackgroundExecutor, so callers may invoke either group from any thread. MailActivityBuilder
 * builds the launching Intent and starts the activity from a Context or a Fragment.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;
import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;
import com.cytedex.workit.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class MailActivity_
  extends MailActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Holds the same key as the literal used by loadDiscussionId and withDiscussionId. Changing one
   * without the others breaks the hand-off.
   */
  public final static String DISCUSSION_ID_KEY = "discussionId";
  /**
   * Collects the view-change listeners registered during onCreate. notifyViewChanged on it is what
   * calls onViewChanged.
   */
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  /**
   * Overwrites discussionId only when the current Intent carries the key. With no extras or no
   * key, the previous value is kept, possibly null.
   */
  private void loadDiscussionId() {
    final Bundle extras = getIntent().getExtras();
    if (extras!= null) {
      if (extras.containsKey("discussionId")) {
        this.discussionId = extras.getString("discussionId");
      }
    }
  }

  /**
   * Runs the base completeRefresh through UiThreadExecutor with no delay, so a background caller
   * can end the refresh without touching views itself.
   */
  @Override
  void completeRefresh() {
    {
      Runnable runnable = new Runnable() {


        @Override
        public void run() {
          MailActivity_.super.completeRefresh();
        }

      }
      ;
      UiThreadExecutor.runTask("", runnable, 0L);
    }
  }

  /**
   * Same UI-thread hand-off as completeRefresh, here for create-failure feedback.
   * GroupCreateCallback calls it from its onError.
   */
  @Override
  void showCreateFailed() {
    {
      Runnable runnable = new Runnable() {


        @Override
        public void run() {
          MailActivity_.super.showCreateFailed();
        }

      }
      ;
      UiThreadExecutor.runTask("", runnable, 0L);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in viewHelper so that listeners registered during setup and the base onCreate attach
    // to this activity's notifier. The previous notifier is restored right after.
    final OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(viewHelper);
    // Must run before super.onCreate so the base class already sees discussionId from the Intent.
    setupViewHelper(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(injector);
    // The layout is set last. The setContentView override then triggers onViewChanged, so views
    // are bound and initView runs only after the base onCreate.
    setContentView(R.layout.mailactivity);
  }

  /**
   * Each setContentView overload notifies after the content is set. Replacing the content later
   * therefore rebinds every view and calls initView again.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewHelper.notifyViewChanged(this);
  }

  /**
   * Reloading here keeps discussionId in step when a new Intent replaces the old one. A new Intent
   * without the key leaves the old id in place.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    loadDiscussionId();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged(this);
  }

  /**
   * Lookup hook used by onViewChanged through HasViews. It returns null when the id is absent from
   * the current content.
   */
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.notifyViewChanged(this);
  }

  /**
   * Registers this activity on the current notifier, which onCreate has just set to viewHelper,
   * and loads the id early.
   */
  private void setupViewHelper(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadDiscussionId();
  }

  /**
   * Starts a builder that launches from the given Context. See startForResult for how an Activity
   * and a plain Context differ.
   */
  public static MailActivity_ .MailActivityBuilder createBuilder(Context context) {
    return new MailActivity_ .MailActivityBuilder(context);
  }

  /**
   * Fragment variant. The fragment's host activity becomes the context, so the fragment must be
   * attached when this is called.
   */
  public static MailActivity_ .MailActivityBuilder createBuilder(Fragment fragment) {
    return new MailActivity_ .MailActivityBuilder(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // memberListView stays null if the layout has no mailactivity_listview. The finish view is
    // likewise optional and gets its listener only when found.
    this.memberListView = ((PullToRefreshListView) hasViews.internalFindViewById(R.id.mailactivity_listview));
    View view_finsh = hasViews.internalFindViewById(R.id.mailactivity_finsh);
    if (view_finsh!= null) {
      view_finsh.setOnClickListener(new ConfirmClickListener(this));
    }
    // initView is called after the field above is assigned, so it can use memberListView.
    initView();
  }

  /**
   * Posted to the UI thread with no delay, so a loaded page may be passed in from a background
   * thread. The base handler receives the same page object.
   */
  @Override
  void onFriendsLoaded(final WorkerFriendSearchPageVo vo) {
    {
      Runnable runnable = new Runnable() {


        @Override
        public void run() {
          MailActivity_.super.onFriendsLoaded(vo);
        }

      }
      ;
      UiThreadExecutor.runTask("", runnable, 0L);
    }
  }

  /**
   * Runs the base loadFriends on BackgroundExecutor, so the caller returns at once. The page
   * number is captured for the task.
   */
  @Override
  void loadFriends(final Integer page) {
    {
      BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0L, "") {


        @Override
        public void execute() {
          try {
            MailActivity_.super.loadFriends(page);
          } catch (final Throwable e) {
            // A failure inside the task is forwarded to the default uncaught-exception handler
            // instead of vanishing on the executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }

      }
      ;
      BackgroundExecutor.execute(task);
    }
  }

  /**
   * Same background dispatch as loadFriends, here for caching the given friend list.
   */
  @Override
  void cacheFriends(final ArrayList<WorkerFriendSearchVo> originFriends) {
    {
      BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0L, "") {


        @Override
        public void execute() {
          try {
            MailActivity_.super.cacheFriends(originFriends);
          } catch (final Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }

      }
      ;
      BackgroundExecutor.execute(task);
    }
  }

  // Entry points for the named runnables and tasks to reach the base class implementations.
  static void accessSuperCompleteRefresh(MailActivity_ activity) {
    activity.callSuperCompleteRefresh();
  }

  static void accessSuperShowCreateFailed(MailActivity_ activity) {
    activity.callSuperShowCreateFailed();
  }

  static void accessSuperOnFriendsLoaded(MailActivity_ activity, WorkerFriendSearchPageVo vo) {
    activity.callSuperOnFriendsLoaded(vo);
  }

  static void accessSuperLoadFriends(MailActivity_ activity, Integer page) {
    activity.callSuperLoadFriends(page);
  }

  static void accessSuperCacheFriends(MailActivity_ activity, ArrayList<WorkerFriendSearchVo> originFriends) {
    activity.callSuperCacheFriends(originFriends);
  }

  /**
   * The super calls sit in private instance methods because the static access methods above cannot
   * use super themselves.
   */
  private void callSuperCompleteRefresh() {
    super.completeRefresh();
  }

  private void callSuperShowCreateFailed() {
    super.showCreateFailed();
  }

  private void callSuperOnFriendsLoaded(WorkerFriendSearchPageVo vo) {
    super.onFriendsLoaded(vo);
  }

  private void callSuperLoadFriends(Integer page) {
    super.loadFriends(page);
  }

  private void callSuperCacheFriends(ArrayList<WorkerFriendSearchVo> originFriends) {
    super.cacheFriends(originFriends);
  }

  /**
   * Intent builder for MailActivity_. Extras added through extra() end up in the Intent that
   * loadDiscussionId reads.
   */
  public static class MailActivityBuilder
    extends ActivityIntentBuilder<MailActivity_ .MailActivityBuilder>
  {

    /**
     * Set only by the Fragment constructor. When present, startForResult starts the activity
     * through this fragment.
     */
    private Fragment fragment;

    public MailActivityBuilder(Context context) {
      super(context, MailActivity_.class);
    }

    /**
     * Stores the id under the key loadDiscussionId looks for. A null id still leaves the key
     * present, so loadDiscussionId copies null into discussionId.
     */
    public MailActivity_ .MailActivityBuilder withDiscussionId(String discussionId) {
      return super.extra("discussionId", discussionId);
    }

    /**
     * There are three cases. With a fragment, the fragment starts the activity and receives
     * onActivityResult. With an Activity context, ActivityCompat passes lastOptions along. With
     * any other Context it is a plain start, so requestCode is dropped and no result comes back.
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

    public MailActivityBuilder(Fragment fragment) {
      super(fragment.getActivity(), MailActivity_.class);
      this.fragment = fragment;
    }

  }

}
