package com.orange.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's Button, used in the layouts; it keeps the AppCompat tinting and adds nothing else.
 */
public class MMButton extends AppCompatButton {

    public MMButton(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor; removing it breaks use in XML.
     */
    public MMButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
