/*
 * Gives the loyalty more-info screen typed access to its learn-more button, info text and included
 * close toolbar. Either inflate method inflates activity_loyalty_moreinfo and passes the root to
 * bind. bind finds those three children in order and throws, naming the first one absent, before
 * any binding object exists.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityLoyaltyMoreinfoBinding implements ViewBinding {
    @NonNull
    public final Button buttonLearnmore;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView textviewInfo;
    /**
     * A nested binding, so the toolbar's inner views are reached as fields of this object instead
     * of being looked up here.
     */
    @NonNull
    public final IncludeToolbarWithCloseBinding toolbar;

    public ActivityLoyaltyMoreinfoBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonLearnmore, @NonNull TextView textviewInfo, @NonNull IncludeToolbarWithCloseBinding toolbar) {
        this.rootView = rootView;
        this.buttonLearnmore = buttonLearnmore;
        this.textviewInfo = textviewInfo;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityLoyaltyMoreinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoyaltyMoreinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // addView is used instead of letting the inflater attach, so the inflated root is what
        // bind receives. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_loyalty_moreinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoyaltyMoreinfoBinding bind(@NonNull View rootView) {
        // Because id changes just before each lookup, a missing textview_info yields a message
        // naming textview_info, and the toolbar is never searched.
        int id = R.id.button_learnmore;
        Button buttonLearnmore = ViewBindings.findChildViewById(rootView, R.id.button_learnmore);
        if (buttonLearnmore != null) {
            id = R.id.textview_info;
            TextView textviewInfo = ViewBindings.findChildViewById(rootView, R.id.textview_info);
            if (textviewInfo != null) {
                id = R.id.toolbar;
                View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException
                    // even after every child was found.
                    return new ActivityLoyaltyMoreinfoBinding((RelativeLayout) rootView, buttonLearnmore, textviewInfo, IncludeToolbarWithCloseBinding.bind(toolbar));
                }
            }
        }
        // Control arrives here only after a lookup returned null. getResourceName renders the id
        // as package:type/entry for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
