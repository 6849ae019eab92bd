/*
 * Holds a JWT string set once by the constructor; both listener callbacks are empty, so token
 * events leave it unchanged.
 */
package com.orange.jwttoken.util;

import com.orange.jwttoken.listeners.JwtTokenListener;

public class Token implements JwtTokenListener {
    public String token;

    public Token(String jwtToken) {

        this.token = jwtToken;
    }

    @Override
    public void onJwtTokenAvailable(String jwtToken) {

    }

    @Override
    public void onJwtTokenNotAvailable() {

    }
}
