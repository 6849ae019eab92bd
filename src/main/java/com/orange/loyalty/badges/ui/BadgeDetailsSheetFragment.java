/*
 * Bottom sheet showing a StarsModel's image, name and HTML description. The model arrives
 * serialized in the arguments under EXTRA_BADGE. onCreateView binds the view fields first, then
 * reads the argument, loads the image and sets the text, so both loaders depend on the views
 * already being assigned. onCreateDialog hooks the dialog's show event to configure the sheet
 * behavior once, guarded by sheetConfigured. onResume logs a screen view on every resume.
 */
package com.orange.loyalty.badges.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.orange.loyalty.badges.utils.BadgeImageLoader;
import com.orange.models.StarsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentSheetBadgeBinding;
import com.orange.utils.HtmlCompat;
import com.orange.utils.TrackingHelper;

public class BadgeDetailsSheetFragment extends BottomSheetDialogFragment {

    public static final String EXTRA_BADGE = "extraBadge";

    public StarsModel badge;

    public TextView titleView;
    public TextView descriptionView;
    public TextView awardedOnView;
    public ImageView badgeImage;
    public FragmentSheetBadgeBinding binding;

    /**
     * Set by applyBottomSheetSettings, so the show listener configures the behavior only on the
     * first show of this fragment instance.
     */
    public boolean sheetConfigured;



    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
                // Finds the Material sheet container by its design_bottom_sheet id;
                // BottomSheetBehavior.from throws if that view has no bottom sheet behavior
                // attached.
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

        // A null argument bundle throws here. A missing key leaves badge null, and populateText
        // then fails on badge.getName().
        badge = (StarsModel) getArguments().getSerializable(EXTRA_BADGE);
        loadBadgeImage();


        populateText();

        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Badges_Detail");
    }

    private void applyBottomSheetSettings(BottomSheetBehavior<FrameLayout> behavior, FrameLayout bottomSheet) {

        behavior.setSkipCollapsed(true);
        // With skipCollapsed and a peek height of Integer.MAX_VALUE, the sheet opens fully
        // expanded, and dragging it down hides it instead of stopping at a collapsed height.
        behavior.setPeekHeight(Integer.MAX_VALUE);
        behavior.setHideable(true);

        // Clears the container's default sheet background so only the inflated layout's own
        // background is drawn.
        bottomSheet.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

        sheetConfigured = true;

    }

    private void bindViews() {
        titleView = binding.textviewBadgeTitle;
        descriptionView = binding.textviewBadgeDescription;
        awardedOnView = binding.textviewBadgeAwardedOn;
        badgeImage = binding.imageviewBadge;

    }

    private void loadBadgeImage() {
        BadgeImageLoader.loadImageIntoImageView(badge,badgeImage);
    }

    public final void populateText() {
        titleView.setText(badge.getName());
        // The description is parsed as HTML, so tags in the model text are rendered rather than
        // shown literally.
        descriptionView.setText(HtmlCompat.fromHtml(badge.getDescription()));
    }
}
