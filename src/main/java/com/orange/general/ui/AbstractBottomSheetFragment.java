/*
 * Builds every sheet's view in code: a vertical LinearLayout gets the shared header first and the
 * subclass's content below it. Subclasses give the header colour and drawable, and either a view
 * binding or a layout id. setHeader can restyle the header later. When the animation is on, scroll
 * changes in the view tree drive BottomSheetHeaderAnimator, and onStart tells it the sheet is
 * shown.
 */
package com.orange.general.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.orange.myorange.obe.R;

/**
 * A bottom sheet with a coloured header and its icon (include_sheet_header) above the sheet's own
 * content (inflateLayout, or the layout of getLayout). The header shrinks when the content
 * scrolls, unless headerExpandAnimationEnabled is off.
 */
public abstract class AbstractBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Null when the content was inflated from getLayout instead.
     */
    public ViewBinding contentBinding;
    /**
     * Null when headerExpandAnimationEnabled returns false; onStart checks for that.
     */
    public BottomSheetHeaderAnimator headerAnimator;
    public ImageView imageViewHeader;
    public View viewHeader;

    public abstract int getLayout();

    public abstract int getHeaderColor();

    public abstract Drawable getHeaderImage();

    /** The binding of the sheet's content; null inflates getLayout. */
    public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public boolean headerExpandAnimationEnabled() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        View header = inflater.inflate(R.layout.include_sheet_header, root, false);
        viewHeader = header.findViewById(R.id.view_header);
        imageViewHeader = header.findViewById(R.id.imageview);
        // The header views must be found before this call, because setHeader writes to them.
        setHeader(getHeaderImage(), getHeaderColor());
        root.addView(header);

        contentBinding = inflateLayout(inflater, root);
        // The binding wins; getLayout is only inflated when inflateLayout returns null.
        View content = contentBinding != null ? contentBinding.getRoot() : inflater.inflate(getLayout(), root, false);
        // The width fills the sheet and the height follows the content; these params replace any
        // set by the content's inflation.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (headerExpandAnimationEnabled()) {
            headerAnimator = new BottomSheetHeaderAnimator(header);
            // The listener sits on the view tree observer, so a scroll anywhere in the tree
            // reaches the animator, including inside nested scrolling views.
            content.getViewTreeObserver().addOnScrollChangedListener(() -> headerAnimator.onScroll());
        }
        return root;
    }

    /** Changes the header's icon and colour. */
    public void setHeader(Drawable image, int color) {
        viewHeader.setBackgroundColor(color);
        imageViewHeader.setImageDrawable(image);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (headerAnimator != null) {
            headerAnimator.onSheetShown();
        }
    }
}
