// A small stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * The frame both pickers share: a dimmed overlay added to the decor view, holding a panel at the
 * bottom with a title bar ("取消", the title, "确定") over the wheels. A tap on the dimmed area or on
 * cancel dismisses it; "确定" calls returnData() and dismisses it.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private FrameLayout rootView;
    /** The row the subclass puts its wheels in. */
    protected LinearLayout wheels;
    protected TextView submitView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    /**
     * The overlay is added at once, with no slide animation, unlike the library, which animates
     * the panel in and out.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        if (rootView == null) {
            rootView = createViews();
        }
        // With no decor view set, this stub looks through wrapping contexts for an Activity,
        // throws when it finds none, and uses the activity's content view. The library uses the
        // activity window's decor view instead.
        ViewGroup parent = mPickerOptions.decorView;
        if (parent == null) {
            Activity activity = findActivity(mPickerOptions.context);
            if (activity == null) {
                throw new IllegalStateException("a picker needs an Activity context or a decor view");
            }
            parent = activity.findViewById(android.R.id.content);
        }
        parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isShowing() {
        return rootView != null && rootView.getParent() != null;
    }

    /** Hands the current choice to the listener. */
    public abstract void returnData();

    /** Fills {@link #wheels}. */
    protected abstract void initWheels();

    /**
     * This stub builds plain views in code, while the library inflates its own layouts for the
     * frame and the wheels.
     */
    private FrameLayout createViews() {
        Context context = mPickerOptions.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density + 0.5f);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(mPickerOptions.textColorCancel);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setText(mPickerOptions.textContentTitle);
        title.setTextSize(mPickerOptions.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        submitView = new TextView(context);
        submitView.setText("确定");
        submitView.setTextColor(mPickerOptions.textColorConfirm);
        submitView.setPadding(pad, pad, pad, pad);
        submitView.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submitView);
        panel.addView(titleBar);

        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(wheels);
        initWheels();

        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    /** Adds one wheel to the row, sharing the width with the others. */
    protected NumberPicker addWheel() {
        // Wheels here are platform NumberPickers, and the line spacing multiplier is never
        // applied; the library draws its own wheel view, which uses that value.
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTextColor(mPickerOptions.textColorCenter);
        wheel.setTextSize(mPickerOptions.textSizeContent * mPickerOptions.context.getResources().getDisplayMetrics().scaledDensity);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
