/*
 * Base class that keeps the Context given at construction for its subclasses to use.
 */
package com.v3d.equalcore;

import android.content.Context;

public abstract class BaseContextComponent {

    protected Context mContext;

    public BaseContextComponent(Context context) {
        mContext = context;
    }
}
