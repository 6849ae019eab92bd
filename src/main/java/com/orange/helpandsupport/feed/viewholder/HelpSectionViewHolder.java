/*
 * Renders one help entry as an icon, a title and a description, and turns a tap on the whole row
 * into a callback carrying the entry bound last. bindData stores the model first and the three
 * bind helpers then read it, so onClick reports whatever was bound most recently.
 */
package com.orange.helpandsupport.feed.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.orange.application.MMApplication;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.helpandsupport.listeners.HelpSectionListener;
import com.orange.models.HelpModel;
import com.orange.myorange.obe.databinding.ListitemHelpsupportBinding;

public class HelpSectionViewHolder extends BaseViewHolder<HelpModel> implements View.OnClickListener {

    public final ImageLoader imageLoader;
    public ListitemHelpsupportBinding binding;
    public HelpModel model;
    public HelpSectionListener listener;

    public HelpSectionViewHolder(View itemView, HelpSectionListener listener, ListitemHelpsupportBinding binding) {
        super(itemView);
        this.listener = listener;
        this.binding = binding;
        this.imageLoader = MMApplication.getInstance().getImageLoader();
        // The row view itself is the click target, so a tap anywhere on the row reaches onClick.
        itemView.setOnClickListener(this);
    }

    private void bindDescription() {
        // A null or empty description skips setText and leaves whatever text the view already
        // holds.
        if (!TextUtils.isEmpty(model.getDescription())) {
            binding.textviewDescription.setText(model.getDescription());
        }
    }

    private void bindIcon() {
        // Exceptions while setting the icon resource are printed and swallowed, so binding still
        // goes on to the title and description.
        try {
            binding.imageviewHelp.setImageResource(model.getIcon());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindTitle() {
        if (!TextUtils.isEmpty(model.getTitle())) {
            binding.textviewTitle.setText(model.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onHelpSectionSelected(model);
        }


    }

    @Override
    public void bindData(HelpModel result) {
        model = result;
        bindIcon();
        bindTitle();
        bindDescription();

    }
}
