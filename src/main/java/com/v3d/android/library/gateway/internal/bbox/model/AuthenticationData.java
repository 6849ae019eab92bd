package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.model.abstracts.APIData;

/**
 * Answer of the Bbox authentication call; its digest challenge is handled by the HTTP client, so
 * it carries no data.
 */
public final class AuthenticationData implements APIData {
}
