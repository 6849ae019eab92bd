package com.orange.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's TextView, used in the layouts; it keeps the AppCompat tinting and adds nothing else.
 */
public class MMTextView extends AppCompatTextView {

    public MMTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor; removing it breaks use in XML.
     */
    public MMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
