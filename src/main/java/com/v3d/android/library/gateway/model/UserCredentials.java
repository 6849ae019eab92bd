/*
 * Immutable pair of an optional username and an optional password, either of which may be null;
 * the getters return the fields unchanged.
 */
package com.v3d.android.library.gateway.model;

import androidx.annotation.Nullable;

/**
 * Holds the credentials used to authenticate with a gateway.
 */
public class UserCredentials {
    public final String password;
    public final String username;

    public UserCredentials(@Nullable String username, @Nullable String password) {
        this.username = username;
        this.password = password;
    }

    @Nullable
    public String getPassword() {
        return password;
    }

    @Nullable
    public String getUsername() {
        return username;
    }
}
