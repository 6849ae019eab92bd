package com.orange.home.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.orange.home.listeners.HomeFeedClickListener;
import com.orange.home.util.NbaImageLoader;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentDialogSheetNbaBinding;
import com.orange.utils.TrackingHelper;

/**
 * A bottom sheet that takes a WebView owned by its caller, moves it into its own layout and calls
 * the page's showDialog(true). It can also show an image whose URL comes from the "img" argument.
 * On cancel it detaches the WebView, calls showDialog(false) and tells the HomeFeedClickListener
 * that the sheet closed without action. removeWebViewFromBottomSheet does the first two of those
 * steps without the listener call. The first time the dialog is shown, the sheet is set to open
 * fully expanded on a transparent background.
 */
public class NBADetailsBottomSheet extends BottomSheetDialogFragment {

    public LinearLayout webViewLayout;
    public ImageView nbaImageView;
    public boolean transparentBackgroundApplied;
    public WebView webView;
    public FragmentDialogSheetNbaBinding binding;
    public HomeFeedClickListener listener;
    public static final String TAG = "BottomDialogFragment";
    public Context context;

    public NBADetailsBottomSheet(WebView webView) {
        this.webView = webView;
    }

    /**
     * Used by the system when it re-creates the fragment. The caller's WebView is not available
     * then, so the sheet closes itself.
     */
    public NBADetailsBottomSheet() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDialogSheetNbaBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        webViewLayout = binding.webviewLayout;
        nbaImageView = binding.imageviewNba;
        setupWebView();
        TrackingHelper.trackScreen("NBA_Dialog_Displayed");
        return view;
    }

    public final void setupWebView() {
        Bundle arguments = getArguments();
        // The image is loaded before the WebView check, so it is requested even when the sheet
        // then dismisses itself.
        if (arguments != null && arguments.containsKey("img")) {
            String imgUrl = arguments.getString("img");

            if (imgUrl != null) {
                loadImage(imgUrl);
            }
        }

        if (webView == null) {
            // dismissAllowingStateLoss avoids an IllegalStateException if the host has already
            // saved its state.
            dismissAllowingStateLoss();
            return;
        }

        // A view can have only one parent, and addView below would throw if the WebView were still
        // attached elsewhere.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }

        // The page is told to enter dialog mode before the WebView is added to this layout.
        webView.evaluateJavascript("showDialog(true);", null);
        webViewLayout.addView(webView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        webView.setLayoutParams(params);
    }

    private void loadImage(String imgUrl) {
        NbaImageLoader.loadImageIntoImageView(imgUrl, nbaImageView);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(this::onDialogShow);
        return dialog;
    }

    public final void onDialogShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = dialog.findViewById(com.v3d.equalcore.R.id.design_bottom_sheet);

        BottomSheetBehavior<?> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        // The flag makes the configuration run only once per fragment instance, even if the show
        // listener fires again.
        if (!transparentBackgroundApplied) {
            configureBottomSheet(bottomSheetBehavior, bottomSheet);
        }
    }

    private void configureBottomSheet(BottomSheetBehavior<?> bottomSheetBehavior, FrameLayout bottomSheet) {
        bottomSheetBehavior.setSkipCollapsed(true);
        // A peek height this large, together with skipCollapsed, makes the sheet open fully
        // instead of resting at a partial height.
        bottomSheetBehavior.setPeekHeight(Integer.MAX_VALUE);
        bottomSheetBehavior.setHideable(true);
        if (getContext() != null) {
            // The colour lookup needs a context; without one the background is left as it is,
            // while the flag below is still set.
            bottomSheet.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        }
        transparentBackgroundApplied = true;
    }

    public void setListener (HomeFeedClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        Log.d("BottomSheet", "BottomSheet was cancelled (e.g. tap outside or back press)");
        // The WebView is removed before the page is told that the dialog closed; a listener must
        // have been set through setListener before the sheet can be cancelled.
        webViewLayout.removeView(webView);
        webView.evaluateJavascript("showDialog(false);", null);
        listener.onNBADialogDimissedWithoutAction();
    }

    public void removeWebViewFromBottomSheet () {
        webViewLayout.removeView(webView);
        webView.evaluateJavascript("showDialog(false);", null);
    }

    public void closeBottomDialog() {
        // Allows closing even after the host has saved its state.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
