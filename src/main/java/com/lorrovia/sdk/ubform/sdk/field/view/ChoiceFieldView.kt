/*
 * Choice question drawn as a RadioGroup with one RadioButton per option. The answer is read back
 * from the checked button.
 */
package com.lorrovia.sdk.ubform.sdk.field.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.RadioButton
import android.widget.RadioGroup
import com.lorrovia.sdk.ubform.sdk.field.model.FieldModel
import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldView
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel

/** One option out of the field's options; the answer is the option's text. */
@SuppressLint("ViewConstructor")
class ChoiceFieldView(context: Context, field: FieldModel, formModel: FormModel) : FieldView(context, field, formModel) {
    /**
     * A RadioGroup allows one checked button at a time.
     */
    val radioGroup = RadioGroup(context)

    override val answer: Any?
        get() = radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)?.text?.toString()

    init {
        field.options.forEach { option ->
            radioGroup.addView(RadioButton(context).apply {
                // Each button needs its own id, because the RadioGroup tracks the checked button
                // by id.
                id = generateViewId()
                text = option
                setTextColor(formModel.textColor)
            })
        }
        // Added after the title label that FieldView placed in fieldRootView, so the options show
        // below the title.
        fieldRootView.addView(radioGroup)
    }
}
