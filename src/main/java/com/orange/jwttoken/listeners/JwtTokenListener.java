package com.orange.jwttoken.listeners;

/**
 * Receives the outcome of a token lookup: the token, or none.
 */
public interface JwtTokenListener {
    public void onJwtTokenAvailable(String jwtToken);
    public void onJwtTokenNotAvailable();
}
