package com.lorrovia.sdk.ubform.sdk.form

/**
 * A loaded form, shown by the host as a Fragment; submitForm sends its answers.
 */
interface FormClient {
    /**
     * Sends the answers kept so far without reading the current page first.
     */
    fun submitForm()
}
