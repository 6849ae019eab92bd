/*
 * Static helpers that read the "amount" entry from postpaid subscription price maps. One parses a
 * single model's amount, one sums the out-of-bundle entries and rounds the total to two decimals,
 * and showOobBanner combines the single amount with the out-of-bundle list size.
 */
package com.orange.home.data;

import com.orange.models.PostpaidDetailsModel;
import com.orange.usage.utils.UsageUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CalculateOob {

    private static final String AMOUNT = "amount";

    public static boolean showOobBanner(PostpaidDetailsModel model, ArrayList<PostpaidDetailsModel> oobBundleModels) {
        // For example, an amount of "0" and an empty list give false, while an amount of "4.5"
        // alone gives true.
        if(globalSubscriptionAmt(model) != 0 || oobBundleModels.size() != 0) {
            return true;
        }
        return false;
    }

    public static double globalSubscriptionAmt(PostpaidDetailsModel model) {
        double globalSubscriptionAmt = 0;
        // Returns 0 when the model or its price map is missing, when the map lacks the key, or
        // when the text cannot be parsed.
        if(model != null && model.getSubscriptionPrice() != null && model.getSubscriptionPrice().containsKey(AMOUNT)) {
            try {
                globalSubscriptionAmt = Double.parseDouble(model.getSubscriptionPrice().get(AMOUNT));
                return globalSubscriptionAmt;
            } catch (NumberFormatException e)  {
            }
        }
        return globalSubscriptionAmt;
    }

    public static double totalSubscriptionAmt(ArrayList<PostpaidDetailsModel> secondLevelUsageModels) {
        double totalSubscriptionAmt = 0;
        PostpaidDetailsModel postpaidDetailsModel;
        for(int i=0; i< secondLevelUsageModels.size(); i++) {
            postpaidDetailsModel = secondLevelUsageModels.get(i);
            // Only entries that UsageUtils reports as out of bundle are added to the total.
            if(postpaidDetailsModel != null && UsageUtils.isOutOfBundle(postpaidDetailsModel) && postpaidDetailsModel.getSubscriptionPrice() != null && postpaidDetailsModel.getSubscriptionPrice().containsKey(AMOUNT)) {
                try {
                    // An unparsable amount is skipped and the running sum is left unchanged.
                    totalSubscriptionAmt = totalSubscriptionAmt + Double.parseDouble(postpaidDetailsModel.getSubscriptionPrice().get(AMOUNT));
                } catch (NumberFormatException e) {
                }
            }
        }
        try {
            // Rounds the sum to at most two decimals, so 10.5 + 2.456 = 12.956 becomes "12.96" and
            // then 12.96; if the text fails to parse, the unrounded sum is returned.
            String strTotalSubAmt = new DecimalFormat("#.##").format(totalSubscriptionAmt);
            if(strTotalSubAmt != null)
                totalSubscriptionAmt = Double.parseDouble(strTotalSubAmt);
        } catch (NumberFormatException e) {
        }

        return totalSubscriptionAmt;
    }
}
