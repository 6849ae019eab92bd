/*
 * APIData implementation with no fields, for a result that carries no content.
 */
package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.model.abstracts.APIData;

public final class BboxEmptyData implements APIData {
    public BboxEmptyData() {
        super();
    }
}
