/*
 * Fills up to four menu cards from the ViewTypeModel list stored under "data" in the extras map,
 * and routes taps on each card. Each card gets its own click listener, which compares the item's
 * name, ignoring case, with menu string resources, then tracks an event and calls the matching
 * listener method. The "giftCount" entry sets hasGiftCount, which is passed along when the loyalty
 * card is tapped.
 */
package com.orange.home.feed.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.orange.home.listeners.HomeFeedListener;
import com.orange.models.ViewTypeModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemHomeManageProductsBinding;
import com.orange.utils.MMTextView;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class ManageProductsViewHolder
        extends HeaderViewHolder<HashMap<String, Object>> {

    /**
     * The three arrays are parallel: index i holds the title, card and icon of menu slot i, with
     * four slots in each.
     */
    public MMTextView[] titleViews = null;
    public LinearLayout[] cardLayouts = null;
    public ImageView[] iconViews = null;
    public ListitemHomeManageProductsBinding viewBinding;
    /**
     * Becomes false only when "giftCount" is -1 (0 gives true). If the key is absent, the value
     * from the previous bind is kept.
     */
    public boolean hasGiftCount = true;
    /**
     * Raw list whose elements are cast to ViewTypeModel for their name and drawable resource.
     */
    public ArrayList menuItems;
    public Context viewContext;

    public ManageProductsViewHolder(View itemView, HomeFeedListener listener, Context homeContext, ListitemHomeManageProductsBinding viewBinding) {
        super(itemView, listener);
        this.viewContext = homeContext;
        this.viewBinding = viewBinding;
    }

    private void bindViews() {
        titleViews = new MMTextView[]{viewBinding.textviewCard,
                viewBinding.textviewCard1,
                viewBinding.textviewCard2,
                viewBinding.textviewCard3};

        cardLayouts = new LinearLayout[]{viewBinding.card1,
                viewBinding.card2,
                viewBinding.card3,
                viewBinding.card4};

        iconViews = new ImageView[]{viewBinding.icon,
                viewBinding.icon1,
                viewBinding.icon2,
                viewBinding.icon3};
    }

    @Override
    public void bindData(HashMap<String, Object> extras) {
        super.bindData(extras);
        bindViews();

        // determine if there are gifts
        if (extras != null) {
            if (extras.containsKey("giftCount")) {
                // Unboxing cast, so the stored value must be an Integer.
                int giftCount = (int) extras.get("giftCount");
                hasGiftCount = giftCount != -1;
            }
        }

        menuItems = (ArrayList) extras.get("data");
        if (menuItems != null && menuItems.size() > 0) {
            // Item i fills slot i. Cards past the list's size are not touched here and keep their
            // layout visibility.
            for (int i = 0; i < menuItems.size(); i++) {
                // Final so the per-card listener below can capture this item's name.
                final String itemName = ((ViewTypeModel) menuItems.get(i)).getName();
                titleViews[i].setText(itemName);
                iconViews[i].setImageResource(((ViewTypeModel) menuItems.get(i)).getDrawable());
                cardLayouts[i].setVisibility(View.VISIBLE);
                cardLayouts[i].setOnClickListener(this);
                // This listener is the one left on the card, because it is set after the holder
                // itself.
                cardLayouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!(listener == null)) {
                            // Names are compared with localized resources, ignoring case, so
                            // routing depends on model names matching the current language's
                            // strings. A name that matches none of them neither tracks nor calls
                            // back.
                            if (itemName.equalsIgnoreCase(viewContext.getResources().getString(R.string.menu_loyalty))) {
                                TrackingHelper.trackEvent("Dashboard_OTY_Default");
                                // Reads the field when the card is tapped, so the value from the
                                // latest bindData is used.
                                listener.onDefaultLoyaltyClicked(hasGiftCount);
                            } else if (itemName.equalsIgnoreCase(viewContext.getResources().getString(R.string.menu_manage_my_product))) {
                                TrackingHelper.trackEvent("Dashboard_Manage_My_Products");
                                listener.onTariffClicked(false);
                            } else if (itemName.equalsIgnoreCase(viewContext.getResources().getString(R.string.menu_network_info))) {
                                TrackingHelper.trackEvent("Dashboard_Orange_Network");
                                listener.onOrangeNetworkClicked();
                            } else if (itemName.equalsIgnoreCase(viewContext.getResources().getString(R.string.menu_help_support1))) {
                                TrackingHelper.trackEvent("Dashboard_Help_Support");
                                listener.onHelpAndSupportClicked();
                            }
                        }

                    }
                });

            }
        }

    }


    /**
     * Left empty because each card handles its own taps.
     */
    @Override
    public void onClick(View v) {

    }
}
