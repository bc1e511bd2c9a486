/*
 * Binds the calendar layout's views to CalendarBaseActivity's fields, starts the month screen and
 * offers a builder that launches it. During onCreate the activity registers itself as view-change
 * listener on its own notifier. setContentView then fires onViewChanged, which looks up the
 * flipper, the title text and the two arrow images before calling initView. The builder picks how
 * to start the screen from whether it holds a fragment or an Activity context.
 */
package com.cytedex.workit.activity.function.calendar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjTextView;

public final class CalendarActivity_
    extends CalendarBaseActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: the type is whatever the caller assigns the result to, so a view
        // of another class fails only at that assignment, with a ClassCastException.
        return ((T)(findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for viewHelper so that registerViewListener attaches this
        // activity to viewHelper and not to whatever notifier was current; the earlier notifier is
        // put back after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // The layout is set after super.onCreate. Each setContentView overload below calls
        // viewHelper.notifyViewChanged(this) right after the content is set.
        setContentView(R.layout.calendar);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    public static CalendarActivity_.CalendarActivityBuilder createBuilder(Context context) {
        return new CalendarActivity_.CalendarActivityBuilder(context);
    }

    public static CalendarActivity_.CalendarActivityBuilder createBuilder(Fragment fragment) {
        return new CalendarActivity_.CalendarActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Runs once the layout is set, so each lookup finds an inflated view; initView comes last
        // because it uses all four fields.
        flipper = ((ViewFlipper) hasViews.internalFindViewById(R.id.flipper));
        currentMonthText = ((LthjTextView) hasViews.internalFindViewById(R.id.currentMonth));
        prevMonthButton = ((ImageView) hasViews.internalFindViewById(R.id.prevMonth));
        nextMonthButton = ((ImageView) hasViews.internalFindViewById(R.id.nextMonth));
        initView();
    }

    public static class CalendarActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<CalendarActivity_.CalendarActivityBuilder>
    {

        private Fragment fragment;

        public CalendarActivityBuilder(Context context) {
            super(context, CalendarActivity_.class);
        }

        public CalendarActivityBuilder(Fragment fragment) {
            // The fragment's host activity serves as the context, so the fragment must already be
            // attached when the builder is made.
            super(fragment.getActivity(), CalendarActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A fragment start delivers the result to the fragment, and an Activity context gets
            // it through ActivityCompat with any options set on the builder. Any other context
            // starts the screen plainly and ignores requestCode, so no result comes back.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
