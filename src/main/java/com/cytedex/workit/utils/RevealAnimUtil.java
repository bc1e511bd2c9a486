/*
 * Toggles a panel such as a search bar between shown and hidden. On Lollipop and later it runs a
 * 300 ms circular reveal centred 56 dp from the panel's right edge and 23 dp from its top. The
 * radius grows from zero to the panel's diagonal when showing and shrinks back when hiding.
 * Earlier versions switch visibility at once and show or hide the soft keyboard. Hiding always
 * clears the input text and disables the panel.
 */
package com.cytedex.workit.utils;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

public class RevealAnimUtil {

    /**
     * Toggle reveal animation to show or hide reveal view.
     * 切换显示/隐藏动画
     */
    public static void toggleReveal(Context context, RelativeLayout revealView, EditText inputView) {

        Animation in = AnimationUtils.loadAnimation(context.getApplicationContext(), android.R.anim.fade_in);
        Animation out = AnimationUtils.loadAnimation(context.getApplicationContext(), android.R.anim.fade_out);

        // Only VISIBLE counts as shown; INVISIBLE and GONE both take the show path.
        if (revealView.getVisibility() == View.VISIBLE) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The start radius is the diagonal, so a 1080x1920 panel starts at about 2203 px
                // and shrinks to 0; this branch leaves the visibility change to the listener.
                Animator anim = ViewAnimationUtils.createCircularReveal(revealView,
                        revealView.getWidth() - (int) dpToPx(56, context), (int) dpToPx(23, context),
                        (float) Math.hypot(revealView.getWidth(), revealView.getHeight()), 0);
                anim.addListener(new RevealHideListener(revealView, context, inputView));
                anim.setDuration(300);
                anim.start();
            } else {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                revealView.setVisibility(View.GONE);
            }
            // The text is cleared and the panel disabled as soon as hiding starts, not when the
            // animation ends.
            inputView.setText("");
            revealView.setEnabled(false);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Animator anim = ViewAnimationUtils.createCircularReveal(revealView,
                        revealView.getWidth() - (int) dpToPx(56, context), (int) dpToPx(23, context), 0,
                        (float) Math.hypot(revealView.getWidth(), revealView.getHeight()));
                anim.addListener(new RevealShowListener(context));
                // Visibility is set before the animation starts so that the reveal has a visible
                // view to draw.
                revealView.setVisibility(View.VISIBLE);
                if(revealView.getVisibility() == View.VISIBLE){
                    anim.setDuration(300);
                    anim.start();
                    revealView.setEnabled(true);
                }


                in.setAnimationListener(new FadeInListener());
            } else {
                revealView.setVisibility(View.VISIBLE);
                revealView.setEnabled(true);
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED opens the keyboard even without an explicit focus request, since
                // this path has no animation callback to do it.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    public static float dpToPx(float dp, Context context) {
        // Pixels are dp times densityDpi / 160; at 480 dpi, 56 dp is 168 px and 23 dp is 69 px.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }
}
