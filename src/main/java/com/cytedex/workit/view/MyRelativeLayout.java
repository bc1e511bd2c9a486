package com.cytedex.workit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout{


    /**
     * Class constructor taking only a context. Use this constructor to create
     * {@link MyRelativeLayout} objects from your own code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public MyRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Class constructor taking a context and an attribute set. This constructor
     * is used by the layout engine to construct a {@link MyRelativeLayout} from a set of
     * XML attributes.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   An attribute set which can contain attributes from
     *                {@link MyRelativeLayout.LayoutParams} as well as attributes inherited
     *                from {@link ViewGroup.MarginLayoutParams}.
     * @attr ref android.R.styleable#ViewGroup_Layout_layout_margin
     * @attr ref android.R.styleable#ViewGroup_Layout_layout_marginLeft
     * @attr ref android.R.styleable#ViewGroup_Layout_layout_marginTop
     * @attr ref android.R.styleable#ViewGroup_Layout_layout_marginRight
     * @attr ref android.R.styleable#ViewGroup_Layout_layout_marginBottom
     */
    public MyRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Class constructor taking a context, an attribute set, and a default style.
     * This constructor allows subclasses to use their own base style when they
     * are inflating.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        An attribute set which can contain attributes from
     *                     {@link MyRelativeLayout.LayoutParams} as well as attributes inherited
     *                     from {@link ViewGroup.MarginLayoutParams}.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     * @attr ref android.R.styleable#ViewGroup_Layout_layout_margin
     * @attr ref android.R.styleable#ViewGroup_Layout_layout_marginLeft
     * @attr ref android.R.styleable#ViewGroup_Layout_layout_marginTop
     * @attr ref android.R.styleable#ViewGroup_Layout_layout_marginRight
     * @attr ref android.R.styleable#ViewGroup_Layout_layout_marginBottom
     */
    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Once a move is intercepted, children get ACTION_CANCEL and the rest of the gesture is sent
     * to this layout's onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 只拦截移动事件
        if (androidx.core.view.MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return false;
    }

    /**
     * Consumes every event that reaches this layout, including the intercepted moves, so they do
     * not travel on to views behind it. Taps on children still work because down and up events are
     * not intercepted.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
