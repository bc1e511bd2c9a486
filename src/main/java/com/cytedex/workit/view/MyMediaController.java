/*
 * Customises the platform MediaController by reaching into its private fields through reflection.
 * setAnchorView swaps in a progress bar from video_seekbar and removes some buttons. It also
 * inflates a separate overlay from video_button with back and fullscreen icons. show attaches that
 * overlay to the activity's content view and hide detaches it, so setAnchorView must run before
 * either of them. Only the Activity constructor sets the activity field that show and hide use.
 */
package com.cytedex.workit.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;

import com.cytedex.workit.R;

import java.lang.reflect.Field;

/**
 * 控制器
 *
 * @Function:定制视频播放器控制条
 */
public class MyMediaController extends MediaController {
	/**
	 * The progress bar that setAnchorView puts in place of the platform one; the video screen
	 * moves it while buffering.
	 */
	public SeekBar seekBar;

	/**
	 * The activity whose content root hosts buttonView; set only by the Activity constructor.
	 */
	Activity activity;

	/**
	 * The overlay is created in setAnchorView, added to the content root in show and removed in
	 * hide.
	 */
	private View buttonView;

	public MyMediaController(Activity context) {
		super(context);
		activity = context;
	}

	public MyMediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 隐藏进度条等window
	@Override
	public void hide() {
		// After the platform hides its window, the overlay is taken off the content root as well.
		super.hide();
		((ViewGroup) activity.findViewById(android.R.id.content)).removeView(buttonView);
	}

	@Override
	public void setAnchorView(View view) {
		super.setAnchorView(view);
		buttonView = LayoutInflater.from(getContext()).inflate(R.layout.video_button, null);
		try {
			SeekBar mProgress = (SeekBar) LayoutInflater.from(getContext()).inflate(R.layout.video_seekbar, null);
			seekBar = mProgress;
			// mRoot is read after super.setAnchorView, so the controller's own layout already
			// exists when it is searched.
			Field mRootField = MediaController.class.getDeclaredField("mRoot");
			mRootField.setAccessible(true);
			ViewGroup mRoot = (ViewGroup) mRootField.get(this);
			ViewGroup vg = findSeekBarContainer(mRoot);
			// If no SeekBar child is found, index 1 is used as the slot that gets replaced.
			int position = 1;
			for (int i = 0; i < vg.getChildCount(); i++) {
				if (vg.getChildAt(i) instanceof SeekBar) {
					position = i;
					break;
				}
			}
			// The new bar goes in at the same index. For example, in a row of [time, bar, time]
			// the bar stays between the two labels.
			vg.removeViewAt(position);
			LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// A weight of 1 lets the bar take the width left over by its siblings in the row.
			para.weight = 1;
			vg.addView(mProgress, position, para);
			// Writing the private mProgress field makes the platform's own progress updates drive
			// the replacement bar.
			Field mProgressField = MediaController.class.getDeclaredField("mProgress");
			mProgressField.setAccessible(true);
			mProgressField.set(this, mProgress);
			Field progressField = MediaController.class.getDeclaredField("mSeekListener");
			progressField.setAccessible(true);
			mProgress.setOnSeekBarChangeListener(new ProgressSeekListener(this));
			ImageView backView = (ImageView) buttonView.findViewById(R.id.title_iv);
			backView.setOnClickListener(new BackClickListener(this));
			// findButtonContainer follows first children only, and returns the parent of the first
			// ImageButton it meets on that path.
			ViewGroup vgButton = findButtonContainer(mRoot);
			for (int i = 0; i < vgButton.getChildCount(); i++) {
				if (vgButton.getChildAt(i) instanceof ImageButton && (i == 1 || i == 2))
					vgButton.removeViewAt(i);
			}
			//全屏播放
			ImageView fullscreen_imageview = (ImageView) buttonView.findViewById(R.id.fullscreen_imageview);
			// The listener receives the icon view as well as this controller.
			fullscreen_imageview.setOnClickListener(new FullscreenToggleListener(this,fullscreen_imageview));
		} catch (NoSuchFieldException e) {
			// A failure in any step is only printed, and the setup steps after it are skipped.
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void show(int timeout) {
		// The overlay is removed before it is re-added because adding a view that already has a
		// parent throws. Removing a view that is not a child does nothing.
		super.show(timeout);
		((ViewGroup) activity.findViewById(android.R.id.content)).removeView(buttonView);
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(buttonView);
	}


	/**
	 * Searches depth-first for a SeekBar and returns its parent. The break only ends the loop when
	 * the SeekBar is a direct child.
	 */
	private ViewGroup findSeekBarContainer(ViewGroup vg) {
		ViewGroup container = null;
		for (int i = 0; i < vg.getChildCount(); i++) {
			View view = vg.getChildAt(i);
			if (view instanceof SeekBar) {
				container = (ViewGroup) ((SeekBar) view).getParent();
				break;
			} else if (view instanceof ViewGroup)
				container = findSeekBarContainer((ViewGroup) view);
		}
		return container;
	}

	/**
	 * Returns null when the path of first children reaches an empty group or a view that is
	 * neither a group nor an ImageButton.
	 */
	private ViewGroup findButtonContainer(ViewGroup vg) {
		ViewGroup v = null;
		View view = vg.getChildAt(0);
		if (view instanceof ImageButton)
			v = (ViewGroup) ((ImageButton) view).getParent();
		else if (view instanceof ViewGroup)
			v = findButtonContainer((ViewGroup) view);
		return v;
	}

}
