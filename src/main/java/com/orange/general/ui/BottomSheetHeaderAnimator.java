/*
 * Animates a bottom sheet header between collapsed and expanded states based on scroll position.
 * On each scroll callback it reads the header's top on screen. When that top reaches or passes
 * above the status bar it plays the expand set, and when the top drops back below it plays the
 * collapse set. The constructor looks up the views, reads two dimensions and builds both animator
 * sets once, so every later switch reuses them. The animating flag blocks new switches until the
 * running set ends. Only the end listeners commit the new expanded value.
 */
package com.orange.general.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.orange.myorange.obe.R;
import com.orange.utils.AnimationUtils;
import com.orange.utils.DeviceUtils;

public class BottomSheetHeaderAnimator
{
    /**
     * Holds the layout_header child, not the root passed to the constructor; this is the view
     * measured on screen and scaled vertically.
     */
    public View headerLayout;
    public View viewHeader;
    public ImageView imageView;
    public RelativeLayout closeButtonLayout;
    /**
     * Pixel sizes read from dimension resources; their ratio becomes shrinkRatio.
     */
    public int sheetHeaderSize, sheetIconSize;
    public int viewHeaderScale;
    public float shrinkRatio;
    /**
     * Committed only by the animators' end listeners and starts false, so the first switch can
     * only be an expand unless resetToExpanded runs first.
     */
    public boolean expanded;
    /**
     * Set by expand and collapse and cleared in the end listeners; while true, scroll updates are
     * ignored.
     */
    public boolean animating = false;
    public int statusBarHeight;
    public AnimatorSet expandAnimator;
    public AnimatorSet collapseAnimator;

    public BottomSheetHeaderAnimator(View headerLayout)
    {
        // The field gets the layout_header child, and the other views come from the same root. The
        // dimensions must be read before setupViews, which divides by sheetIconSize.
        this.headerLayout = headerLayout.findViewById(R.id.layout_header);
        this.closeButtonLayout = headerLayout.findViewById(R.id.button_sheet_close_relativlayout);
        this.viewHeader = headerLayout.findViewById(R.id.view_header);
        this.imageView = headerLayout.findViewById(R.id.imageview);
        sheetHeaderSize = (int)headerLayout.getContext().getResources().getDimension(R.dimen.sheet_header_size);
        sheetIconSize = (int)headerLayout.getContext().getResources().getDimension(R.dimen.sheet_icon_size);

        setupViews();
    }

