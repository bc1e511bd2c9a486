/*
 * Picture screen with view binding, extra loading and a start builder. It reads the image message
 * content from the intent extras before super.onCreate and reloads it whenever the intent is
 * replaced. After the layout is set, onViewChanged binds the large image view and calls
 * hasPermissions. The builder puts the content under the same key, and it starts the screen from
 * an activity, a fragment or a plain context.
 */
package com.cytedex.workit.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import io.rong.imlib.model.MessageContent;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PicShowActivity_
  extends PicShowActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Same key that the builder's setMessageContent writes to.
   */
  public final static String EXTRA_MESSAGE_CONTENT = "messageContent";
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private void loadMessageContent() {
    Bundle _extras_ = getIntent().getExtras();
    // If the key is missing, message keeps its previous value.
    if ((_extras_ != null)&&_extras_.containsKey(EXTRA_MESSAGE_CONTENT)) {
      this.message = ((MessageContent) _extras_.getParcelable(EXTRA_MESSAGE_CONTENT));
    }
  }

  @Override
  public<T extends View> T internalFindViewById(int resId) {
    return super.findViewById(resId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this instance's notifier while the listener registers, then restores the previous
    // one after super.onCreate.
    final OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(viewHelper);
    initViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousValue);
    // Setting the layout here calls the overridden setContentView, which triggers onViewChanged.
    setContentView(R.layout.activity_pic_show);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A replaced intent reloads the message content from its extras.
    loadMessageContent();
  }

  private void initViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadMessageContent();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged(this);
  }

  public static PicShowActivityBuilder builder(Context context) {
    return new PicShowActivityBuilder(context);
  }

  public static PicShowActivityBuilder builder(Fragment fragment) {
    return new PicShowActivityBuilder(fragment);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    bigPicView = (((ImageView) finder.internalFindViewById(R.id.bigPicImageView)));
    // Runs after the image view is bound; each setContentView call binds it again and rechecks.
    hasPermissions();
  }

  public static class PicShowActivityBuilder
    extends ActivityIntentBuilder<PicShowActivityBuilder>
  {

    private Fragment fragment;

    public PicShowActivityBuilder(Context context) {
      super(context, PicShowActivity_.class);
    }

    public PicShowActivityBuilder(Fragment fragment) {
      super(fragment.getActivity(), PicShowActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A fragment starts the screen itself, so the result goes back to that fragment.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          // Started from an activity, it carries the request code and the builder's last options.
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          // Any other context starts the screen without a request code, so no result comes back.
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    public PicShowActivityBuilder setMessageContent(MessageContent messageContent) {
      return super.extra("messageContent", messageContent);
    }

  }

}
