/*
 * Gets the item FaqFragment sent, fills the title and the web view once in onCreate, and reports
 * the screen to tracking on each resume.
 */
package com.orange.general.faq.ui;

import android.os.Bundle;

import com.orange.general.ui.BaseActivity;
import com.orange.models.FaqCatItemsModel;
import com.orange.myorange.obe.databinding.FaqitemDescriptionScreenBinding;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

/**
 * Shows one FAQ answer (the "data" extra): its title and the HTML of its details.
 */
public class FaqItemDescriptionActivity extends BaseActivity {

    public FaqitemDescriptionScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FaqitemDescriptionScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FaqCatItemsModel item = (FaqCatItemsModel) getIntent().getSerializableExtra("data");
        // Without the extra, the screen stays empty instead of failing.
        if (item != null) {
            binding.txtTitle.setText(item.getCatItemTitle());
            // The asset base URL lets the generated HTML reach files in the app's assets by
            // relative path.
            binding.webView.loadDataWithBaseURL("file:///android_asset/", MUtility.createHTML(item.getCatItemDetails()), "text/html", "utf-8", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("FAQ_Detail");
    }
}
