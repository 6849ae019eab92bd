package com.lorrovia.sdk.ubform

import com.lorrovia.sdk.ubform.sdk.theme.LorroviaTheme

/**
 * Settings of the SDK that its components read.
 */
interface LorroviaInternalInterface {
    /**
     * Always false in LorroviaInternal.
     */
    val footerLogoClickability: Boolean
    /**
     * Null when the host set no theme.
     */
    val theme: LorroviaTheme?
}
