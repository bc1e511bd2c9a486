/*
 * Shows a full-screen, see-through dialog whose background is a bitmap from ScreenshotCache and
 * whose four buttons each start a bill-entry activity. newInstance stores the cache key in the
 * arguments and onCreate picks a no-title, full-screen theme. onCreateView clears the window
 * background and inflates the layout. onViewCreated reads the key back, sets the bitmap, wires the
 * buttons and starts their entry animations. Every click ends in dismiss, so the dialog closes
 * whether an activity was started or the close button was pressed.
 */
package com.cytedex.workit.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.billapply.AddEvectionActivity_;
import com.cytedex.workit.activity.billapply.AddGooutActivity_;
import com.cytedex.workit.activity.billapply.AddLevelActivity_;
import com.cytedex.workit.activity.billapply.AddOverTimeActivity_;
import com.cytedex.workit.view.ScreenshotCache;
import com.cytedex.workit.view.Widget_Item;

/**
 * 添加单据弹框
 */

public class AddBillDialog extends DialogFragment implements View.OnClickListener {

    private String billKey;

    /**
     * The key is kept in the arguments under "key", so onViewCreated can read it back after the
     * fragment is recreated.
     */
    public static AddBillDialog newInstance(String key) {
        AddBillDialog dialog = new AddBillDialog();
        Bundle args = new Bundle();
        args.putString("key", key);
        dialog.setArguments(args);

        return dialog;
    }
    /**
     * Moves the view from 600 px below its laid-out position back to 0 over 1000 ms, and the
     * bounce interpolator makes it bounce as it lands.
     */
    public void slideUp(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                "translationY",
                600, 0);
        animator.setDuration(1000);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }
    @Override
    public void onClick(View v) {
        // Each bill button starts its activity from the host activity with request code 10000. The
        // close button has no case here and only reaches dismiss.
        switch (v.getId()) {
            // 加班
            case R.id.overtime_btn:
                AddOverTimeActivity_.intentBuilder(getActivity()).startForResult(10000);
                break;
            // 出差
            case R.id.evection_btn:
                AddEvectionActivity_.intentBuilder(getActivity()).startForResult(10000);
                break;
            // 外出
            case R.id.goout_btn:
                AddGooutActivity_.intentBuilder(getActivity()).startForResult(10000);
                break;
            case R.id.level_btn:
                AddLevelActivity_.intentBuilder(getActivity()).startForResult(10000);
                break;

        }

        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Black_NoTitleBar);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window lets the layout's own screenshot background fill the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.fragment_addbill,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // Without arguments billKey stays null, and that null is what ScreenshotCache receives
            // below.
            billKey = getArguments().getString("key");
        }

        RelativeLayout relativeLayout = view.findViewById(R.id.rel_out);
        System.out.print("fragment:"+billKey);
        // The bitmap looked up for billKey, together with the layout, becomes the backdrop of the
        // whole dialog.
        relativeLayout.setBackground(new BitmapDrawable(ScreenshotCache.getBitmap(billKey,relativeLayout)));

        Widget_Item goout = view.findViewById(R.id.goout_btn);
        goout.setOnClickListener(this);
        Widget_Item level = view.findViewById(R.id.level_btn);
        level.setOnClickListener(this);
        // goout and overtime only rise from below, while level and evection also come in from the
        // left through slideIn.
        slideUp(goout);
        slideIn(level);
        Widget_Item overtime = view.findViewById(R.id.overtime_btn);
        overtime.setOnClickListener(this);
        Widget_Item evection = view.findViewById(R.id.evection_btn);
        evection.setOnClickListener(this);
        slideUp(overtime);
        slideIn(evection);
        // 关闭
        view.findViewById(R.id.close_float_btn).setOnClickListener(this);
    }

    /**
     *  slide the view in from the bottom left
     */
    public void slideIn(View view){
        // Both animators run in one set, so the 1000 ms duration and the bounce apply to each of
        // them. The moves from 600 px below and 600 px to the left therefore end together.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view,
                "translationY",
                600, 0);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view,
                "translationX",
                -600, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.play(animatorY).with(animatorX);
        animatorSet.start();
    }
}
