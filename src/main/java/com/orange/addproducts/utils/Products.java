package com.orange.addproducts.utils;

import android.content.Context;

import com.orange.models.Price;
import com.orange.models.PriceAlteration;
import com.orange.models.ProductOffering;
import com.orange.models.QuoteItem;
import com.orange.models.QuoteItemPrice;
import com.orange.models.QuoteRequestModel;
import com.orange.models.TariffPlansModel;
import com.orange.myorange.obe.R;
import com.orange.tariff.utils.TariffUtils;
import com.orange.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the quote requests of the internet plans and reads the prices of the quote answers.
 */
public class Products {

    /**
     * Shared by all quotes; the method is synchronized so two calls never get the same id.
     */
    private static int quoteCounter = 0;

    /**
     * A quote for one product offering. The map holds the request under "quote" and, under "_id",
     * the id given to its quote item: the answer gives it back on the item of this offering, and
     * the plans are ordered by it.
     */
    public static synchronized HashMap<String, Object> createQuoteRequestModel(String productOfferingId, String productName) {
        // Zero-padded to four digits: the first call gives "0001". Past 9999 the id grows longer.
        String id = String.format(java.util.Locale.ROOT, "%04d", ++quoteCounter);
        ProductOffering offering = new ProductOffering();
        offering.setId(productOfferingId);
        offering.setName(productName);
        QuoteItem item = new QuoteItem();
        item.setId(id);
        item.setAction("add");
        item.setQuantity(1);
        item.setProductOffering(offering);
        List<QuoteItem> items = new ArrayList<>();
        items.add(item);
        QuoteRequestModel request = new QuoteRequestModel();
        request.setQuoteItem(items);
        HashMap<String, Object> result = new HashMap<>();
        result.put("_id", id);
        result.put("quote", request);
        return result;
    }

    /**
     * Copies a quoted price onto the plan: its price, recurring period and, when the quote carries
     * a price alteration, the discount, its duration and name, the price before it becoming the old
     * price. Null when there is no price.
     */
    public static TariffPlansModel setPriceDetailsForTariff(Context context, QuoteItemPrice quoteItemPrice, TariffPlansModel model) {
        // Without a tax-included amount there is no price to show, so the plan is left as it was
        // and null is returned.
        if (quoteItemPrice == null || quoteItemPrice.getPrice() == null || quoteItemPrice.getPrice().getTaxIncludedAmount() == null) {
            return null;
        }
        Price price = quoteItemPrice.getPrice();
        String unit = TariffUtils.getUnit(context, price.getTaxIncludedAmount().getUnit());
        float amount = ((Number) price.getTaxIncludedAmount().getValue()).floatValue();
        String recurringPeriod = quoteItemPrice.getRecurringChargePeriod();
        // Any period mentioning "month" becomes the localized monthly label; any other is kept as
        // sent, including null.
        if (recurringPeriod != null && recurringPeriod.contains("month")) {
            recurringPeriod = context.getString(R.string.recurring_period_month);
        }
        model.setRecurringPeriod(recurringPeriod);
        String basePrice = NumberUtils.formatPrice(amount) + " " + unit;
        model.setPrice(basePrice);
        List<PriceAlteration> alterations = quoteItemPrice.getPriceAlteration();
        // Only the first price alteration is read.
        if (alterations != null && !alterations.isEmpty() && alterations.get(0).getPrice() != null
                && alterations.get(0).getPrice().getTaxIncludedAmount() != null) {
            PriceAlteration alteration = alterations.get(0);
            // The discount is taken without its sign, so -5 and 5 both lower the price. For
            // example, 20 with 5 off gives 15, and 20 becomes the old price.
            float discount = Math.abs(((Number) alteration.getPrice().getTaxIncludedAmount().getValue()).floatValue());
            model.setDiscount(NumberUtils.formatPrice(discount) + " " + unit);
            model.setDuration(alteration.getApplicationDuration());
            model.setPromoName(alteration.getName());
            model.setOldPrice(basePrice);
            model.setPrice(NumberUtils.formatPrice(amount - discount) + " " + unit);
        }
        return model;
    }
}
