package com.lorrovia.sdk.ubform.sdk.field.view.common

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrovia.sdk.ubform.sdk.field.model.FieldModel
import com.lorrovia.sdk.ubform.sdk.field.view.ChoiceFieldView
import com.lorrovia.sdk.ubform.sdk.field.view.RatingFieldView
import com.lorrovia.sdk.ubform.sdk.field.view.TextFieldView
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel

/**
 * A question: its title above the input that the subclass adds to fieldRootView.
 */
abstract class FieldView(context: Context, val field: FieldModel, formModel: FormModel) : LinearLayout(context) {
    val fieldRootView = LinearLayout(context)
    val titleLabel = TextView(context)

    /** The answer given, or null while there is none. */
    abstract val answer: Any?

    init {
        orientation = VERTICAL
        fieldRootView.orientation = VERTICAL
        // The asterisk marks required fields, which FormFragment checks on the main button.
        titleLabel.text = if (field.required) "${field.title} *" else field.title
        titleLabel.setTextColor(formModel.textColor)
        // The title goes first; a subclass's init runs after this one and adds its input below.
        fieldRootView.addView(titleLabel)
        addView(fieldRootView)
        // 16dp in pixels, e.g. 32 px at density 2, with half of that (16 px) at top and bottom.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    /**
     * Types are matched exactly, so "Rating" gives a text field.
     */
    companion object {
        /** A view for the field's type; an unknown type is read as text. */
        fun create(context: Context, field: FieldModel, formModel: FormModel): FieldView = when (field.type) {
            "rating" -> RatingFieldView(context, field, formModel)
            "choice" -> ChoiceFieldView(context, field, formModel)
            else -> TextFieldView(context, field, formModel)
        }
    }
}
