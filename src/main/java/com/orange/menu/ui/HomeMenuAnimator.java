/*
 * Animates a navigation menu open and closed. A circular reveal of the navigation layout, centred
 * on a captured button position, runs together with slide-and-fade animations of the number header
 * and the menu list. When the reload button is enabled, it slides vertically at the same time. The
 * constructor looks the views up in the parent, parks the content off to the left at zero alpha
 * and schedules measuring of the reload button. open, close and toggle are guarded by the
 * animating flag, and each builds fresh AnimatorSets. When a set ends it clears animating, records
 * menuOpen and notifies the MenuStateListener. captureButtonCenter must run before opening, or the
 * reveal is centred at (0, 0).
 */
package com.orange.menu.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.obe.R;
import com.orange.utils.DeviceUtils;

public final class HomeMenuAnimator implements View.OnClickListener {

    public final Handler handler = new Handler();

    public MenuStateListener stateListener;

    /**
     * When true, open and close also slide the reload button; it is fixed at construction.
     */
    public boolean showReloadButton;
    /**
     * Holds the state reached by the last finished animation, not the state being animated
     * towards.
     */
    public boolean menuOpen;
    /**
     * True from the start of open or close until its AnimatorSet ends; while it is true, further
     * open and close calls are ignored.
     */
    public boolean animating;
    /**
     * Horizontal offset in pixels; while hidden, the content sits at translationX =
     * -animateDistance.
     */
    public int animateDistance;

    /**
     * Stays 0 until the posted height runnable has run after layout.
     */
    public int buttonHeight;

    public ViewGroup navigationLayout;
    public Button reloadButton;
    public ViewGroup numberLayout;
    public RecyclerView menuRecyclerView;

    /**
     * Screen diagonal, so a circle of this radius covers the screen from any centre on it.
     * Example: on a 1080 x 1920 screen it is about 2202.9.
     */
    public float maxRadius;

    /**
     * Centre of the menu button in screen coordinates, set by captureButtonCenter and passed as
     * the reveal centre.
     */
    public int revealCenterX;
    public int revealCenterY;
    
    /**
     * Kept so cancelPendingUpdate can refer to the posted runnable.
     */
    public Runnable heightUpdateRunnable;

    /**
     * onMenuOpened fires as soon as an open starts; onMenuStateChanged fires after each open or
     * close animation has finished.
     */
    public interface MenuStateListener {
        void onMenuOpened();

        void onMenuStateChanged();
    }

    public HomeMenuAnimator(View parent, MenuStateListener listener, boolean showReloadButton) {
        stateListener = listener;
        this.showReloadButton = showReloadButton;
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        animateDistance = (int) parent.getResources().getDimension(R.dimen.menu_content_animate_distance);

        navigationLayout = parent.findViewById(R.id.layout_navigation_menu);

        reloadButton = parent.findViewById(R.id.button_navigation_reload);
        numberLayout = parent.findViewById(R.id.layout_number);
        menuRecyclerView = parent.findViewById(R.id.recyclerview_menu);

        // The content must start at the slide-in and fade-in start values, or the first open would
        // jump.
        offsetContentOutside();
        scheduleButtonHeightUpdate();
        maxRadius = (float) Math.hypot(DeviceUtils.getScreenWidth(parent.getContext()), DeviceUtils
                .getScreenHeight(parent.getContext()));
    }

