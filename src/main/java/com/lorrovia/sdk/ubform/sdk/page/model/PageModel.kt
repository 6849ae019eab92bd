package com.lorrovia.sdk.ubform.sdk.page.model

import com.lorrovia.sdk.ubform.sdk.field.model.FieldModel
import org.json.JSONObject

/**
 * One page of a form, with its questions in order.
 */
data class PageModel(val fields: List<FieldModel>) {
    companion object {
        /**
         * A missing "fields" array throws JSONException; fields keep their order in the array.
         */
        fun fromJson(json: JSONObject): PageModel {
            val fields = json.getJSONArray("fields")
            return PageModel((0 until fields.length()).map { FieldModel.fromJson(fields.getJSONObject(it)) })
        }
    }
}
