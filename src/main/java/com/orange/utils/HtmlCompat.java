package com.orange.utils;

import android.text.Html;
import android.text.Spanned;

/**
 * Reads the HTML of the texts and server descriptions into styled text; null reads as empty.
 */
public class HtmlCompat {

    public static Spanned fromHtml(String html) {
        // Legacy mode separates block elements with two line breaks, as the one-argument
        // Html.fromHtml did.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned fromHtml(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
    }
}
