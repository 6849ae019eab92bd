/*
 * Bottom sheet that shows the cinema ticket steps as HTML with bullet or numbered lists. The base
 * sheet class takes the header colour and image from the overrides here, and setupSteps fills the
 * steps text once the view exists. The text view is captured in onCreateView, so setupSteps must
 * run after it.
 */
package com.orange.loyalty.gifts.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.orange.general.ui.AbstractBottomSheetFragment;
import com.orange.loyalty.gifts.utils.HtmlListTagHandler;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentSheetCinemaBinding;
import com.orange.utils.HtmlCompat;
import com.orange.utils.TrackingHelper;

public class CinemaDetailsSheetFragment extends AbstractBottomSheetFragment {

    public FragmentSheetCinemaBinding binding;
    public TextView cinemaStepsView;

    /**
     * Inflates the layout using the view binding.
     * */
    @Override
    public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentSheetCinemaBinding.inflate(inflater, container, false);
    }

    /**
     * Layout resource id handed to the base sheet class, alongside the binding from inflateLayout.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_sheet_cinema;
    }

    @Override
    public int getHeaderColor() {
        return ContextCompat.getColor(getContext(), R.color.new_orange);
    }

    @Override
    public Drawable getHeaderImage() { return ContextCompat.getDrawable(getContext(), R.drawable.ic_movietickets_large); }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSheetCinemaBinding.inflate(inflater, container, false);
        cinemaStepsView = binding.textviewCinemaSteps;
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Gifts_Cinema");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here because cinemaStepsView is only assigned in onCreateView.
        setupSteps();
    }

    public final void setupSteps() {
        // Every ul, li and ol tag, opening and closing, gets the same suffix, so the pairs still
        // match and are left for the HtmlListTagHandler passed below, e.g. "<ul><li>A</li></ul>"
        // becomes "<ulonsdk24><lionsdk24>A</lionsdk24></ulonsdk24>". A "<ul" pattern can't match
        // inside "</ul" because of the slash, so the order of the replaces doesn't matter.
        String steps = getContext().getString(R.string.gift_detail_cinema_ticket_steps)
                .replace("<ul", "<ulonsdk24").replace("</ul", "</ulonsdk24")
                .replace("<li", "<lionsdk24").replace("</li", "</lionsdk24")
                .replace("<ol", "<olonsdk24").replace("</ol", "</olonsdk24");


        cinemaStepsView.setText(HtmlCompat.fromHtml(steps, null, new HtmlListTagHandler()));
    }
}
