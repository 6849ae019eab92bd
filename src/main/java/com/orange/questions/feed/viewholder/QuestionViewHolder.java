/*
 * Shows one question's service name in a FAQ row and reports taps on the row to a
 * QuestionItemListener, together with the model that is bound at that moment.
 */
package com.orange.questions.feed.viewholder;

import android.view.View;
import android.widget.TextView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.AboutModel;
import com.orange.myorange.obe.databinding.FaqitemItemBinding;
import com.orange.questions.listeners.QuestionItemListener;

public class QuestionViewHolder extends BaseViewHolder<AboutModel> implements View.OnClickListener {

    public AboutModel model;
    public QuestionItemListener listener;
    public TextView titleText;
    public FaqitemItemBinding binding;

    public QuestionViewHolder(View itemView, QuestionItemListener listener, FaqitemItemBinding binding) {
        super(itemView);
        this.listener = listener;
        this.binding = binding;
        // The click listener is attached once per holder; because onClick reads the model field, a
        // recycled holder reports whichever model was bound last.
        itemView.setOnClickListener(this);
    }

    private void updateTitle() {
        titleText.setText(model.getServiceName());
    }

    @Override
    public void onClick(View view) {
        listener.onQuestionItemClicked(model);
    }

    @Override
    public void bindData(AboutModel modeData) {
        // model and titleText must both be set before updateTitle, which reads them.
        model = modeData;
        titleText = binding.ivrTitle;
        updateTitle();
    }

}
