package com.v3d.android.library.gateway.internal.bbox.model;

/**
 * Basic object container for the potential received object from Bbox requests.
 */
public abstract class BboxDataBase {
}
