package com.lorrovia.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpClient
import com.lorrovia.sdk.ubform.sdk.form.FormType
import com.lorrovia.sdk.ubform.sdk.theme.LorroviaTheme
import com.lorrovia.sdk.ubform.utils.ClosingFormData

/**
 * Entry point of the forms SDK for the host app.
 */
object Lorrovia {
    /**
     * Only the SDK writes these; the host sees them through the read-only LiveData views below.
     */
    internal val closing = MutableLiveData<ClosingFormData>()
    internal val entries = MutableLiveData<String>()
    internal val beforeShow = MutableLiveData<FormType>()

    /** Posted when a form closes. */
    val closingData: LiveData<ClosingFormData> = closing

    /** The answers of each form sent, as JSON. */
    val entriesData: LiveData<String> = entries

    /** Posted before a campaign shows. */
    val beforeShowCampaign: LiveData<FormType> = beforeShow

    /**
     * Looked up on each use rather than stored, so it is always the one shared instance.
     */
    private val core get() = LorroviaInternal.getInstance()

    fun initialize(context: Context, appId: String, httpClient: LorroviaHttpClient?, callback: LorroviaReadyCallback?) {
        core.initialize(context, appId, httpClient, callback)
    }

    /** The fragment manager that campaigns show through. */
    fun updateFragmentManager(fragmentManager: FragmentManager) {
        core.fragmentManager = fragmentManager
    }

    /**
     * Loads a passive feedback form; customVariables join those set before, and theme replaces the
     * form's colours.
     */
    fun loadFeedbackForm(
        formId: String,
        customVariables: HashMap<String, String>?,
        theme: LorroviaTheme?,
        callback: LorroviaFormCallback
    ) {
        // Merged: keys given here overwrite earlier values and other keys stay. A null map changes
        // nothing.
        customVariables?.let { core.customVariables.putAll(it) }
        // A null theme keeps the theme set before; it does not clear it.
        theme?.let { core.theme = it }
        core.loadForm(formId, FormType.PASSIVE_FEEDBACK, callback)
    }

    /** Variables sent with the answers of every form. */
    fun setCustomVariables(variables: HashMap<String, String>) {
        core.customVariables.putAll(variables)
    }
}
