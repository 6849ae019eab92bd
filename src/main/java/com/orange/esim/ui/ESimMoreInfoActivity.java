/*
 * Static help page about eSIM: it inflates its layout, wires the back button to close the screen,
 * and fills the toolbar title and five text views from string resources parsed as HTML.
 */
package com.orange.esim.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.general.ui.BaseActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityEsimMoreHelpBinding;
import com.orange.utils.HtmlCompat;

public class ESimMoreInfoActivity extends BaseActivity {

    public ActivityEsimMoreHelpBinding binding;

    public ImageButton backButton;
    public TextView toolbarTitle;
    public TextView esimText;
    public TextView esimDefinitionText;
    public TextView greenMessageText;
    public TextView flexibleMessageText;
    public TextView easyMessageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivityEsimMoreHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        binding.toolbar.viewStatusDummy.setVisibility(View.VISIBLE);
        backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so a caller started for a result receives RESULT_CANCELED.
                finish();
            }
        });
        toolbarTitle = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        esimText = binding.txtEsim;
        esimDefinitionText = binding.txtEsimDefinition;
        greenMessageText = binding.tvGreenMessage;
        flexibleMessageText = binding.tvFlexibleMessage;
        easyMessageText = binding.tvEasyMessage;


        toolbarTitle.setText(R.string.title_esim_more_info);

        // These resources contain HTML markup, so each one is parsed into styled text before it is
        // shown; plain setText would display the tags literally.
        esimText.setText(HtmlCompat.fromHtml(getResources().getString(R.string.label_esim_definition)));

        esimDefinitionText.setText(HtmlCompat.fromHtml(getResources().getString(R.string.text_esim_definition)));

        greenMessageText.setText(HtmlCompat.fromHtml(getResources().getString(R.string.text_esim_green_msg)));

        flexibleMessageText.setText(HtmlCompat.fromHtml(getResources().getString(R.string.text_esim_flexible_msg)));

        easyMessageText.setText(HtmlCompat.fromHtml(getResources().getString(R.string.text_esim_easy_msg)));
    }

    /**
     * Nothing to send from this page, so the base class hook does nothing.
     */
    @Override
    public void sendCurrentRequest(int currentSendingRequest) {

    }
}
