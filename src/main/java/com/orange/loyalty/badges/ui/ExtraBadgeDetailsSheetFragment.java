/*
 * Bottom sheet showing one BadgesModel: its image, its name, and either the awarded description
 * with an earned-on date or the pending description, chosen by the model's display value. The
 * arguments carry the model as a Parcelable under EXTRA_BADGE, and optionally the calling screen
 * under FROM_SCREEN, which only affects which screen name onResume tracks. onCreateView binds the
 * views and the close button before it reads the arguments, then loads the image and the text. The
 * show listener applies the expanded, hideable sheet setup once per instance.
 */
package com.orange.loyalty.badges.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.orange.loyalty.badges.utils.BadgeImageLoader;
import com.orange.models.BadgesModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentSheetBadgeBinding;
import com.orange.utils.DateUtils;
import com.orange.utils.HtmlCompat;
import com.orange.utils.TrackingHelper;

public class ExtraBadgeDetailsSheetFragment extends BottomSheetDialogFragment {

    public static final String EXTRA_BADGE = "extraBadge";
    public static final String FROM_SCREEN = "fromScreen";
    /**
     * FROM_SCREEN values compared in onResume; BadgeFragment sends BADGE_DETAILS_SCREEN.
     */
    public static final String BADGE_DETAILS_SCREEN = "BadgeDetailsScreen";
    public static final String LOYALTY_DETAILS_SCREEN = "LoyaltyDetailsScreen";

    public BadgesModel badge;

    public TextView titleView;
    public TextView descriptionView;
    public TextView awardedOnView;
    public ImageView badgeImage;
    public FragmentSheetBadgeBinding binding;
    public RelativeLayout closeButton;
    /**
     * Stays null when no FROM_SCREEN argument is given, and in that case onResume tracks nothing.
     */
    public String fromScreen;

    public boolean sheetConfigured;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.v3d.equalcore.R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                if (!sheetConfigured) {
                    applyBottomSheetSettings(behavior, bottomSheet);
                }
            }
        });

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSheetBadgeBinding.inflate(inflater, container, false);
        NestedScrollView view = binding.getRoot();

        bindViews();

        // A null argument bundle throws here. A missing badge leaves the text blank, because
        // bindBadge skips a null model.
        badge = (BadgesModel) getArguments().getParcelable(EXTRA_BADGE);
        if (getArguments().containsKey(FROM_SCREEN)) {
            fromScreen = getArguments().getString(FROM_SCREEN);
        }
        loadBadgeImage();

        bindBadge();

        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Comparisons ignore case. The loyalty origin tracks one fixed name. The badge-details
        // origin tracks by display state, and there badge and its display must be non-null. Any
        // other origin or display value tracks nothing.
        if (fromScreen != null && fromScreen.equalsIgnoreCase(ExtraBadgeDetailsSheetFragment.LOYALTY_DETAILS_SCREEN))
            TrackingHelper.trackScreen("Loyalty_Badges_Detail");
        else if (fromScreen != null && fromScreen.equalsIgnoreCase(ExtraBadgeDetailsSheetFragment.BADGE_DETAILS_SCREEN)) {
            if (badge.getDisplay().equalsIgnoreCase("awarded"))
                TrackingHelper.trackScreen("Awarded_Badge_Detail");
            else if (badge.getDisplay().equalsIgnoreCase("pending")) {
                TrackingHelper.trackScreen("Pending_Badge_Detail");
            }
        }
    }

    private void applyBottomSheetSettings(BottomSheetBehavior<FrameLayout> behavior, FrameLayout bottomSheet) {

        behavior.setSkipCollapsed(true);
        behavior.setPeekHeight(Integer.MAX_VALUE);
        behavior.setHideable(true);
        // getContext() is null while the fragment is detached. The background change is then
        // skipped, but sheetConfigured is still set, so it is not retried on a later show.
        if (getContext() != null) {
            bottomSheet.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        }
        sheetConfigured = true;
    }

    private void bindViews() {
        titleView = binding.textviewBadgeTitle;
        descriptionView = binding.textviewBadgeDescription;
        awardedOnView = binding.textviewBadgeAwardedOn;
        badgeImage = binding.imageviewBadge;
        closeButton = binding.layoutSheetHeader.buttonSheetCloseRelativlayout;
        // The close button in the sheet header dismisses the dialog through dismissSheet.
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismissSheet();
    }

    private void loadBadgeImage() {
        BadgeImageLoader.loadImageIntoImageView(badge, badgeImage);
    }

    private void bindBadge() {
        if (badge != null) {
            titleView.setText(badge.getName());
            // LinkMovementMethod lets links in the HTML description respond to taps.
            descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
            Linkify.addLinks(descriptionView, Linkify.ALL);
            // getDisplay must be non-null. A value that is neither "awarded" nor "pending" leaves
            // the description and the date row as the layout defines them.
            if (badge.getDisplay().equalsIgnoreCase("awarded")) {
                descriptionView.setText(HtmlCompat.fromHtml(badge.getDescription()));
                // The earned-on row is made visible only when an award date exists; otherwise its
                // visibility stays as set in the layout.
                if (badge.getAwardDate() != null) {
                    awardedOnView.setVisibility(View.VISIBLE);
                    String formatedDate = DateUtils.getAwardedDateFormat(badge.getAwardDate());
                    // The label and the formatted date are joined directly, so any separator has
                    // to be part of label_earned_on.
                    awardedOnView.setText(getContext().getResources().getString(R.string.label_earned_on) + formatedDate);
                }
            } else if (badge.getDisplay().equalsIgnoreCase("pending")) {
                descriptionView.setText(HtmlCompat.fromHtml(badge.getPendingDescription()));
                awardedOnView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Public entry point that closes the sheet, also used by the header close button.
     */
    public void dismissSheet() {
        dismiss();
    }
}
