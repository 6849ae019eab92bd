/*
 * Parses a form from JSON text and lets a theme overwrite its colours afterwards. fromJson reads
 * the id and hands each object in "pages" to PageModel.fromJson. When the button text or a colour
 * key is absent, it falls back to a default. mergeTheme changes the mutable colours of that same
 * instance in place, so it is called after parsing.
 */
package com.lorrovia.sdk.ubform.sdk.form.model

import android.graphics.Color
import androidx.annotation.ColorInt
import com.lorrovia.sdk.ubform.sdk.banner.BannerPosition
import com.lorrovia.sdk.ubform.sdk.page.model.PageModel
import com.lorrovia.sdk.ubform.sdk.theme.LorroviaTheme
import org.json.JSONObject

/**
 * A form as the server describes it: its pages, the text of its last button and its colours.
 */
data class FormModel(
    val formId: String,
    val pages: List<PageModel>,
    val buttonText: String,
    @ColorInt var backgroundColor: Int,
    @ColorInt var accentColor: Int,
    @ColorInt var textColor: Int,
    val position: BannerPosition? = null,
    val isFooterLogoClickable: Boolean = false
) {
    /** The theme's colours replace the form's own. */
    fun mergeTheme(theme: LorroviaTheme) {
        // Only the colours the theme sets are replaced. A theme with only accentColor leaves the
        // parsed background and text colours as they were.
        theme.backgroundColor?.let { backgroundColor = it }
        theme.accentColor?.let { accentColor = it }
        theme.textColor?.let { textColor = it }
    }

    companion object {
        /**
         * Throws JSONException when "id" or "pages" is missing, and IllegalArgumentException when
         * Color.parseColor gets a colour string it cannot parse. position and
         * isFooterLogoClickable are never read and keep their defaults.
         */
        fun fromJson(json: String): FormModel {
            val form = JSONObject(json)
            val pages = form.getJSONArray("pages")
            return FormModel(
                formId = form.getString("id"),
                pages = (0 until pages.length()).map { PageModel.fromJson(pages.getJSONObject(it)) },
                buttonText = form.optString("buttonText", "Send"),
                backgroundColor = Color.parseColor(form.optString("backgroundColor", "#FFFFFF")),
                accentColor = Color.parseColor(form.optString("accentColor", "#FF7900")),
                textColor = Color.parseColor(form.optString("textColor", "#000000"))
            )
        }
    }
}
