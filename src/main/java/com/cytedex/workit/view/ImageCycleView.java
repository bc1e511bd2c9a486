/*
 * A banner carousel: a ChildViewPager of ImageViews above a row of dot indicators, with page
 * binding and taps forwarded to an ImageCycleListener. setupPager must run after the two-argument
 * constructor has inflated the layout. It builds one dot per page and installs an adapter that
 * reuses page views and asks the listener to fill each one. Selecting a page moves the focused
 * dot, and when source is "WelcomeActivity" the welcome button shows only on the last page. Each
 * return of the pager to idle schedules autoPlayRunnable through the Handler 3 seconds later.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.workit.R;

import java.util.ArrayList;

/**
 * 图片轮换自定义控件
 * 
 *
 */
public class ImageCycleView extends LinearLayout implements ChildViewPager.OnSingleTouchListener {

	private Context context;
	
	ChildViewPager   viewPager = null;
	
	private ViewGroup dotContainer;
	
	private ImageView dotView = null;
	
	ImageView[] dots = null;
	
	/**
	 * Updated together with currentPage on each selection, and it stays 0 until a page is
	 * selected.
	 */
	int currentIndex = 0;
	
	private float density;//屏幕密度
	
	/**
	 * Boxed so that "no page selected yet" can be told apart from page 0.
	 */
	private Integer currentPage;
	
	/**
	 * 上下文内容
	 * 
	 * @param context
	 */
	public ImageCycleView(Context context) {
		// Only the two-argument constructor inflates the layout and sets the fields that
		// setupPager and the listeners use.
		super(context);
	}
	
	/**
	 * 触发自动切换到下一页
	 */
	private Handler handler = new Handler();
	private Runnable autoPlayRunnable = new AutoPageRunnable(this);

	/**
	 * Removing any pending callback first keeps at most one switch queued, so repeated idle states
	 * or startAutoPlay calls do not stack timers.
	 */
	final void scheduleNextSwitch() {
		// 结束上一次
		cancelAutoPlay();	
		// 开始播放下一次
		handler.postDelayed(autoPlayRunnable, 3000);
	}

	public void stopAutoPlay() {
		cancelAutoPlay();
	}

	public void startAutoPlay() {
		scheduleNextSwitch();
	}

