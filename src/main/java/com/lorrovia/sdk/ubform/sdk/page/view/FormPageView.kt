package com.lorrovia.sdk.ubform.sdk.page.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.lorrovia.sdk.ubform.sdk.form.FormFragment

/**
 * A page of a full-screen form, with the button that goes to the next page or sends the form.
 */
@SuppressLint("ViewConstructor")
class FormPageView(context: Context, presenter: FormFragment) : PageView<FormFragment>(context, presenter) {
    val mainButton = Button(context)
    val messageLabel = TextView(context)

    /**
     * The superclass has already added the scroll view, so the label and then the button sit below
     * it at their own heights.
     */
    init {
        mainButton.setOnClickListener { presenter.onMainButtonClicked() }
        addView(messageLabel)
        addView(mainButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun createPageLayout(backgroundColor: Int) {
        setBackgroundColor(backgroundColor)
    }
}
