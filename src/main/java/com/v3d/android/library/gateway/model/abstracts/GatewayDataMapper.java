/*
 * Base for converting one kind of GatewayData into a RawGateway, with a protected slot that
 * subclasses can use for earlier data.
 */
package com.v3d.android.library.gateway.model.abstracts;

import androidx.annotation.Nullable;

import com.v3d.android.library.gateway.model.raw.RawGateway;

public abstract class GatewayDataMapper<D extends GatewayData> {

    @Nullable
    protected D mLastData = null;

    @Nullable
    public abstract RawGateway map(@Nullable D data);
}
