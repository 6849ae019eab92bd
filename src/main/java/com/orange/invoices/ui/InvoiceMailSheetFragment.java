/*
 * Shows a bottom sheet where the user edits an e-mail address and submits it with the keyboard's
 * done or enter action. The field is prefilled from the arguments, and the info text is read from
 * stored content by its id. A valid address goes to the MailSheetApiExecutor while the header
 * turns into a spinning indicator. The caller then reports back through onEmailUpdated or
 * onEmailUpdateFailed, which clear the submitting flag, stop the spinner and set a confirm or
 * error header. An invalid address shows a field error and an error header without calling the
 * executor.
 */
package com.orange.invoices.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.orange.database.MoreInfoContentDataSource;
import com.orange.general.ui.AbstractBottomSheetFragment;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentSheetMailBinding;
import com.orange.utils.KeyboardUtils;
import com.orange.utils.TrackingHelper;
import com.orange.utils.Validators;

public class InvoiceMailSheetFragment extends AbstractBottomSheetFragment {

    /**
     * Argument key for the prefilled address; a missing key yields an empty field.
     */
    public static final String EXTRA_MAIL_ADDRESS = "extraMailAddress";
    public TextInputLayout emailLayout;
    public EditText emailEditText;
    public TextView ebillInfoView;
    /**
     * True from a handed-off submission until onEmailUpdated or onEmailUpdateFailed runs; while
     * true, further done actions are consumed and ignored.
     */
    public boolean submitting;
    public Animation spinnerAnimation;

    public MailSheetApiExecutor submitListener;

    /**
     * Looks the views up by id in the view returned by the superclass onCreateView, so it must run
     * after that call.
     */
    public final void bindViews(View view) {
        emailLayout = view.findViewById(R.id.textinputlayout_mail);
        emailEditText = view.findViewById(R.id.edittext_mail);
        ebillInfoView = view.findViewById(R.id.moreinfo_ebill);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_sheet_mail;
    }

    @Override
    public int getHeaderColor() {
        return ContextCompat.getColor(getContext(), R.color.header_mail);
    }

    @Override
    public Drawable getHeaderImage() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_mail);
    }

    @Override
    public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentSheetMailBinding.inflate(inflater, container, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass inflates the layout and header; this method only binds views and adds
        // behaviour on top.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindViews(view);
        spinnerAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotating_spinner);

        // getArguments() is dereferenced directly, so the sheet must be created with an arguments
        // bundle.
        String mailAddress = getArguments().getString(EXTRA_MAIL_ADDRESS, "");
        emailEditText.setText(mailAddress);

        String ebillText = MoreInfoContentDataSource.getMessageForContentID("Ebil");
        // The default text from the layout stays when no content exists for that id.
        if (ebillText != null) {
            ebillInfoView.setText(ebillText);
        }

        emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL also covers the enter key on hardware keyboards. Both actions are
                // consumed by returning true, and other actions return false so the default
                // handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    if (submitting)
                        return true;
                    String enteredEmail = emailEditText.getText().toString();
                    if (Validators.isValidEmail(enteredEmail)) {
                        submitEmail(enteredEmail);
                    } else {
                        showInvalidEmail();
                    }
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Marks the field with an error, switches to the error header and hides the keyboard; the
     * executor is not called.
     */
    public final void showInvalidEmail() {
        String errorMessage = getString(R.string.mail_address_invalid);
        emailLayout.setErrorEnabled(true);
        emailLayout.setError(errorMessage);
        showMailErrorHeader();
        KeyboardUtils.dismiss(getContext(), emailEditText);
    }

    public final void submitEmail(String email) {
        // Clears any earlier error before the spinner header is shown.
        emailLayout.setError(null);
        emailLayout.setErrorEnabled(false);

        applyHeader(R.drawable.ic_ico_header_spinner, R.color.header_mail);
        startSpinnerAnimation();

        // Without a listener the submission is reported as failed at once, so the spinner stops
        // and the user can resubmit.
        if (submitListener != null) {
            submitting = true;
            submitListener.userSubmittedNewEmail(email);
        } else {
            onEmailUpdateFailed();
        }
        KeyboardUtils.dismiss(getContext(), emailEditText);
    }

    public final void showMailErrorHeader() {
        applyHeader(R.drawable.ic_ico_mail_error, R.color.status_red);
    }

    public final void startSpinnerAnimation() {
        // The spinner runs on the header image view owned by the superclass.
        imageViewHeader.startAnimation(spinnerAnimation);
    }

    public final void stopSpinnerAnimation() {
        spinnerAnimation.cancel();
    }

    public void onEmailUpdated() {
        // A reply arriving after the sheet's view is gone is ignored.
        if (getView() == null)
            return;
        submitting = false;
        stopSpinnerAnimation();
        applyHeader(R.drawable.ic_ico_confirm, R.color.status_green);
    }

    public void onEmailUpdateFailed() {
        // Shows a generic error under the field, so the user can correct the address and resubmit.
        if (getView() == null)
            return;
        submitting = false;
        stopSpinnerAnimation();
        showMailErrorHeader();
        emailLayout.setErrorEnabled(true);
        emailLayout.setError(getString(R.string.error_generic));
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Invoices_Email");
    }

    public final void applyHeader(int imageResource, int backgroundColorResource) {
        // Converts resource ids to a drawable and a colour through getContext(), so the fragment
        // must be attached.
        setHeader(ContextCompat.getDrawable(getContext(), imageResource), ContextCompat.getColor(getContext(), backgroundColorResource));
    }

    public void setMailSheetApiExecutor(MailSheetApiExecutor submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public boolean headerExpandAnimationEnabled() {
        return false;
    }

    /**
     * Implemented by whoever performs the update. It must answer through onEmailUpdated or
     * onEmailUpdateFailed, or the sheet stays in the submitting state with the spinner running.
     */
    public interface MailSheetApiExecutor {
        void userSubmittedNewEmail(String mail);
    }
}
