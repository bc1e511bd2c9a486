/*
 * Compound list row that inflates its own layout. It sets the title, icon, icon size, divider
 * visibility and title colour from XML attributes, and shows a count badge set at run time.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytedex.workit.R;
import com.cytedex.workit.resource.StyleableAttrs;

public class Widget_Item extends LinearLayout {
    LthjTextView titleView, numberView;
    ImageView iconView;
    View rightView, bottomView;

    private Drawable iconDrawable;

    public Widget_Item(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        LayoutInflater.from(context).inflate(R.layout.widget_item, this);
        titleView = (LthjTextView) findViewById(R.id.title);
        numberView = (LthjTextView) findViewById(R.id.gr_tv_number);
        iconView = (ImageView) findViewById(R.id.icon);
        rightView = findViewById(R.id.rightview);
        bottomView = findViewById(R.id.bottomview);
        // Attributes are read by position in StyleableAttrs.ItemWidget, so the indexes below must
        // match the order of that array.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                StyleableAttrs.ItemWidget);

        String title = a.getString(6);
        if (title != null) {
            titleView.setText(title);
        }

        if (a.hasValue(2)) {
            // Setting this view as the callback lets the drawable ask for redraws through it.
            iconDrawable = a.getDrawable(2);
            iconDrawable.setCallback(this);
        }


        float w = a.getDimension(4, 0f);
        float h = a.getDimension(3, 0f);
        // The icon size is overridden only when both dimensions are positive; otherwise the size
        // from the inflated layout stays.
        if (w > 0f && h > 0f) {
            ViewGroup.LayoutParams layoutParam = iconView.getLayoutParams();
            layoutParam.width = (int) w;
            layoutParam.height = (int) h;
            iconView.setLayoutParams(layoutParam);
        }

        if (iconDrawable != null)
            iconView.setImageDrawable(iconDrawable);
        // Indexes 0 and 5 hide the bottom and right views. INVISIBLE keeps the space they take,
        // unlike GONE.
        if (a.getBoolean(0, false)) {
            bottomView.setVisibility(View.INVISIBLE);
        }
        if (a.getBoolean(5, false)) {
            rightView.setVisibility(View.INVISIBLE);
        }

        String color = a.getString(1);
        if (color != null) {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse.
            titleView.setTextColor(Color.parseColor(color));
        }
        a.recycle();
    }

    public void setNum(int num) {
        // A count of zero or less hides the badge entirely, though its text is still set below.
        if (num > 0) {
            numberView.setVisibility(View.VISIBLE);
        } else {
            numberView.setVisibility(View.GONE);
        }
        String n = num + "";
        // Counts above 99 show as "99+", so 150 shows "99+" and 42 shows "42".
        if (num > 99) {
            n = "99+";
        }
        numberView.setText(n);
    }

    public void setText(String str) {
        // Adding an empty string turns null into the text "null" rather than passing null on.
        titleView.setText(str + "");
    }
}
