/*
 * Base class for the home feed card holders. It finds the shared header views (title, right-side
 * label and arrow) in the card's binding root and provides setters that fill them. The constructor
 * registers the holder as a scroll listener with the feed listener and routes clicks on the
 * right-side layout to onClick, which each subclass supplies. bindData registers the holder again
 * and onViewHolderRecycled unregisters it, so it is listened to while bound. Subclasses must call
 * super.bindData.
 */
package com.orange.orangethankyou.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.myorange.obe.R;
import com.orange.orangethankyou.listeners.OTYFeedScrollListener;
import com.orange.orangethankyou.listeners.OTYHomeFeedListener;
import com.orange.utils.MMTextView;

public abstract class OTYHeaderViewHolder<T> extends BaseViewHolder<T> implements OTYFeedScrollListener, View.OnClickListener {

    protected OTYHomeFeedListener listener;
    public MMTextView headerText;
    public ImageView arrowImage;
    public MMTextView headerRightText;
    public RelativeLayout headerRightLayout;

    public OTYHeaderViewHolder(View itemView, OTYHomeFeedListener listener, ViewBinding viewBinding) {
        super(itemView);
        this.listener = listener;

        // Views are looked up by id rather than through binding fields, so each layout passed in
        // must contain these four ids. If one is missing, the lookup gives null and the later
        // setOnClickListener or setText on that view throws.
        arrowImage = (ImageView) viewBinding.getRoot().findViewById(R.id.imageview_arrow);
        headerText = (MMTextView) viewBinding.getRoot().findViewById(R.id.txt_oty_header);
        headerRightLayout = (RelativeLayout) viewBinding.getRoot().findViewById(R.id.llTitleRight);
        headerRightText = (MMTextView) viewBinding.getRoot().findViewById(R.id.txt_header_right);
        // The constructor uses listener without a null check, so a null listener throws here even
        // though bindData and onViewHolderRecycled do check for null.
        listener.addScrollListener(this);
        headerRightLayout.setOnClickListener(this);

    }

    @Override
    @CallSuper
    public void bindData(@Nullable T model) {
        // Registers again because onViewHolderRecycled removed the holder when its previous item
        // was recycled.
        if (listener != null) {
            listener.addScrollListener(this);
        }
    }

    @Override
    public void onViewHolderRecycled() {
        if (listener != null) {
            listener.removeScrollListener(this);
        }

    }

    /**
     * Does nothing here; a subclass may override it to react to feed scrolling.
     */
    @Override
    public void onFeedScrolled(int adapterPosition) {

    }

    public void setHeader(@Nullable String headerText) {
        if (headerText != null) {
            this.headerText.setText(headerText);
        }

    }

    public void setHeaderRightColor(Context context ,int id){
        this.headerRightText.setTextColor(context.getResources().getColor(id));
    }

    public void setHeader(@Nullable String headerText, @Nullable String rightHeaderText) {

        if (headerText != null) {
            this.headerText.setText(headerText);
        }

        // The right layout and arrow are only ever made visible, never hidden. A null right text
        // leaves them as an earlier call or the layout left them.
        if (rightHeaderText != null) {
            headerRightLayout.setVisibility(View.VISIBLE);
            arrowImage.setVisibility(View.VISIBLE);
            this.headerRightText.setText(rightHeaderText);
        }

    }
}
