/*
 * Common abstract base that marks every Livebox response model as APIData.
 */
package com.v3d.android.library.gateway.internal.livebox.model;

import com.v3d.android.library.gateway.model.abstracts.APIData;

public abstract class LiveboxApiData implements APIData {
    public LiveboxApiData() {
    }
}
