/*
 * One question of a form page, read from its JSON object with FieldModel.fromJson.
 * FieldView.create picks the view from type.
 */
package com.lorrovia.sdk.ubform.sdk.field.model

import org.json.JSONObject

/**
 * One question of a form page: type is "text", "rating" or "choice".
 */
data class FieldModel(
    val id: String,
    val type: String,
    val title: String,
    val required: Boolean,
    val options: List<String>,
    val stars: Int
) {
    companion object {
        /**
         * getString throws JSONException when id or type is missing, which fails the whole form;
         * the other keys have defaults.
         */
        fun fromJson(json: JSONObject): FieldModel {
            // Without an options array the list is empty; a choice field then shows no buttons.
            val options = json.optJSONArray("options")
            return FieldModel(
                id = json.getString("id"),
                type = json.getString("type"),
                title = json.optString("title"),
                required = json.optBoolean("required", false),
                options = if (options == null) emptyList() else (0 until options.length()).map { options.getString(it) },
                stars = json.optInt("stars", 5)
            )
        }
    }
}
