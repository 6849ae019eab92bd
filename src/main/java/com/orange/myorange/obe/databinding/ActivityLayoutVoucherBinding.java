/*
 * Holds typed references to the views of the voucher screen, so callers do not have to look them
 * up again. Either inflate method builds the hierarchy from activity_layout_voucher and passes its
 * root to bind. bind finds the image, content layout, code text and toolbar in that order and
 * throws at the first one that is absent. The toolbar is an included layout, so its inner views
 * are reached through the nested IncludeToolbarWithCloseBinding rather than directly.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityLayoutVoucherBinding implements ViewBinding {
    @NonNull
    public final ImageView imageviewVoucher;
    @NonNull
    public final ConstraintLayout layoutContentVoucher;
    /**
     * The top-level view. bind casts whatever root it receives to LinearLayout, so a layout with a
     * different root type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView textviewVoucherCode;
    /**
     * Holds a binding, not a View: bind wraps the toolbar child with
     * IncludeToolbarWithCloseBinding.bind, and its inner views are read through this field's own
     * fields.
     */
    @NonNull
    public final IncludeToolbarWithCloseBinding toolbar;

    public ActivityLayoutVoucherBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageviewVoucher, @NonNull ConstraintLayout layoutContentVoucher, @NonNull TextView textviewVoucherCode, @NonNull IncludeToolbarWithCloseBinding toolbar) {
        this.rootView = rootView;
        this.imageviewVoucher = imageviewVoucher;
        this.layoutContentVoucher = layoutContentVoucher;
        this.textviewVoucherCode = textviewVoucherCode;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityLayoutVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has nothing to resolve the root's layout_* attributes
        // against, so those attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLayoutVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout parameters are built, and attachment is done by
        // addView. This way the inflated root is returned rather than the parent. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_layout_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLayoutVoucherBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so it names the view being searched when control drops to
        // the throw. For example, a layout without textview_voucher_code reports that id, and the
        // toolbar is never searched.
        int id = R.id.imageview_voucher;
        ImageView imageviewVoucher = ViewBindings.findChildViewById(rootView, R.id.imageview_voucher);
        if (imageviewVoucher != null) {
            id = R.id.layout_content_voucher;
            ConstraintLayout layoutContentVoucher = ViewBindings.findChildViewById(rootView, R.id.layout_content_voucher);
            if (layoutContentVoucher != null) {
                id = R.id.textview_voucher_code;
                TextView textviewVoucherCode = ViewBindings.findChildViewById(rootView, R.id.textview_voucher_code);
                if (textviewVoucherCode != null) {
                    id = R.id.toolbar;
                    View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        return new ActivityLayoutVoucherBinding((LinearLayout) rootView, imageviewVoucher, layoutContentVoucher, textviewVoucherCode, IncludeToolbarWithCloseBinding.bind(toolbar));
                    }
                }
            }
        }
        // getResourceName turns the int id into a package:type/entry string, so the message shows
        // a readable resource name instead of a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
