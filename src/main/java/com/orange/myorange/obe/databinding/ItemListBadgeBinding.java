/*
 * Binds the item_list_badge layout: a RelativeLayout root with an ImageView, a LinearLayout and a
 * TextView. bind looks up these three required children in order and throws on the first one
 * missing. The inflate methods build the tree from the layout resource, optionally attach it, and
 * pass the root to bind; getRoot returns it.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ItemListBadgeBinding implements ViewBinding {
    @NonNull
    public final ImageView imageviewBadge;
    @NonNull
    public final LinearLayout layoutBadgeIcon;
    /**
     * The root RelativeLayout. No other field in this binding refers to it.
     */
    public final RelativeLayout rootView;
    @NonNull
    public final TextView textviewBadge;

    public ItemListBadgeBinding(RelativeLayout rootView, ImageView imageviewBadge, LinearLayout layoutBadgeIcon, TextView textviewBadge) {
        this.rootView = rootView;
        this.imageviewBadge = imageviewBadge;
        this.layoutBadgeIcon = layoutBadgeIcon;
        this.textviewBadge = textviewBadge;
    }

    @NonNull
    public static ItemListBadgeBinding bind(@NonNull View view) {
        // i is set before each lookup, so if imageview_badge exists but layout_badge_icon does
        // not, the exception names layout_badge_icon and textview_badge is never checked.
        int i = R.id.imageview_badge;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.layout_badge_icon;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.textview_badge;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root is cast here, after all three lookups succeed. A root of another
                    // type fails with a ClassCastException at this point.
                    return new ItemListBadgeBinding((RelativeLayout) view, imageView, linearLayout, textView);
                }
            }
        }
        // Reached only through a null lookup, while i still holds the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemListBadgeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemListBadgeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout parameters.
        // attachToParent true requires a non-null viewGroup for the addView below.
        View root = layoutInflater.inflate(R.layout.item_list_badge, viewGroup, false);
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
