/*
 * Holds typed references to the views of the login-code screen, built by inflating
 * activity_login_code and passing the root to bind. bind looks up the bottom layout, confirm
 * button, code field, error icon, error text, toolbar and request-code text in that order. It
 * stops at the first one missing and throws with that view's resource name. The toolbar is an
 * included layout wrapped in IncludeToolbarTitleTransparentWithBackBinding, so its inner views are
 * reached through that nested binding. getRoot returns the RelativeLayout root.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.login.ui.views.NumberHintEditText;
import com.orange.myorange.obe.R;

public final class ActivityLoginCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final Button buttonConfirm;
    /**
     * Typed as NumberHintEditText, so the view with id edittext_code must be that class or a
     * subclass. bind casts the generic lookup result on assignment, and a mismatch throws
     * ClassCastException there.
     */
    @NonNull
    public final NumberHintEditText edittextCode;
    @NonNull
    public final ImageView imageviewLoginError;
    /**
     * Filled by casting the view handed to bind, so the inflated layout's root has to be a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView textviewCodeError;
    @NonNull
    public final IncludeToolbarTitleTransparentWithBackBinding toolbar;
    @NonNull
    public final TextView tvRequestCode;

    public ActivityLoginCodeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout, @NonNull Button buttonConfirm, @NonNull NumberHintEditText edittextCode, @NonNull ImageView imageviewLoginError, @NonNull TextView textviewCodeError, @NonNull IncludeToolbarTitleTransparentWithBackBinding toolbar, @NonNull TextView tvRequestCode) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.buttonConfirm = buttonConfirm;
        this.edittextCode = edittextCode;
        this.imageviewLoginError = imageviewLoginError;
        this.textviewCodeError = textviewCodeError;
        this.toolbar = toolbar;
        this.tvRequestCode = tvRequestCode;
    }

    @NonNull
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root's XML layout parameters are not
        // applied. Use the three-argument form when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so LayoutInflater returns the inflated root itself, which
        // bind needs. When attaching, addView is called on parent, so parent may not be null in
        // that case.
        View root = inflater.inflate(R.layout.activity_login_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
        // id is updated just before each lookup, so the throw below reports the view that was
        // actually missing. If button_confirm is absent, for example, the message names
        // button_confirm, and the code field and later views are never searched.
        int id = R.id.bottomLayout;
        LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
        if (bottomLayout != null) {
            id = R.id.button_confirm;
            Button buttonConfirm = ViewBindings.findChildViewById(rootView, R.id.button_confirm);
            if (buttonConfirm != null) {
                id = R.id.edittext_code;
                NumberHintEditText edittextCode = ViewBindings.findChildViewById(rootView, R.id.edittext_code);
                if (edittextCode != null) {
                    id = R.id.imageview_login_error;
                    ImageView imageviewLoginError = ViewBindings.findChildViewById(rootView, R.id.imageview_login_error);
                    if (imageviewLoginError != null) {
                        id = R.id.textview_code_error;
                        TextView textviewCodeError = ViewBindings.findChildViewById(rootView, R.id.textview_code_error);
                        if (textviewCodeError != null) {
                            id = R.id.toolbar;
                            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                // The nested binding is created as soon as the toolbar view is
                                // found, before tv_request_code is searched. Any exception from
                                // IncludeToolbarTitleTransparentWithBackBinding.bind therefore
                                // surfaces ahead of a missing request-code text.
                                IncludeToolbarTitleTransparentWithBackBinding binding = IncludeToolbarTitleTransparentWithBackBinding.bind(toolbar);
                                id = R.id.tv_request_code;
                                TextView tvRequestCode = ViewBindings.findChildViewById(rootView, R.id.tv_request_code);
                                if (tvRequestCode != null) {
                                    // Reached only when all seven lookups returned views. The cast
                                    // fails with ClassCastException if the root passed in is not a
                                    // RelativeLayout.
                                    return new ActivityLoginCodeBinding((RelativeLayout) rootView, bottomLayout, buttonConfirm, edittextCode, imageviewLoginError, textviewCodeError, binding, tvRequestCode);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported. If several are absent, each one surfaces only
        // after the earlier ones are restored.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The return type is narrowed from View to RelativeLayout, so callers can use the
        // RelativeLayout API on the root without casting.
        return this.rootView;
    }
}
