/*
 * Loads feedback forms from the server, keeps the last good copy of each in the database, and
 * posts the answers back. Lorrovia calls initialize first, which sets the base URL, the HTTP
 * client and the form store. Only after that can loadForm and submitForm reach the network; before
 * it they report failure at once. loadForm hands the host a FormFragment built from the form JSON.
 * When the fetch fails it falls back to the cached copy. That FragmentFragment later calls
 * submitForm, which also pushes the answers and the closing event into Lorrovia's LiveData.
 */
package com.lorrovia.sdk.ubform

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.android.volley.toolbox.Volley
import com.lorrovia.sdk.ubform.db.UbDatabase
import com.lorrovia.sdk.ubform.db.form.FormDao
import com.lorrovia.sdk.ubform.db.form.FormDaoImpl
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpClient
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpListener
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequest
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpResponse
import com.lorrovia.sdk.ubform.net.http.UbInternalClient
import com.lorrovia.sdk.ubform.net.http.UbRequestAdapter
import com.lorrovia.sdk.ubform.sdk.form.FormFragment
import com.lorrovia.sdk.ubform.sdk.form.FormType
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.sdk.theme.LorroviaTheme
import com.lorrovia.sdk.ubform.utils.ClosingFormData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The state of the SDK and its work with the forms server: forms are fetched from
 * `<lorrovia_api_url>/apps/<appId>/forms/<formId>` and kept in the database, so that the last copy
 * shows when the server cannot be reached; answers are posted to `.../forms/<formId>/feedback`.
 */
class LorroviaInternal private constructor() : LorroviaInternalInterface {
    /**
     * Fixed at false for every instance; components read it through LorroviaInternalInterface.
     */
    override val footerLogoClickability: Boolean = false
    /**
     * Set by Lorrovia.loadFeedbackForm and read by FormFragment.onCreate, so a theme set after a
     * fragment is created does not reach that fragment.
     */
    override var theme: LorroviaTheme? = null
    /**
     * The callback of the latest loadForm call, kept so FormFragment can report button text
     * changes; a second load replaces it.
     */
    var formCallback: LorroviaFormCallback? = null
        private set
    var fragmentManager: FragmentManager? = null
    /**
     * Concurrent map because the host may add variables while submitForm copies them on another
     * thread; equal keys keep the last value put.
     */
    val customVariables = ConcurrentHashMap<String, String>()

    private var appId: String? = null
    private var baseUrl: String = ""
    private var httpClient: LorroviaHttpClient? = null
    private var formDao: FormDao? = null
    /**
     * SupervisorJob keeps one failed database job from cancelling later ones on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Without a client of the host app, requests go through Volley. */
    fun initialize(context: Context, appId: String, client: LorroviaHttpClient?, callback: LorroviaReadyCallback?) {
        // Only the application context is kept, for the request queue and the database.
        val appContext = context.applicationContext
        this.appId = appId
        // The trailing slash is trimmed because formUrl adds its own "/apps"; a resource ending in
        // "/" would otherwise give "//apps".
        baseUrl = appContext.getString(R.string.lorrovia_api_url).trimEnd('/')
        // The host's client wins; the Volley fallback is built only when client is null.
        httpClient = client ?: UbInternalClient(Volley.newRequestQueue(appContext), UbRequestAdapter())
        // Opening the writable database runs UbDatabase.onCreate or onUpgrade on first use or a
        // version change.
        formDao = FormDaoImpl(UbDatabase(appContext).writableDatabase)
        // Called synchronously, after all fields are set, so the SDK is usable inside the
        // callback.
        callback?.onLorroviaInitialized()
    }

    /**
     * Both parts are percent-encoded, so a form id "a b" becomes "a%20b" and a "/" in an id cannot
     * add a path segment; appId is non-null whenever httpClient is, because initialize sets both.
     */
    private fun formUrl(formId: String) =
        "$baseUrl/apps/${Uri.encode(appId.orEmpty())}/forms/${Uri.encode(formId)}"

