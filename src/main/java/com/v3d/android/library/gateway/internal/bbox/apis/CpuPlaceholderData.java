package com.v3d.android.library.gateway.internal.bbox.apis;

import com.v3d.android.library.gateway.model.abstracts.APIData;

/**
 * Empty data returned by the CPU race API.
 */
public final class CpuPlaceholderData implements APIData {}
