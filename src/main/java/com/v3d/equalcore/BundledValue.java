/*
 * Pairs an arbitrary object with a Bundle of parameters, starting from an empty Bundle unless the
 * two-argument constructor replaces it; getParams returns that same Bundle, so callers edit it in
 * place.
 */
package com.v3d.equalcore;

import android.os.Bundle;

public abstract class BundledValue {
    public Object object;
    public Bundle params = new Bundle();

    public BundledValue(Object object) {
        this.object = object;
    }

    public Bundle getParams() {
        return params;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public String toString() {
        return ""+ "Object = " + object + "; Bundle params = " + params;
    }

    public BundledValue(Object object, Bundle params) {
        this(object);
        this.params = params;
    }
}
