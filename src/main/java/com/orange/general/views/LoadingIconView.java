/*
 * Builds a loading overlay: it inflates a spinner image, fills its own background with the loading
 * colour and starts a rotation animation on the image as soon as it is constructed, with no later
 * start call needed.
 */
package com.orange.general.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ViewLoadingIconBinding;

public class LoadingIconView extends FrameLayout {
    public ViewLoadingIconBinding binding;
    public ImageView loadingImage;
    public int backgroundColor;

    public LoadingIconView(Context context) {
        this(context, null);
    }

    public LoadingIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewLoadingIconBinding.inflate(LayoutInflater.from(context), this);
        loadingImage = binding.imageviewLoading;
        backgroundColor = context.getResources().getColor(R.color.background_loading);
        // A clickable view consumes the touches it receives, so taps on the overlay do not reach
        // the views drawn beneath it.
        setClickable(true);

        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotating_spinner);
        setBackgroundColor(backgroundColor);
        loadingImage.startAnimation(rotateAnimation);
    }
}