	public void cancelAutoPlay() {
		handler.removeCallbacks(autoPlayRunnable); // stop previous callback
	}

	
	/**
	 * Rebuilds the dots from scratch, so calling it again with a new size replaces the old row,
	 * and a size of 0 gives no dots and an empty pager.
	 */
	public void setupPager(int pagerSize, ImageCycleListener listener, String source) {
		this.source = source;
		dotContainer.removeAllViews();
		dots = new ImageView[pagerSize];
		for (int i = 0; i < pagerSize; i++) {
			dotView = new ImageView(context);
			// Sizes are dp values rounded to pixels; for example, density 2.0 gives (int)16.5 = 16
			// px for the dot and (int)20.5 = 20 px for the padding, while leftMargin is a raw 10
			// px.
			int dotWidth = (int)(8 * density + 0.5f);
			int leftPadding = (int)(10 * density + 0.5f);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotWidth, dotWidth);
			layoutParams.leftMargin = 10;
			dotView.setLayoutParams(layoutParams);
			dotView.setPadding(leftPadding, leftPadding, leftPadding, leftPadding);
			dots[i] = dotView;
			if (i == 0) {
				dots[i].setBackgroundResource(R.drawable.banner_dian_focus);
			} else {
				dots[i].setBackgroundResource(R.drawable.banner_dian_blur);
			}
			dotContainer.addView(dots[i]);	// 加载小圆点
		}
		// The adapter constructor stores the listener on this view, and onSingleTouch reads it
		// from there, so taps depend on setupPager having run.
		pagerAdapter = new ImagePagerAdapter(context, pagerSize, listener);	// the adapter
		viewPager.setAdapter(pagerAdapter);
	}
	
	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		// The density is used in setupPager to turn the dp sizes of the dots into pixels.
		density = context.getResources().getDisplayMetrics().density;
		LayoutInflater.from(context).inflate(R.layout.ad_cycle_view, this);
		viewPager = (ChildViewPager) findViewById(R.id.adv_pager);
		welcomeButton = (Button) findViewById(R.id.welcome_vp_bt);
		welcomeButton.setOnClickListener(new StartCycleClickListener(this));
		viewPager.setOnSingleTouchListener(this);
		viewPager.setOnPageChangeListener(new PageChangeListener());
		viewPager.setOnTouchListener(new CycleTouchListener(this));
		dotContainer = (ViewGroup) findViewById(R.id.viewGroup);
	}

	private ImagePagerAdapter pagerAdapter;
	
	/**
	 * Pages removed in destroyItem are kept in recycledViews and taken back in instantiateItem, so
	 * a new ImageView is created only when that list is empty.
	 */
	class ImagePagerAdapter extends PagerAdapter {
		private ArrayList<ImageView> recycledViews; 
		private Context context;
		int count;
		final ImageCycleView cycleView = ImageCycleView.this;
		public ImagePagerAdapter(Context context, int count, ImageCycleListener listener) {
			this.context = context;
			this.count = count;
			ImageCycleView.this.listener = listener;
			recycledViews = new ArrayList<>();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = null;
			if (recycledViews.isEmpty()) {
				imageView = new ImageView(context);
				imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setTag(position);
			} else {
				imageView = recycledViews.remove(0);
			}
			
			// A new click listener on each bind carries the current position and replaces the one
			// from the view's previous page.
			imageView.setOnClickListener(new PageItemClickListener(this, position));
			imageView.setTag(position);
			container.addView(imageView);
			// The listener has to load content on every bind, because a reused view still shows
			// its previous page until then.
			listener.onPageBind(imageView, position);

			return imageView;
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are the ImageViews themselves, so an identity comparison is enough.
			return (view == object);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			ImageView view = (ImageView) object;
			container.removeView(view);
			recycledViews.add(view);
		}
	}

	private final class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
        public void onPageSelected(int index) {
			if ("WelcomeActivity".equals(source)) {
				// With 4 dots, for example, index 3 shows the button and indices 0 to 2 hide it.
				if (index == dots.length - 1) {
					welcomeButton.setVisibility(View.VISIBLE);
				} else {
					welcomeButton.setVisibility(View.GONE);
				}
			}
            currentIndex = index;
            currentPage = index;
            // Focuses the new dot and then blurs all the others; this relies on dots having an
            // entry for every index the adapter can report, which setupPager ensures by using the
            // same size for both.
            dots[currentIndex].setBackgroundResource(R.drawable.banner_dian_focus);
            for (int i = 0; i < dots.length; i++) {
                if (index != i) {
                    dots[i].setBackgroundResource(R.drawable.banner_dian_blur);
                }
            }
        }

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageScrollStateChanged(int index) {
			switch (index) {
			// Each return to idle, whether after a swipe or a programmatic page change, restarts
			// the 3-second wait.
			case ViewPager.SCROLL_STATE_IDLE:
				scheduleNextSwitch();
				break;
			default:
				break;
			}
			
		}
	}
	
	@Override
	public void onSingleTouch() {
		// currentPage is null until a page has been selected, and onPageClick then receives 0.
		listener.onPageClick(currentPage != null ? currentPage : 0);
	}
	
	/**
	 * onPageBind is called for every page instance, new or reused, and onPageClick receives the
	 * current page index when ChildViewPager reports a tap.
	 */
	public interface ImageCycleListener {
		public void onPageClick(Integer index);
		public void onPageBind(ImageView imageView, Integer index);
		public void start();
	}
	
	ImageCycleListener listener;
	private Button welcomeButton;
	private String source;
}
