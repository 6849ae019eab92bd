/*
 * Reports whether non-empty text matches Android's built-in email address pattern.
 */
package com.orange.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks of user input.
 */
public class Validators {

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
