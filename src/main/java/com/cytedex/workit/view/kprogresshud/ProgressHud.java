/*
 * Wraps a title-less Dialog holding a spinner and an optional label in a rounded translucent box.
 * The setters only record settings; the dialog is built lazily by the first show from the current
 * style, label and cancellable flag, then kept and reused by later show calls. setLabel discards a
 * built but hidden dialog so the next show rebuilds it with the new text, while setCancellable
 * changes a built dialog in place. dismiss hides the dialog without discarding it, so show can
 * bring the same one back.
 */
package com.cytedex.workit.view.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark box in the middle of the screen with a spinner and an optional label, shown
 * while the screen waits for the server. Built with create, then setStyle, setLabel and
 * setCancellable, each returning the same hud.
 */
public class ProgressHud {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private Dialog dialog;
    private Style style = Style.SPIN_INDETERMINATE;
    private String label;
    private boolean cancellable = false;

    private ProgressHud(Context context) {
        this.context = context;
    }

    public static ProgressHud create(Context context) {
        return new ProgressHud(context);
    }

    public ProgressHud setStyle(Style style) {
        this.style = style;
        return this;
    }

    public ProgressHud setLabel(String label) {
        this.label = label;
        // The label is read only when the dialog is built, so a built dialog that is not on screen
        // is dropped to make the next show rebuild it with this text.
        if (dialog != null && !dialog.isShowing()) {
            dialog = null;
        }
        return this;
    }

    /**
     * Whether the back key closes the hud.
     */
    public ProgressHud setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        // Unlike the label, cancellability can be changed on a built dialog directly.
        if (dialog != null) {
            dialog.setCancelable(cancellable);
        }
        return this;
    }

    public ProgressHud show() {
        // The first show, or the first after setLabel dropped the dialog, builds it from the
        // settings current at this moment.
        if (dialog == null) {
            dialog = buildDialog();
        }
        // Calling show again while the hud is up does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog buildDialog() {
        Dialog built = new Dialog(context);
        built.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Sizes are given in dp and multiplied by the screen density, e.g. 20 dp becomes 40 px at
        // density 2.
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB color: the leading B0 is the alpha, so the box is translucent black.
        background.setColor(Color.parseColor("#B0000000"));
        background.setCornerRadius(10 * density);
        box.setBackground(background);

        ProgressBar spinner = new ProgressBar(context);
        // Only SPIN_INDETERMINATE gives an indeterminate spinner.
        spinner.setIndeterminate(style == Style.SPIN_INDETERMINATE);
        box.addView(spinner, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        // A null or empty label adds no text view, so the box holds only the spinner.
        if (label != null && !label.isEmpty()) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            labelView.setTextColor(Color.WHITE);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = (int) (8 * density);
            box.addView(labelView, params);
        }

        built.setContentView(box);
        // The window's own background and dimming are cleared so that only the rounded box is seen
        // and the screen behind is not darkened.
        if (built.getWindow() != null) {
            built.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            built.getWindow().setDimAmount(0f);
        }
        built.setCancelable(cancellable);
        // Touches outside never close the hud; only the back key can, and only when cancellable is
        // set.
        built.setCanceledOnTouchOutside(false);
        return built;
    }
}
