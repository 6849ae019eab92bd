/*
 * Feeds FaqCategoryModel entries into a RecyclerView: onCreateViewHolder inflates a
 * FaqitemItemBinding and wraps it in a FaqCategoryViewHolder holding the shared listener, and
 * onBindViewHolder hands the model at each position to that holder. The list is kept by reference,
 * so the caller's later changes show only once the adapter is notified.
 */
package com.orange.general.faq.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.faq.feed.viewholder.FaqCategoryViewHolder;
import com.orange.general.faq.listeners.FaqCategoryListener;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.FaqCategoryModel;
import com.orange.myorange.obe.databinding.FaqitemItemBinding;

import java.util.ArrayList;

public class FaqCategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final LayoutInflater inflater;
    /**
     * Raw list type: each element is cast to FaqCategoryModel at bind time, so an element of
     * another type fails there with ClassCastException.
     */
    public ArrayList categories;

    public FaqCategoryListener categoryListener;


    public FaqCategoryAdapter(Context context, ArrayList<FaqCategoryModel> categories, FaqCategoryListener categoryListener) {
        this.inflater = LayoutInflater.from(context);
        this.categories = categories;
        this.categoryListener = categoryListener;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the constructor received a null list, since size() is
        // called on it directly.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((FaqCategoryViewHolder) holder).bindData((FaqCategoryModel) categories.get(position));
    }

    /**
     * Every view type yields a FaqCategoryViewHolder, which the cast in onBindViewHolder depends
     * on.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FaqitemItemBinding faqItemBinding = FaqitemItemBinding
                .inflate(inflater, parent, false);
        return new FaqCategoryViewHolder(faqItemBinding.getRoot(), categoryListener, faqItemBinding);
    }
}
