/*
 * Holds the personal-information values described by the InformationConfig, loads them from a
 * private SharedPreferences file at construction, and sends them through the Client. setValue
 * changes only the in-memory values. updateInformation posts them, and ApiUpdateCallback stores
 * them through onSuccessSaveValues only when the server returns no error body. A new instance gets
 * stored values back only after a successful update has saved them.
 */
package com.v3d.equalcore.internal.services.information

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep

import com.v3d.android.library.core.client.Client
import com.v3d.android.library.logger.EQLog
import com.v3d.equalcore.AgentInformationRequest
import com.v3d.equalcore.ErrorInfo
import com.v3d.equalcore.InformationConfig
import com.v3d.equalcore.external.manager.EQManagerInterface
import com.v3d.equalcore.external.manager.information.Information
import com.v3d.equalcore.external.manager.information.InformationCompletionCallback

@Keep
class InformationManager(
        val context: Context,
        var configuration: InformationConfig,
        private val client: Client
) : com.v3d.equalcore.external.manager.InformationManager, EQManagerInterface {

    companion object {
        private const val TAG = "EQInformationManager"
        private const val SHARED_PREFERENCE_NAME = "personal_details"
    }

    /**
     * This is read from configuration on each access, while values is built only once, at
     * construction.
     */
    override val informations: List<Information>?
        get() = configuration.getInformationList()

    private val sharedPreferences: SharedPreferences
            = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * This must stay declared after sharedPreferences, because property initializers run in
     * declaration order and setInformation reads the preferences.
     */
    private var values: List<InformationValue> = setInformation()

    /**
     * Returns null when the key is absent, so an entry that was never saved stays distinct from a
     * stored 0 or an empty string.
     */
    private fun <T> getValue(information: Information): T? {
        val key = information.key
        var value: T? = null
        if (sharedPreferences.contains(key)) {
            when (information.type) {
                Information.Type.INTEGER -> value = sharedPreferences.getInt(key, 0) as T
                // Stored as a float; InformationValue expects a Double for this type
                Information.Type.DOUBLE -> value = sharedPreferences.getFloat(key, 0f).toDouble() as T
                Information.Type.STRING -> {
                    val stringValue = sharedPreferences.getString(key, null)
                    stringValue?.let { value = stringValue as T }
                }
            }
        }

        return value
    }

    /**
     * Persists every value after the server accepted the update; null values are skipped for
     * every type.
     */
    internal fun onSuccessSaveValues() {
        // Each value gets its own editor, and each apply commits it asynchronously.
        values.forEach {
            val editor = sharedPreferences.edit()
            it.getValue()?.let { value -> saveValue(editor, it.information, value.toString()) }
            editor.apply()
        }
    }

    /**
     * Parses the string form back into the stored type, and a DOUBLE is narrowed to float. For
     * example, 0.1 is stored as 0.1f and reads back through getValue as 0.10000000149011612.
     */
    private fun saveValue(editor: SharedPreferences.Editor, information: Information, valueString: String) {
        val key = information.key
        when (information.type) {
            Information.Type.INTEGER -> {
                valueString.toIntOrNull()?.let {
                    editor.putInt(key, it)
                }
            }
            Information.Type.DOUBLE -> {
                valueString.toFloatOrNull()?.let {
                    editor.putFloat(key, it)
                }
            }
            Information.Type.STRING -> {
                editor.putString(key, valueString)
            }
        }
    }

    private fun setInformation(): List<InformationValue> {
        return configuration.getInformationList().map {
            val informationValue = InformationValue(it, null)
            informationValue.setValue(getValue(it))
            informationValue
        }.toList()
    }

    override fun setValue(information: Information, value: String) {
        val enteredValue = when (information.type) {
            Information.Type.INTEGER -> value.toInt()
            Information.Type.DOUBLE -> value.toDouble()
            else -> value
        }
        values.find { it.key == information.key }?.setValue(enteredValue)
    }

    override fun updateInformation(callback: InformationCompletionCallback) {
        // Sends every in-memory value as it stands now, together with the configured request
        // parameters.
        val request = AgentInformationRequest(values, configuration.getRequestParameters())
        client.executeAPI(request, null, ApiUpdateCallback(callback, this))
    }

    class ApiUpdateCallback(
            private val callback: InformationCompletionCallback,
            private val manager: InformationManager
    ) : Client.APICallback<InformationAPIErrorResponse>() {

        /**
         * The exception's hash code becomes the ErrorInfo code.
         */
        override fun onFailure(exception: Throwable) {
            ErrorInfo(exception.hashCode(), "Updating Personal Information Failed: ${exception.localizedMessage}").let {
                callback.onFailure(it)
                EQLog.d(TAG, it.errorMessage)
            }
        }

        /**
         * Any non-null body counts as a server error. Only a null body counts as success, and in
         * that case the values are saved before the caller's onSuccess runs.
         */
        override fun onCompleted(response: InformationAPIErrorResponse?) {
            response?.let {
                callback.onFailure(it)
                EQLog.d(TAG, "Received error from server - Error ${it.getErrorCodeOrNull()}: ${it.errorMessage}")
            }

            response ?: run {
                manager.onSuccessSaveValues()
                callback.onSuccess()
            }
        }
    }
}