    /**
     * The list slides and fades out at once and the number layout after 100 ms. The reveal shrinks
     * after its own 200 ms delay, so the circle closes over content that is already leaving. With
     * the reload button, a second close reveal is built and paired with the button's slide.
     */
    public final void animateClose() {
        AnimatorSet mainAnimatorSet = new AnimatorSet();
        mainAnimatorSet.play(closeContentAnimator()).with(createCloseReveal());
        if (showReloadButton) {
            mainAnimatorSet.play(createCloseReveal()).with(reloadButtonSlideIn());
        }
        mainAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                menuOpen = false;
                // stateListener is called here without a null check, so it must be set by the time
                // any animation ends.
                stateListener.onMenuStateChanged();
            }
        });
        mainAnimatorSet.start();
    }

    /**
     * The reveal grows over 350 ms with deceleration while the content enters in a stagger. With
     * the reload button, its slide is paired with a second open reveal and starts after 175 ms.
     */
    public final void animateOpen() {
        AnimatorSet mainAnimatorSet = new AnimatorSet();
        mainAnimatorSet.play(createOpenReveal()).with(openContentAnimator());
        if (showReloadButton) {
            mainAnimatorSet.play(createOpenReveal()).with(reloadButtonSlideOut());
        }
        mainAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                menuOpen = true;
                stateListener.onMenuStateChanged();
            }
        });
        mainAnimatorSet.start();
    }

    /**
     * Example: a 48 x 48 button whose top-left is at (40, 100) on screen gives a centre of (64,
     * 124).
     */
    public void captureButtonCenter(ImageButton menuButton) {
        int menuButtonLocation[] = new int[2];
        menuButton.getLocationOnScreen(menuButtonLocation);
        revealCenterX = menuButtonLocation[0] + menuButton.getWidth() / 2;
        revealCenterY = menuButtonLocation[1] + menuButton.getHeight() / 2;
    }

    /**
     * Ignored while animating, so repeated taps do not stack animations on the same views.
     */
    public void close() {
        if (animating) {
            return;
        }
        animating = true;
        animateClose();
    }

    /**
     * This reverses the open order: the list leaves immediately and the number layout follows 100
     * ms later.
     */
    public final Animator closeContentAnimator() {
        AnimatorSet recyclerAnimators = new AnimatorSet();
        recyclerAnimators.play(slideOutRecyclerView()).with(fadeOutRecyclerView());
        AnimatorSet numberAnimators = new AnimatorSet();
        numberAnimators.setStartDelay(100);
        numberAnimators.play(slideOutNumberLayout()).with(fadeOutNumberLayout());
        AnimatorSet closeContentAnimator = new AnimatorSet();
        closeContentAnimator.play(recyclerAnimators).with(numberAnimators);
        return closeContentAnimator;
    }

    /**
     * Opening grows the radius from 0 to maxRadius and closing shrinks it back to 0, both over 350
     * ms.
     */
    public final Animator createCircularReveal(boolean open) {
        Animator va = ViewAnimationUtils.createCircularReveal(navigationLayout, revealCenterX, revealCenterY, open ?
                0 : maxRadius, open ? maxRadius : 0);
        va.setDuration(350);
        return va;
    }

    public final Animator createCloseReveal() {
        Animator revealAnimator = createCircularReveal(false);
        // The delay lets the content start leaving before the circle closes.
        revealAnimator.setStartDelay(200);
        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Setting GONE once the radius reaches 0 keeps the layout hidden and stops it
                // taking touches until the next open makes it visible.
                navigationLayout.setVisibility(View.GONE);
            }
        });
        return revealAnimator;
    }

    public final Animator createOpenReveal() {
        Animator revealAnimator = createCircularReveal(true);
        revealAnimator.setInterpolator(new DecelerateInterpolator());
        return revealAnimator;
    }

    /**
     * Fade-ins decelerate so they ease into full opacity. Fade-outs keep the ValueAnimator default
     * interpolator.
     */
    public final ValueAnimator fadeInNumberLayout() {
        ValueAnimator animation = alphaAnimator(numberLayout, 0, 1);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    public final Animator fadeOutNumberLayout() {
        return alphaAnimator(numberLayout, 1, 0);
    }

    public final ValueAnimator fadeInRecyclerView() {
        ValueAnimator animation = alphaAnimator(menuRecyclerView, 0, 1);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    public final Animator fadeOutRecyclerView() {
        return alphaAnimator(menuRecyclerView, 1, 0);
    }

    /**
     * menuOpen only changes when an animation ends, so a toggle during an animation reaches a
     * guarded open or close and does nothing.
     */
    public void toggle(View view) {
        if (menuOpen) {
            close();
        } else {
            open(view);
        }
    }

    /**
     * Only acts when a height update has been scheduled; called from the owner's teardown.
     */
    public void cancelPendingUpdate() {
        if (heightUpdateRunnable != null) {
            handler.removeCallbacksAndMessages(heightUpdateRunnable);
        }
    }

    /**
     * Returns true to consume back while an animation runs, or when the menu is open, in which
     * case closing starts. Returns false only when the menu is closed and idle, so the caller
     * handles back itself.
     */
    public boolean onBackPressed() {
        if (animating) {
            return true;
        } else if (menuOpen) {
            close();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        toggle(v);
    }

    /**
     * The layout is made visible before the reveal starts, because it is GONE after a close. The
     * keyboard is hidden using the passed view's window token.
     */
    public final void open(View hideKeyboard) {
        if (animating) {
            return;
        }
        animating = true;
        navigationLayout.setVisibility(View.VISIBLE);
        animateOpen();
        if (stateListener != null) {
            // Fires as soon as the open starts, before its animation finishes.
            stateListener.onMenuOpened();
        }
        final InputMethodManager imm = (InputMethodManager) hideKeyboard.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(hideKeyboard.getWindowToken(), 0);
    }

    /**
     * The number layout enters after 100 ms and the list after 200 ms, so they arrive one after
     * the other inside the growing reveal.
     */
    public final AnimatorSet openContentAnimator() {
        final AnimatorSet numberAnimatorSet = new AnimatorSet();
        numberAnimatorSet.setStartDelay(100);
        numberAnimatorSet.play(slideInNumberLayout()).with(fadeInNumberLayout());
        AnimatorSet recyclerViewAnimatorSet = new AnimatorSet();
        recyclerViewAnimatorSet.setStartDelay(200);
        recyclerViewAnimatorSet.play(slideInRecyclerView()).with(fadeInRecyclerView());
        AnimatorSet openAnimatorSet = new AnimatorSet();
        openAnimatorSet.play(numberAnimatorSet).with(recyclerViewAnimatorSet);
        return openAnimatorSet;
    }

    public final void offsetContentOutside() {
        numberLayout.setTranslationX(-animateDistance);
        numberLayout.setAlpha(0);

        menuRecyclerView.setTranslationX(-animateDistance);
        menuRecyclerView.setAlpha(0);
    }

    /**
     * Used when closing: moves the reload button from 0 down by its own height, back to the offset
     * it is given after layout.
     */
    public final Animator reloadButtonSlideIn() {
        return translationYAnimator(reloadButton, 0, buttonHeight);
    }

    /**
     * Used when opening: brings the button from buttonHeight up to its resting place 175 ms after
     * the start, with deceleration.
     */
    public final ValueAnimator reloadButtonSlideOut() {
        final ValueAnimator animation = translationYAnimator(reloadButton, buttonHeight, 0);
        animation.setStartDelay(175);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    // Once laid out, moves the reload button down by its own height so it starts hidden
    public final void scheduleButtonHeightUpdate() {
        heightUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                if (reloadButton != null) {
                    // An open before this runs animates the button over a distance of 0, because
                    // buttonHeight is still 0.
                    buttonHeight = reloadButton.getHeight();
                    reloadButton.setTranslationY(buttonHeight);
                }
            }
        };
        if (reloadButton != null) {
            reloadButton.post(heightUpdateRunnable);
        }
    }

    /**
     * Example: with animateDistance 48 px, the layout slides from -48 to 0 as it fades in.
     */
    public final ValueAnimator slideInNumberLayout() {
        ValueAnimator animator = translationXAnimator(numberLayout, -animateDistance, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        return animator;
    }

    /**
     * Slides back to -animateDistance, the offset set by offsetContentOutside, so the next open
     * starts from the same place.
     */
    public final Animator slideOutNumberLayout() {
        return translationXAnimator(numberLayout, 0, -animateDistance);
    }

    public final ValueAnimator slideInRecyclerView() {
        ValueAnimator animator = translationXAnimator(menuRecyclerView, -animateDistance, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        return animator;
    }

    public final Animator slideOutRecyclerView() {
        return translationXAnimator(menuRecyclerView, 0, -animateDistance);
    }

    /**
     * A plain ValueAnimator writes the value to the view on each frame. ofFloat produces Float
     * values, so the cast in the listener holds.
     */
    public final ValueAnimator alphaAnimator(final View view, float start, float end) {
        final ValueAnimator animation = ValueAnimator.ofFloat(start, end);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        return animation;
    }

    /**
     * Same pattern as alphaAnimator, but writes translationY.
     */
    public final ValueAnimator translationYAnimator(final View view, float start, float end) {
        final ValueAnimator animation = ValueAnimator.ofFloat(start, end);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationY((Float) animation.getAnimatedValue());
            }
        });
        return animation;
    }

    /**
     * Same pattern as alphaAnimator, but writes translationX.
     */
    public final ValueAnimator translationXAnimator(final View view, float start, float end) {
        final ValueAnimator animation = ValueAnimator.ofFloat(start, end);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationX((Float) animation.getAnimatedValue());
            }
        });
        return animation;
    }
}
