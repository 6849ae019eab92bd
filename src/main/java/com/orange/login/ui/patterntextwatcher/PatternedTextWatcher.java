package com.orange.login.ui.patterntextwatcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats the typed text after a pattern such as "#### ## ## ##": each '#' takes one typed
 * character, the other pattern characters are separators put in as the text reaches them.
 * Characters beyond the pattern are dropped.
 */
public class PatternedTextWatcher implements TextWatcher {

    public static final char SLOT = '#';

    private final String pattern;
    /**
     * s.replace below triggers afterTextChanged again; this flag stops that nested call from
     * formatting a second time.
     */
    private boolean formatting;

    public PatternedTextWatcher(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String formatted = format(s.toString());
        // The text is replaced only when formatting changes it, so already formatted text is not
        // edited again.
        if (!formatted.contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }

    /**
     * The text with separators removed, laid out again on the pattern. A separator is written
     * only when a typed character follows it.
     */
    public String format(String text) {
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Pattern separators found in the text are dropped. '#' and characters absent from the
            // pattern count as typed characters.
            if (pattern.indexOf(c) < 0 || c == SLOT) {
                raw.append(c);
            }
        }
        StringBuilder result = new StringBuilder();
        int next = 0;
        // The loop stops when typed characters run out, so no trailing separator is written. With
        // "#### ## ## ##", "04701" gives "0470 1" and "0470" stays "0470".
        for (int i = 0; i < pattern.length() && next < raw.length(); i++) {
            char p = pattern.charAt(i);
            result.append(p == SLOT ? raw.charAt(next++) : p);
        }
        return result.toString();
    }
}
