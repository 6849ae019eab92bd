/*
 * Fragment that shows a form page by page and collects the answers. onCreate rebuilds the form
 * from the JSON and type given to newInstance and applies the SDK theme. onCreateView creates the
 * page view and shows the first page. Each main button click runs readPage, which stores the
 * page's answers in entries. The click then either moves to the next page or, on the last page,
 * submits entries through LorroviaInternal. The submit result is applied only while a view still
 * exists.
 */
package com.lorrovia.sdk.ubform.sdk.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.R
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.sdk.page.view.FormPageView
import org.json.JSONObject

/**
 * A loaded form, one page at a time: the main button checks the page's required fields, then goes
 * to the next page, and on the last page sends the answers.
 */
class FormFragment : Fragment(), FormClient {
    /**
     * Set in onCreate, so it must not be read before that.
     */
    private lateinit var formModel: FormModel
    private lateinit var formType: FormType
    private var pageView: FormPageView? = null
    /**
     * Index into formModel.pages of the page shown.
     */
    private var pageIndex = 0
    /**
     * Answers keyed by field id, kept across pages; a later page with the same field id overwrites
     * the earlier answer.
     */
    private val entries = JSONObject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Throws if the arguments lack the form or hold JSON that does not parse, so instances
        // must come from newInstance; loadForm has already checked the JSON.
        formModel = FormModel.fromJson(args.getString(ARG_FORM)!!)
        // Merged after parsing, so the host's theme replaces the form's own colours.
        LorroviaInternal.getInstance().theme?.let { formModel.mergeTheme(it) }
        // valueOf throws on an unknown name, but newInstance always stores a FormType name.
        formType = FormType.valueOf(args.getString(ARG_FORM_TYPE)!!)
    }

    /**
     * Every new view starts again at page 0; answers already in entries stay.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FormPageView(requireContext(), this)
        pageView = view
        showPage(0)
        return view
    }

    override fun onDestroyView() {
        // Cleared so a submit result arriving after the view is gone changes nothing.
        pageView = null
        super.onDestroyView()
    }

    /**
     * With no pages, size - 1 is -1, so page 0 counts as last and the first click submits.
     */
    private fun isLastPage() = pageIndex >= formModel.pages.size - 1

    private fun showPage(index: Int) {
        val view = pageView ?: return
        pageIndex = index
        // getOrNull leaves the view unchanged for an index with no page, for example 0 when there
        // are no pages.
        formModel.pages.getOrNull(index)?.let { view.showPage(it, formModel) }
        val text = if (isLastPage()) formModel.buttonText else getString(R.string.ub_form_next)
        view.mainButton.text = text
        // Tells the host the new text through the callback of the latest loadForm.
        LorroviaInternal.getInstance().formCallback?.mainButtonTextUpdated(text)
    }

    /** Keeps the page's answers; false, with a message, when a required field has none. */
    private fun readPage(): Boolean {
        // Without a view no answers can be read, so nothing advances.
        val view = pageView ?: return false
        val fields = view.fieldViews
        // Checked before any answer is stored, so a page with a missing required answer adds
        // nothing to entries.
        if (fields.any { it.field.required && it.answer == null }) {
            view.messageLabel.setText(R.string.ub_form_required)
            return false
        }
        view.messageLabel.text = ""
        // Fields without an answer are left out of entries, not stored as null.
        fields.forEach { field -> field.answer?.let { entries.put(field.field.id, it) } }
        return true
    }

    fun onMainButtonClicked() {
        if (!readPage()) return
        // Reached only when every required field on the page has an answer.
        if (isLastPage()) submitForm() else showPage(pageIndex + 1)
    }

    override fun submitForm() {
        // The button stays disabled until a failed send re-enables it, so it cannot send twice
        // meanwhile.
        pageView?.mainButton?.isEnabled = false
        // Public through FormClient, so the host can also send directly; it then skips readPage
        // and sends the answers stored so far.
        LorroviaInternal.getInstance().submitForm(formModel.formId, formType, entries) { sent ->
            val view = pageView ?: return@submitForm
            if (sent) {
                // After a successful send the questions and the button are removed, leaving only
                // the thanks message.
                view.fieldsContainer.removeAllViews()
                view.mainButton.visibility = View.GONE
                view.messageLabel.setText(R.string.ub_form_thanks)
            } else {
                view.mainButton.isEnabled = true
                view.messageLabel.setText(R.string.ub_form_send_error)
            }
        }
    }

    companion object {
        private const val ARG_FORM = "form"
        private const val ARG_FORM_TYPE = "formType"

        /**
         * The form travels as a JSON string and the type as its enum name in the arguments, so
         * both can be rebuilt when the fragment is recreated.
         */
        fun newInstance(formStructure: String, formType: FormType) = FormFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_FORM, formStructure)
                putString(ARG_FORM_TYPE, formType.name)
            }
        }
    }
}
