/*
 * Free-text question: an EditText of at least three lines below the title. Its trimmed text is the
 * answer.
 */
package com.lorrovia.sdk.ubform.sdk.field.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import com.lorrovia.sdk.ubform.sdk.field.model.FieldModel
import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldView
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel

/** Free text answer. */
@SuppressLint("ViewConstructor")
class TextFieldView(context: Context, field: FieldModel, formModel: FormModel) : FieldView(context, field, formModel) {
    val editText = EditText(context)

    override val answer: Any?
        get() = editText.text.toString().trim().ifEmpty { null }

    init {
        editText.setTextColor(formModel.textColor)
        // minLines only sets the starting height; the text is not limited to three lines.
        editText.minLines = 3
        fieldRootView.addView(editText)
    }
}
