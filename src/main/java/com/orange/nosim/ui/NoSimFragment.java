/*
 * Shows a static no-SIM screen. It inflates its binding, sets the toolbar title once the view
 * exists, logs a screen view on every resume, and releases the binding when the view is destroyed.
 */
package com.orange.nosim.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentNoSimBinding;
import com.orange.utils.TrackingHelper;

public class NoSimFragment extends Fragment {

    public FragmentNoSimBinding binding;
    public TextView toolbarTitle;

    /**
     * Constructor
     */
    public NoSimFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNoSimBinding.inflate(inflater, container, false);

        // Kept in a field so that onViewCreated, which runs after onCreateView returns, can set
        // the title.
        toolbarTitle = binding.toolbar.textviewToolbarTitle;

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, so returning to this screen from another one is counted again.
        TrackingHelper.trackScreen("NoSim");
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        toolbarTitle.setText(R.string.toolbar_title);
    }
}
