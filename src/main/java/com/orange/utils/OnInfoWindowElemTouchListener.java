package com.orange.utils;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.maps.model.Marker;

/**
 * A reusable {@link View.OnTouchListener} for clickable elements of a map marker's info window.
 */
public abstract class OnInfoWindowElemTouchListener implements View.OnTouchListener {
    public final ImageButton button;
    public int normalBackground;
    public int pressedBackground;
    public Marker marker;

    /**
     * new Handler() binds to the looper of the constructing thread, so the listener must be
     * created on a thread with a looper; confirmClickTask runs on that same thread.
     */
    public final Handler handler = new Handler();

    public OnInfoWindowElemTouchListener(ImageButton button, int normalBackground, int pressedBackground) {
        this.button = button;
        this.normalBackground = normalBackground;
        this.pressedBackground = pressedBackground;
    }

    /** Called when touch is released and scroll wasn't performed. */
    public abstract void onClickConfirmed(View v, Marker marker);

    /** Whether the button is currently shown as pressed. */
    public boolean infoWindowShown = false;

    /**
     * Restores the normal background, cancels a pending click and redraws the info window.
     * Returns whether the button was pressed before.
     */
    public final boolean release() {
        // showInfoWindow is called again after the background changes so the open info window
        // shows the new state.
        if(infoWindowShown) {
            infoWindowShown = false;
            handler.removeCallbacks(confirmClickTask);
            button.setBackgroundResource(normalBackground);
            if(marker != null) {
                marker.showInfoWindow();
            }
            return true;
        }
        return false;
    }

    public final Runnable confirmClickTask = new Runnable() {
        @Override
        public void run() {
            // release() returns false if the touch left the button or was cancelled during the
            // delay, so a click is confirmed only while the button still shows as pressed.
            if (OnInfoWindowElemTouchListener.this.release()) {
                OnInfoWindowElemTouchListener.this.onClickConfirmed(OnInfoWindowElemTouchListener.this.button, OnInfoWindowElemTouchListener.this.marker);
            }
        }
    };

    public final void press() {
        if (!infoWindowShown) {
            infoWindowShown = true;
            handler.removeCallbacks(confirmClickTask);
            button.setBackgroundResource(pressedBackground);
            if(marker != null) {
                marker.showInfoWindow();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Make sure we cancel whenever user scrolls away from view...
        if (0 <= event.getX() && event.getX() <= button.getWidth()
                && 0 <= event.getY() && event.getY() <= button.getHeight()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    press();
                    break;
                case MotionEvent.ACTION_UP:
                    // The 150 ms delay keeps the pressed background visible briefly; a move
                    // outside or a cancel before then removes the task.
                    handler.postDelayed(confirmClickTask, 150);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    release();
                    break;
            }
        } else {
            release();
        }
        // Returning false never consumes the event, so other listeners still receive it.
        return false;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
