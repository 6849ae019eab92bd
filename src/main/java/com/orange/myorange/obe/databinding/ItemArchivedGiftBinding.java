/*
 * Binds the item_archived_gift layout, whose RelativeLayout root holds one required RecyclerView.
 * inflate builds the tree and passes its root to bind, which looks up the list by id and throws if
 * it is absent.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ItemArchivedGiftBinding implements ViewBinding {
    /**
     * Same object as rootView, since bind passes the root for both arguments.
     */
    @NonNull
    public final RelativeLayout loyaltyMainLayout;
    @NonNull
    public final RecyclerView rvAcceptedGifts;
    public final RelativeLayout rootView;

    public ItemArchivedGiftBinding(RelativeLayout rootView, RelativeLayout loyaltyMainLayout, RecyclerView rvAcceptedGifts) {
        this.rootView = rootView;
        this.loyaltyMainLayout = loyaltyMainLayout;
        this.rvAcceptedGifts = rvAcceptedGifts;
    }

    @NonNull
    public static ItemArchivedGiftBinding bind(@NonNull View view) {
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // With only one lookup, a failure here always names rv_accepted_gifts in the exception
        // message.
        int i = R.id.rv_accepted_gifts;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            return new ItemArchivedGiftBinding(relativeLayout, relativeLayout, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemArchivedGiftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemArchivedGiftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The one-argument inflate passes a null parent and false here, so the root gets no parent
        // layout parameters and is not attached.
        View root = layoutInflater.inflate(R.layout.item_archived_gift, viewGroup, false);
        // Attaching needs a non-null viewGroup. The root is added only after inflation, and bind
        // then runs on that same root.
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
