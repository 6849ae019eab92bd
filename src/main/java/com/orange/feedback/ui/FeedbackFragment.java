/*
 * Shows a toolbar titled with the feedback menu label. When a FormClient has been set beforehand,
 * it also places that client as a child fragment in layout_content. The form is attached only from
 * onCreateView, so setFormClient must be called before the view is created.
 */
package com.orange.feedback.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.orange.general.ui.AbstractRequestFragment;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentFeedbackBinding;
import com.lorrovia.sdk.ubform.sdk.form.FormClient;

public class FeedbackFragment extends AbstractRequestFragment {
    public static String FRAGMENT_TAG = "MyLorroviaFragment";
    public Activity activity;
    public FormClient formClient = null;
    public FragmentFeedbackBinding binding;

    public FeedbackFragment() {
    }

    @Override
    public void sendCurrentRequest(int requestType) {

    }

    @Override
    public int getLayoutResource() {
        return 0;
    }


    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentFeedbackBinding.inflate(inflater, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated here and kept in the field, so the toolbar title can be set before the root
        // view is returned.
        binding = FragmentFeedbackBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        binding.toolbar.textviewToolbarTitle.setText(R.string.menu_feedback);
        attachFormView();
        return view;
    }

    private void showForm() {
        if (formClient != null) {
            // Uses the child fragment manager, so the form's lifetime follows this fragment.
            // commit only schedules the transaction, so the form is added after onCreateView has
            // returned the view.
            getChildFragmentManager().beginTransaction().replace(R.id.layout_content, (Fragment) formClient, FRAGMENT_TAG).commit();
        }
    }

    private void attachFormView() {
        showForm();
    }

    /**
     * Only takes effect if called before onCreateView. A later call shows nothing until the view
     * is created again.
     */
    public void setFormClient(FormClient formClient) {
        this.formClient = formClient;
    }

}