    public final void buildCollapseAnimator()
    {
        // Reverses the expand set. Each scale returns from its expanded value to 1, the close
        // button's X offset goes from 0 to its left padding, and the button fades out.
        ValueAnimator iconScaleXAnim = AnimationUtils.getScaleXAnimator(imageView, shrinkRatio, 1.f);
        ValueAnimator headerScaleYAnim = AnimationUtils.getScaleYAnimator(headerLayout, shrinkRatio, 1.f);
        ValueAnimator viewHeaderScaleXAnim = AnimationUtils.getScaleXAnimator(viewHeader, viewHeaderScale, 1.f);
        ValueAnimator viewHeaderScaleYAnim = AnimationUtils.getScaleYAnimator(viewHeader, viewHeaderScale, 1.f);
        ValueAnimator closeButtonXAnim = AnimationUtils.getXOffsetAnimator(closeButtonLayout, 0, closeButtonLayout.getPaddingLeft());
        ValueAnimator closeButtonLayoutAlphaAnimator = AnimationUtils.getAlphaAnimator(closeButtonLayout, 1.f, 0.f);
        collapseAnimator = new AnimatorSet();
        collapseAnimator.play(iconScaleXAnim)
                .with(headerScaleYAnim)
                .with(viewHeaderScaleXAnim)
                .with(viewHeaderScaleYAnim)
                .with(closeButtonXAnim)
                .with(closeButtonLayoutAlphaAnimator);

        // Clearing animating here is what lets updateHeaderState react to scrolling again.
        collapseAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                animating = false;
                expanded = false;
            }
        });
    }

    public final void buildExpandAnimator()
    {
        // All parts play together. The icon widens and the header stretches by shrinkRatio,
        // viewHeader grows by viewHeaderScale on both axes, and the close button slides from its
        // left-padding offset to 0 while fading in.
        ValueAnimator iconScaleXAnim = AnimationUtils.getScaleXAnimator(imageView, 1.f, shrinkRatio);
        ValueAnimator headerScaleYAnim = AnimationUtils.getScaleYAnimator(headerLayout, 1.f, shrinkRatio);
        ValueAnimator viewHeaderScaleXAnim = AnimationUtils.getScaleXAnimator(viewHeader, 1.f, viewHeaderScale);
        ValueAnimator viewHeaderScaleYAnim = AnimationUtils.getScaleYAnimator(viewHeader, 1.f, viewHeaderScale);
        ValueAnimator closeButtonXAnim = AnimationUtils.getXOffsetAnimator(closeButtonLayout, closeButtonLayout.getPaddingLeft(), 0);
        // Only the expanding slide gets a decelerating interpolator; the collapse set sets none
        // here.
        closeButtonXAnim.setInterpolator(new DecelerateInterpolator());
        ValueAnimator closeButtonLayoutAlphaAnimator = AnimationUtils.getAlphaAnimator(closeButtonLayout, 0.f, 1.f);
        expandAnimator = new AnimatorSet();
        expandAnimator.play(iconScaleXAnim).with(headerScaleYAnim).with(viewHeaderScaleXAnim)
                .with(viewHeaderScaleYAnim)
                .with(closeButtonXAnim)
                .with(closeButtonLayoutAlphaAnimator);


        expandAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                animating = false;
                expanded = true;
            }
        });
    }

    public void onScroll()
    {
        updateHeaderState();
    }

    public void onSheetShown()
    {

    }

    /**
     * Reused output buffer for getLocationOnScreen, so scrolling does not allocate; index 1
     * receives the top in pixels.
     */
    public final int[] locationOnScreen = new int[2];

    // Switches the header state once its top crosses the status bar
    public final void updateHeaderState()
    {
        // Skips checks while a set is running, so scroll events cannot start a second animation
        // over the first.
        if(!animating && headerLayout != null)
        {
            headerLayout.getLocationOnScreen(locationOnScreen);
            // Example: with a 72 px status bar, a header top at 60 px gives true, so a collapsed
            // header expands. A top at 200 px gives false, so an expanded header collapses.
            boolean shouldBeExpanded = locationOnScreen[1] <= statusBarHeight;
            if(shouldBeExpanded != expanded )
            {
                if(expanded)
                {
                    collapse();
                }
                else
                {
                    expand();
                }
            }
        }
    }

    public final void expand()
    {
        // The flag is set before start so scroll callbacks during the run are ignored; expanded
        // changes only when the set ends.
        animating = true;
        expandAnimator.start();
    }

    public final void collapse()
    {
        animating = true;
        collapseAnimator.start();
    }

    public final void setupViews()
    {
        Context context = imageView.getContext();
        statusBarHeight = DeviceUtils.getStatusBarHeight(context);
        // Example: a 1080 px screen and a 200 px icon give ceil(5.4) = 6, plus 1 = 7.
        viewHeaderScale = (int)Math.ceil((float)DeviceUtils.getScreenWidth(imageView.getContext()) / sheetIconSize) + 1;

        // Both views pivot at their top edge so scaling grows downward. The icon pivots at half of
        // sheetIconSize (integer division) and the header at the screen's horizontal center.
        imageView.setPivotX(sheetIconSize / 2);
        imageView.setPivotY(0);

        headerLayout.setPivotY(0);
        headerLayout.setPivotX(DeviceUtils.getScreenWidth(context) / 2);

        // Float division, e.g. a 300 px header over a 200 px icon gives 1.5. Both sets are built
        // only after this and viewHeaderScale exist, because they capture these values when built.
        shrinkRatio = (float)sheetHeaderSize / sheetIconSize;
        buildExpandAnimator();
        buildCollapseAnimator();
    }

    public void resetToExpanded()
    {
        // Jumps straight to the expand set's end scales and the full alpha without animating, then
        // marks the header expanded so later scroll checks compare against that state.
        imageView.setScaleX(shrinkRatio);
        headerLayout.setScaleY(shrinkRatio);
        viewHeader.setScaleX(viewHeaderScale);
        viewHeader.setScaleY(viewHeaderScale);
        closeButtonLayout.setAlpha(1);
        expanded = true;
    }
}
