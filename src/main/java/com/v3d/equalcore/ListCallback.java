/*
 * Callback interface that delivers a raw, untyped list of results.
 */
package com.v3d.equalcore;

import java.util.ArrayList;

public interface ListCallback {
    void onResult(ArrayList beans);
}
