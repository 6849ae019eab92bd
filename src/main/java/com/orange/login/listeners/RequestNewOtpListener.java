/*
 * Declares one callback, with no arguments, for asking for a new OTP.
 */
package com.orange.login.listeners;

public interface RequestNewOtpListener {
    public void onRequestOTP();
}
