package com.orange.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's EditText, used in the layouts; it keeps the AppCompat tinting and adds nothing else.
 */
public class MMEditText extends AppCompatEditText {

    public MMEditText(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor; removing it breaks use in XML.
     */
    public MMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
