/*
 * Binds the item_advantage layout to typed fields. The inflate methods build the view tree from
 * the layout resource and pass its root to bind. bind finds five required child views by id and
 * stores them, together with the root, in final fields. A caller either inflates through this
 * class or hands an already inflated root to bind, then uses getRoot to place the root on screen
 * and the fields to fill in the item.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ItemAdvantageBinding implements ViewBinding {
    /**
     * Holds the same object as rootView, because bind passes the root view for both constructor
     * arguments.
     */
    @NonNull
    public final RelativeLayout advantageMainLayout;
    @NonNull
    public final ImageView imageviewArrow;
    @NonNull
    public final ImageView ivAdvantage;
    @NonNull
    public final FrameLayout layoutImage;
    @NonNull
    public final FrameLayout layoutUsageSelector;
    public final RelativeLayout rootView;
    @NonNull
    public final TextView tvAdvantageDesc;

    public ItemAdvantageBinding(RelativeLayout rootView, RelativeLayout advantageMainLayout, ImageView imageviewArrow, ImageView ivAdvantage, FrameLayout layoutImage, FrameLayout layoutUsageSelector, TextView tvAdvantageDesc) {
        this.rootView = rootView;
        this.advantageMainLayout = advantageMainLayout;
        this.imageviewArrow = imageviewArrow;
        this.ivAdvantage = ivAdvantage;
        this.layoutImage = layoutImage;
        this.layoutUsageSelector = layoutUsageSelector;
        this.tvAdvantageDesc = tvAdvantageDesc;
    }

    @NonNull
    public static ItemAdvantageBinding bind(@NonNull View view) {
        // The root must be a RelativeLayout; any other view type fails here with a
        // ClassCastException before any child is looked up.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // i is set to each id just before its lookup, so when a lookup returns null the exception
        // below names exactly that id. Lookups stop at the first missing view, in the order arrow,
        // image, image layout, usage selector, description.
        int i = R.id.imageview_arrow;
        ImageView arrowView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (arrowView != null) {
            i = R.id.iv_advantage;
            ImageView advantageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (advantageView != null) {
                i = R.id.layout_image;
                FrameLayout imageLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (imageLayout != null) {
                    i = R.id.layout_usage_selector;
                    FrameLayout usageSelectorLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (usageSelectorLayout != null) {
                        i = R.id.tv_advantage_desc;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            return new ItemAdvantageBinding(relativeLayout, relativeLayout, arrowView, advantageView, imageLayout, usageSelectorLayout, textView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the arrow was found but
        // iv_advantage was not, i still holds R.id.iv_advantage and the message ends with that
        // id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemAdvantageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAdvantageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters
        // for the root, but leaves adding it to the parent to the next step.
        View root = layoutInflater.inflate(R.layout.item_advantage, viewGroup, false);
        // With attachToParent true the viewGroup must be non-null, because addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
