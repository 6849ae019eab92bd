package com.lorrovia.sdk.ubform

import com.lorrovia.sdk.ubform.sdk.form.FormClient

/**
 * Told how loading a form went.
 */
interface LorroviaFormCallback {
    fun formLoadSuccess(formClient: FormClient)
    fun formLoadFail()
    /**
     * Called with the main button's label each time a page shows.
     */
    fun mainButtonTextUpdated(s: String)
}
