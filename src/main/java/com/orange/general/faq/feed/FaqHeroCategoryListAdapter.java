/*
 * Shows FAQ categories as hero cards in a RecyclerView: each row inflates hero_category_item, and
 * binding sets the title, sizes a square image from the category's height percentage, loads it
 * with Glide, tints the card and forwards clicks to the FaqNonHeroCategoryListener. It matches
 * FaqNonHeroCategoryListAdapter except for the layout and the default and scaling of the image
 * size.
 */
package com.orange.general.faq.feed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.orange.general.faq.listeners.FaqNonHeroCategoryListener;
import com.orange.models.FaqCategoryModel;
import com.orange.myorange.obe.R;

import java.util.ArrayList;

public class FaqHeroCategoryListAdapter extends RecyclerView.Adapter<FaqHeroCategoryListAdapter.ViewHolder> {

    public ArrayList<FaqCategoryModel> categories = new ArrayList<>();
    public Context context;
    public FaqNonHeroCategoryListener nonHeroListener;

    public FaqHeroCategoryListAdapter(Context context, ArrayList<FaqCategoryModel> categories, FaqNonHeroCategoryListener nonHeroListener) {
        this.categories = categories;
        this.context = context;
        this.nonHeroListener = nonHeroListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View widgetEntryView = inflater.inflate(R.layout.hero_category_item, parent, false);
        return new ViewHolder(widgetEntryView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleView.setText(categories.get(position).getCatTitle());
        // Defaults to 25 when the category gives no height; a non-empty value must be an integer
        // string, or Integer.parseInt throws NumberFormatException.
        double heightInPercent = 25;
        if (!TextUtils.isEmpty(categories.get(position).getCatHeight())) {
            heightInPercent = Integer.parseInt(categories.get(position).getCatHeight());
        }
        // square image: width and height share the same size
        int imgSize = (int) ((heightInPercent * 2 / 100) * 400);
        // The percentage is doubled and scaled against 400 px: the default 25 gives 0.5 × 400 =
        // 200 px, and "40" gives 0.8 × 400 = 320 px; the int cast drops any fraction.
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(imgSize, imgSize);
        holder.imageView.setLayoutParams(imgParams);
        Glide.with(context).load(categories.get(position).getCatImage()).into(holder.imageView);
        // Color.parseColor throws IllegalArgumentException if the colour string is not a
        // recognised format such as #RRGGBB.
        holder.cardBackground.setCardBackgroundColor(Color.parseColor(categories.get(position).getCatColor()));
        // The click reports the category at the position this row was bound with, not its current
        // adapter position.
        holder.mainBackgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the card still takes clicks but nothing happens.
                if (nonHeroListener != null) {
                    nonHeroListener.onNonHeroFaqCategoryClicked(categories.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Looks up each child once per inflated row, so binding needs no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public RelativeLayout backgroundLayout, mainBackgroundLayout;
        public CardView cardBackground;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageview_widget);
            titleView = itemView.findViewById(R.id.name_widget);
            backgroundLayout = itemView.findViewById(R.id.background_widget);
            mainBackgroundLayout = itemView.findViewById(R.id.rlMainBackground);
            cardBackground = itemView.findViewById(R.id.cardBackground);
        }
    }
}
