/*
 * Feeds a list of AboutModel questions into a RecyclerView, creating a view-binding-backed
 * QuestionViewHolder for each row and passing taps on a row to the QuestionItemListener given at
 * construction.
 */
package com.orange.questions.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.AboutModel;
import com.orange.myorange.obe.databinding.FaqitemItemBinding;
import com.orange.questions.feed.viewholder.QuestionViewHolder;
import com.orange.questions.listeners.QuestionItemListener;

import java.util.LinkedList;

public class QuestionRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final LayoutInflater inflater;
    public LinkedList questions;
    public QuestionItemListener listener;

    public QuestionRecyclerAdapter(Context context, LinkedList<AboutModel> questions, QuestionItemListener questionItemListener) {
        inflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, not copied, so changes to it appear only after
        // the adapter is notified.
        this.questions = questions;
        listener = questionItemListener;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((QuestionViewHolder) holder).bindData((AboutModel) questions.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        final FaqitemItemBinding binding =
                FaqitemItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QuestionViewHolder(binding.getRoot(), listener, binding);
    }
}
