/*
 * Models the rows of the add-a-product list and builds that list. getPostpaidMenuAddItems puts a
 * header first, then the built-in products with their states from feature access, then the
 * promotions that open in the browser. The private add helper drops hidden rows and turns a null
 * state into VISIBLE. The menu name stored on a row is what the enabled row's holder reports when
 * the row is clicked.
 */
package com.orange.addproducts.utils;

import android.content.Context;
import android.text.TextUtils;

import com.orange.database.PromotionsDataSource;
import com.orange.general.enums.AccessProfile;
import com.orange.general.enums.Feature;
import com.orange.general.enums.FeatureState;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.models.PromotionsModel;
import com.orange.myorange.obe.R;

import java.util.ArrayList;

/**
 * One row of the add-a-product list: a header, or a product the user can add, named by its menu
 * name (the key AddAProductFragment.onProductClicked acts on).
 */
public class AddProductItem {

    private final String menuName;
    private final String title;
    private final String description;
    private final String imageUrl;
    /**
     * Header rows built by the factory have a null menu name, description and image URL.
     */
    private final boolean header;
    /**
     * Rows built by getPostpaidMenuAddItems are never HIDDEN, since hidden rows are left out of
     * the list.
     */
    private final FeatureState featureState;

    public AddProductItem(String menuName, String title, String description, String imageUrl, boolean header, FeatureState featureState) {
        this.menuName = menuName;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.header = header;
        this.featureState = featureState;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isHeader() {
        return header;
    }

    public FeatureState getFeatureState() {
        return featureState;
    }

    /**
     * The products the customer can add, in the order shown: internet and TV, a new card, a
     * device, Netflix, the move to postpaid (prepaid customers only), then the web promotions.
     * Hidden features are left out; a suspended Netflix is shown disabled.
     */
    public static ArrayList<AddProductItem> getPostpaidMenuAddItems(Context context, boolean isNetflixFeatureSuspended, FeatureState netflixFeatureState) {
        FeatureAccessDataManager access = FeatureAccessDataManager.getInstance(context);
        ArrayList<AddProductItem> items = new ArrayList<>();
        // The header is added unconditionally, so the list holds at least one row even when every
        // product below it is hidden.
        items.add(new AddProductItem(null, context.getString(R.string.title_add_product), null, null, true, FeatureState.VISIBLE));
        add(items, "add-internet", context.getString(R.string.title_add_internet_tv), context.getString(R.string.subtitle_add_internet_tv),
                access.getFeatureState(Feature.FeatureAddInternetTV));
        add(items, "add-card", context.getString(R.string.title_add_new_card), context.getString(R.string.subtitle_add_new_card),
                access.getFeatureState(Feature.FeatureAddCard));
        add(items, "add-device", context.getString(R.string.title_buy_smartphone), context.getString(R.string.subtitle_buy_smartphone),
                access.getFeatureState(Feature.FeatureOrderDevice));
        // This state comes from the caller, not from feature access. Suspension turns VISIBLE or
        // null into DISABLED, while a suspended HIDDEN state is still dropped by add. When not
        // suspended, the state passes as given, and null becomes VISIBLE in add.
        add(items, "add-netflix", context.getString(R.string.title_netflix), context.getString(R.string.str_desc_netflix),
                isNetflixFeatureSuspended && netflixFeatureState != FeatureState.HIDDEN ? FeatureState.DISABLED : netflixFeatureState);
        // The migration row has no description and is added only when the customer's access
        // profile is prepaid.
        if (access.getCustomerAccessProfile() == AccessProfile.ProfilePrepaid) {
            add(items, "prepaid_postpaid_migration", context.getString(R.string.label_change_to_postpaid_plan), null,
                    access.getFeatureState(Feature.FeatureMigrateToPostpaid));
        }
        // A null promotion list adds no rows.
        ArrayList<PromotionsModel> promotions = PromotionsDataSource.getPromotionList();
        if (promotions != null) {
            for (PromotionsModel promotion : promotions) {
                // Only promotions whose discovery action is "browser" and whose name is non-empty
                // are added. The name serves as both menu name and title, so a click reports the
                // promotion's name. Promotion rows are always VISIBLE and keep their own image.
                if ("browser".equals(promotion.getDiscoveryAction()) && !TextUtils.isEmpty(promotion.getName())) {
                    items.add(new AddProductItem(promotion.getName(), promotion.getName(), promotion.getDescription(),
                            promotion.getImage(), false, FeatureState.VISIBLE));
                }
            }
        }
        return items;
    }

    /**
     * Skips HIDDEN rows and shows a null state as VISIBLE. Built-in rows get no image URL, so
     * their holders show the placeholder.
     */
    private static void add(ArrayList<AddProductItem> items, String menuName, String title, String description, FeatureState state) {
        if (state != FeatureState.HIDDEN) {
            items.add(new AddProductItem(menuName, title, description, null, false, state == null ? FeatureState.VISIBLE : state));
        }
    }
}
