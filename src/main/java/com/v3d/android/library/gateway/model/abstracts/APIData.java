package com.v3d.android.library.gateway.model.abstracts;

/**
 * Implemented by concrete objects representing the data returned by a gateway API.
 */
public interface APIData {
}
