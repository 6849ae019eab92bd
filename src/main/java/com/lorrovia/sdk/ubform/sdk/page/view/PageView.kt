package com.lorrovia.sdk.ubform.sdk.page.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.annotation.ColorInt
import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldView
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.sdk.page.model.PageModel

/**
 * Shows the fields of one page in a scroll view; the subclass lays out the page around them.
 */
abstract class PageView<P>(context: Context, protected val presenter: P) : LinearLayout(context) {
    val scrollView = ScrollView(context)
    val fieldsContainer = LinearLayout(context)

    init {
        orientation = VERTICAL
        fieldsContainer.orientation = VERTICAL
        scrollView.addView(fieldsContainer)
        // Height 0 with weight 1 lets the scroll view take only the space the subclass's views
        // leave, so those views stay on screen.
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    abstract fun createPageLayout(@ColorInt backgroundColor: Int)

    /** Replaces the fields shown with those of the page. */
    fun showPage(pageModel: PageModel, formModel: FormModel) {
        // Old fields go first; otherwise each page would be added below the one before.
        fieldsContainer.removeAllViews()
        pageModel.fields.forEach { fieldsContainer.addView(FieldView.create(context, it, formModel)) }
        // This runs after the fields are added, on every page shown.
        createPageLayout(formModel.backgroundColor)
    }

    /** The views of the fields shown. */
    val fieldViews: List<FieldView>
        get() = (0 until fieldsContainer.childCount).map { fieldsContainer.getChildAt(it) }.filterIsInstance<FieldView>()
}
