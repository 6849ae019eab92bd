package com.v3d.android.library.gateway.internal.bbox.model.device;

/**
 * @hide
 */
public abstract class BboxDeviceModel {
}
