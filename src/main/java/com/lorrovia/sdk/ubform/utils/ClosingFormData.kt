package com.lorrovia.sdk.ubform.utils

import com.lorrovia.sdk.ubform.sdk.form.FormType

/**
 * Posted when a form closes; feedbackResult tells whether its answers were sent.
 */
data class ClosingFormData(val formType: FormType, val feedbackResult: Boolean)
