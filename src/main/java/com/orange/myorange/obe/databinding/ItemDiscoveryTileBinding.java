/*
 * Binds the item_discovery_tile layout: a RelativeLayout root with a CardView, a LinearLayout
 * wrapper, a FrameLayout selector and a WebView. bind looks up these four required children in
 * order and throws on the first one missing. The inflate methods create the tree from the layout
 * resource, optionally attach it to a parent, and then run bind on it.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ItemDiscoveryTileBinding implements ViewBinding {
    @NonNull
    public final CardView itemCardview;
    @NonNull
    public final LinearLayout itemWrapperLayout;
    @NonNull
    public final FrameLayout layoutCardSelector;
    /**
     * The root that getRoot returns. No other field in this binding refers to it.
     */
    public final RelativeLayout rootView;
    @NonNull
    public final WebView webView;

    public ItemDiscoveryTileBinding(RelativeLayout rootView, CardView itemCardview, LinearLayout itemWrapperLayout, FrameLayout layoutCardSelector, WebView webView) {
        this.rootView = rootView;
        this.itemCardview = itemCardview;
        this.itemWrapperLayout = itemWrapperLayout;
        this.layoutCardSelector = layoutCardSelector;
        this.webView = webView;
    }

    @NonNull
    public static ItemDiscoveryTileBinding bind(@NonNull View view) {
        // i is set before each lookup so the exception can name the view that was missing. The
        // order is card, wrapper, selector, web view.
        int i = R.id.item_cardview;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
        if (cardView != null) {
            i = R.id.item_wrapper_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.layout_card_selector;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = R.id.webView;
                    // The view with id webView must be an android.webkit.WebView for the cast to
                    // succeed.
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
                    if (webView != null) {
                        // The root is cast only after all four lookups succeed, so a root of the
                        // wrong type fails with a ClassCastException at this point.
                        return new ItemDiscoveryTileBinding((RelativeLayout) view, cardView, linearLayout, frameLayout, webView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the card and wrapper exist but
        // layout_card_selector does not, the message names layout_card_selector.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemDiscoveryTileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDiscoveryTileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so a non-null parent can still supply layout parameters.
        // With attachToParent true the viewGroup must be non-null for the addView that follows.
        View root = layoutInflater.inflate(R.layout.item_discovery_tile, viewGroup, false);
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
