/*
 * Builds one ViewPager page per FeatureTourModel. Each page shows an image looked up by drawable
 * name, a title, an info text and an optional new-feature label. Pages are inflated on demand in
 * instantiateItem. The inflated view itself is returned as the page key, and isViewFromObject and
 * destroyItem both rely on that.
 */
package com.orange.featuretour.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.orange.models.FeatureTourModel;
import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    public Context context;
    public List<FeatureTourModel> tours;
    public LayoutInflater layoutInflater;

    public ViewPagerAdapter(Context context, List<FeatureTourModel> tours) {
        this.context = context;
        this.tours = tours;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the very view it added as
        // the key object.
        return view == object;
    }

    @Override
    public int getCount() {
        return tours.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.feature_item_layout, null);

        ImageView imageView = view.findViewById(R.id.imageView);
        MMTextView title = view.findViewById(R.id.name);
        MMTextView textInfo = view.findViewById(R.id.text_info);
        MMTextView tvNewFeature = view.findViewById(R.id.txt_new_feature);

        // Any exception while looking up or setting the image is printed, and the page is still
        // built with its texts.
        try {
            imageView.setImageResource(getDrawable(context, tours.get(position).getImage()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        title.setText(tours.get(position).getTourName());
        textInfo.setText(tours.get(position).getTourInfo());
        // TextUtils.isEmpty treats null and "" alike. In both cases the label is cleared
        // explicitly, so a reused view never keeps old text.
        if(!TextUtils.isEmpty(tours.get(position).getNewFeature())) {
            tvNewFeature.setText(tours.get(position).getNewFeature());
        } else {
            tvNewFeature.setText("");
        }
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Resolves a drawable resource ID from its name within the app's own package. getIdentifier
     * returns 0 when no drawable has that name.
     */
    public int getDrawable(Context context, String name) {
        return context.getResources().getIdentifier(name,
                "drawable",
                context.getPackageName());
    }

}
