package com.lorrovia.sdk.ubform.sdk.theme

import androidx.annotation.ColorInt

/**
 * Colours the host app sets over those of a form; a null colour keeps the form's own.
 */
data class LorroviaTheme(
    @ColorInt val backgroundColor: Int? = null,
    @ColorInt val accentColor: Int? = null,
    @ColorInt val textColor: Int? = null
)
