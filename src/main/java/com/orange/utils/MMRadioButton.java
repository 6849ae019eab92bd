package com.orange.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The app's RadioButton, used in the layouts; it keeps the AppCompat tinting and adds nothing else.
 */
public class MMRadioButton extends AppCompatRadioButton {

    public MMRadioButton(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor; removing it breaks use in XML.
     */
    public MMRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