    /** Fetches the form; the callback is told on the main thread. */
    fun loadForm(formId: String, formType: FormType, callback: LorroviaFormCallback) {
        // httpClient is only set by initialize, so null here means initialize has not run.
        val client = httpClient
        if (client == null) {
            Logger.logError("Lorrovia is not initialized")
            callback.formLoadFail()
            return
        }
        // Stored before the request, so FormFragment can report mainButtonTextUpdated even for a
        // cached form.
        formCallback = callback
        client.execute(LorroviaHttpRequest(formUrl(formId), "GET"), object : LorroviaHttpListener {
            override fun onSuccess(response: LorroviaHttpResponse) {
                // A null body becomes "", which fails parsing and gives formLoadFail.
                val structure = response.body.orEmpty()
                // Only a structure that parses is cached, so a bad server reply never overwrites a
                // good stored copy.
                if (deliverForm(structure, formType, callback)) {
                    // collect() drives the Flow that replace returns, on the IO scope, replacing
                    // the stored copy for this id.
                    scope.launch { formDao?.replace(formId, structure)?.collect() }
                }
            }

            override fun onFailure(response: LorroviaHttpResponse) {
                // statusCode is null when no response arrived at all.
                Logger.logError("Form $formId could not be fetched: ${response.statusCode} ${response.error}")
                scope.launch {
                    // single() throws when the Flow emits no row or more than one; runCatching
                    // turns that, and any database error, into "", which deliverForm reports as
                    // formLoadFail.
                    val cached = runCatching { formDao?.get(formId)?.single() }.getOrNull().orEmpty()
                    // The cache read runs on IO, so the callback is moved to Main before it runs.
                    withContext(Dispatchers.Main) { deliverForm(cached, formType, callback) }
                }
            }
        })
    }

    private fun deliverForm(structure: String, formType: FormType, callback: LorroviaFormCallback): Boolean {
        // The JSON is parsed here only to check it; FormFragment parses the same string again in
        // onCreate.
        val valid = runCatching { FormModel.fromJson(structure) }.isSuccess
        if (valid) callback.formLoadSuccess(FormFragment.newInstance(structure, formType)) else callback.formLoadFail()
        return valid
    }

    /** Posts the answers with the custom variables; onResult is told on the main thread. */
    fun submitForm(formId: String, formType: FormType, entries: JSONObject, onResult: (Boolean) -> Unit) {
        // Before initialize there is no client, so the result is false without any request.
        val client = httpClient ?: return onResult(false)
        val body = JSONObject()
            .put("formId", formId)
            .put("formType", formType.name)
            .put("entries", entries)
            .put("customVariables", JSONObject(customVariables as Map<*, *>))
        val request = LorroviaHttpRequest(
            "${formUrl(formId)}/feedback", "POST",
            mapOf("Content-Type" to "application/json; charset=utf-8"), body.toString()
        )
        client.execute(request, object : LorroviaHttpListener {
            override fun onSuccess(response: LorroviaHttpResponse) {
                // LiveData.setValue must run on the main thread, so the client has to call
                // onSuccess there.
                Lorrovia.entries.value = entries.toString()
                // Posted only after a successful send; a failed send posts no closing event.
                Lorrovia.closing.value = ClosingFormData(formType, true)
                onResult(true)
            }

            override fun onFailure(response: LorroviaHttpResponse) {
                Logger.logError("Answers of form $formId could not be sent: ${response.statusCode} ${response.error}")
                onResult(false)
            }
        })
    }

    companion object {
        /**
         * Volatile together with the second null check inside synchronized gives every thread the
         * same single instance.
         */
        @Volatile
        private var instance: LorroviaInternal? = null

        @JvmStatic
        fun getInstance(): LorroviaInternal =
            instance ?: synchronized(this) { instance ?: LorroviaInternal().also { instance = it } }
    }
}
