/*
 * Looks up the four bar views once, in the constructor, and keeps them in final fields, so the
 * activity's content view must be set before this object is built. Each setter checks its own view
 * for null, so one object can serve layouts that have only some of these views.
 */
package com.orange.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orange.myorange.obe.R;

/**
 * The in-layout action bar of the older screens (layout new_actionbar: actionBar, btnLeft,
 * btnRight, title). The views are looked up in the activity; a screen without them gets no bar
 * and the calls do nothing.
 */
public class MMActionBar {

    public final View actionBarView;
    public final ImageView leftButton;
    public final ImageView rightButton;
    public final TextView titleView;

    /**
     * findViewById returns null for views that are not yet inflated, so building this before
     * setContentView leaves the fields null for good.
     */
    public MMActionBar(Activity activity) {
        actionBarView = activity.findViewById(R.id.actionBar);
        leftButton = activity.findViewById(R.id.btnLeft);
        rightButton = activity.findViewById(R.id.btnRight);
        titleView = activity.findViewById(R.id.title);
    }

    /**
     * GONE also removes the title from the layout, unlike INVISIBLE.
     */
    public void showTitle(boolean show) {
        if (titleView != null) {
            titleView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitle(int titleRes) {
        if (titleView != null) {
            titleView.setText(titleRes);
        }
    }

    /**
     * The button is also made visible, so setting an image is enough to show it.
     */
    public void setLeftButtonImage(int drawableRes) {
        if (leftButton != null) {
            leftButton.setImageResource(drawableRes);
            leftButton.setVisibility(View.VISIBLE);
        }
    }

    public void setOnLeftButtonClickListener(View.OnClickListener listener) {
        if (leftButton != null) {
            leftButton.setOnClickListener(listener);
        }
    }

    /**
     * As with the left button, setting the image also makes the right button visible.
     */
    public void setRightButtonImage(int drawableRes) {
        if (rightButton != null) {
            rightButton.setImageResource(drawableRes);
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    public void setOnRightButtonClickListener(View.OnClickListener listener) {
        if (rightButton != null) {
            rightButton.setOnClickListener(listener);
        }
    }

    /** 0 makes the bar's background transparent, 255 opaque. */
    public void setActionBarBackgroundAlpha(int alpha) {
        if (actionBarView != null) {
            Drawable background = actionBarView.getBackground();
            if (background != null) {
                // mutate() gives this view its own copy of the drawable state, so the alpha change
                // does not spread to other views that share the same background resource.
                background.mutate().setAlpha(alpha);
            }
        }
    }
}
