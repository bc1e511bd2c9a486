/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself, plus an optional linked EditText, when a finger lifts inside that icon. The
 * constructors take the icon from a styled attribute and fall back to a bundled drawable, then
 * initView registers focus and text-change listeners. Focus changes toggle the icon both through
 * the listener callback and through the onFocusChanged override. updateClearIcon shows the icon at
 * a fixed 20dp size.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SizeUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.resource.StyleableAttrs;

/**
 * 带删除功能的EditText类
 * 
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener {
//	 用户输入后，右侧提供一个删除按钮
	private Drawable clearIcon;
	/**
	 * This optional second field is cleared together with this one when the icon is tapped, and it
	 * is set through setTmpEditText.
	 */
	private EditText tmpEditText;
	private Context context;
	/** 是否获得焦点 */
	private boolean focused = false;

	public void setTmpEditText(EditText edi){
		tmpEditText=edi;
	}
	public ClearEditText(Context context) {
		super(context);
		// With this constructor the context field is set here before initView runs.
		this.context = context;
		initView();
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(context, attrs);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(context, attrs);
	}

	/**
	 * Reads the first entry of the ETWithDelete styleable into clearIcon, and the TypedArray is
	 * recycled once it has been read. When the attribute is absent, clearIcon stays null and
	 * initView supplies the default drawable.
	 */
	private void loadAttributes(Context context, AttributeSet attrs) {
		this.context = context;
		TypedArray ta = context.obtainStyledAttributes(attrs,StyleableAttrs.ETWithDelete);
		clearIcon = ta.getDrawable(0);
		ta.recycle();

		initView();
	}

	/**
	 * The caller has already set clearIcon, so an icon from attributes is kept and only a null
	 * icon gets the bundled default.
	 */
	private void initView() {
		if (clearIcon == null)
			clearIcon = androidx.core.content.ContextCompat.getDrawable(context,
					R.mipmap.tn_delete);
		setOnFocusChangeListener(this);

		addTextChangedListener(new ClearTextWatcher(this));
	}

	// 当输入框获得焦点时，出现删除键
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		focused = hasFocus;
		if (focused && length() > 0) {
			// WithIntrinsicBounds sizes the icon from its own dimensions, while updateClearIcon
			// forces 20dp bounds instead.
			setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
		} else {
			setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}

	}

	// 当输入框获得焦点时，出现删除键
	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		this.focused = focused;
		if (focused && length() > 0) {
			setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
		} else {
			setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (clearIcon != null) {
			// The hit box runs horizontally from the start of the right compound area to the inner
			// edge of the right padding, and vertically over the icon's height centred in the
			// view. Example: width 300, total right padding 60 and padding 10 give x in (240,
			// 290); height 100 with a 40px icon gives y in (30, 70).
			final int action = event.getAction();
			if (action == MotionEvent.ACTION_UP) {
				final int x = (int) event.getX();
				final boolean isInnerWidth = (x > getWidth() - getTotalPaddingRight())
						&& (x < getWidth() - getPaddingRight());

				final int height = clearIcon.getBounds().height();
				final int y = (int) event.getY();
				int distance = (getHeight() - height) / 2;
				final boolean isInnerHeight = (y > distance)
						&& (y < (distance + height));
				if (isInnerWidth && isInnerHeight) {
					setText("");
					if(tmpEditText!=null) tmpEditText.setText("");
				}
			}
		}
		// The event still reaches EditText afterwards, so a tap on the icon also moves focus and
		// the cursor as usual.
		return super.onTouchEvent(event);
	}

	/**
	 * setCompoundDrawables keeps the bounds set just before, so the icon is drawn at 20dp by 20dp
	 * here and not at its intrinsic size.
	 */
	final void updateClearIcon() {
		if(length() > 0 && focused) {
			clearIcon.setBounds(0, 0, SizeUtils.dp2px(20.0F), SizeUtils.dp2px(20.0F));
			setCompoundDrawables(null, null, clearIcon, null);
		} else {
			setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
	}
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}
}
