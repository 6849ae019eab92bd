/*
 * Sends analytics for the reload flow through TrackingHelper: screen views use trackView, and cart
 * changes use trackEvent. Product-based calls start from the same four product parameters and add
 * their own keys, such as the order id for a purchase or the error code and message for a failed
 * payment.
 */
package com.orange.reload.utils;

import com.orange.utils.TrackingHelper;

import java.util.HashMap;

/**
 * Tracking of the reload funnel: recipient, amount, cart, checkout, purchase and payment errors.
 */
public class ReloadTracking {

    /**
     * The category is fixed to reload; the price is passed through unchanged as text, and null
     * values are put as they are.
     */
    private static HashMap<String, Object> product(String productId, String productName, String price) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("product_name", productName);
        params.put("product_price", price);
        params.put("product_category", "reload");
        return params;
    }

    /**
     * Plain page views carry only the page name, without product parameters.
     */
    public static void trackVRecipient() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page.pageInfo.pageName", "reload recipient");
        TrackingHelper.trackView(params, "reload_recipient");
    }

    public static void trackVReloadAmount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page.pageInfo.pageName", "reload amount");
        TrackingHelper.trackView(params, "reload_amount");
    }

    public static void trackEAddToCart(String productId, String productName, String price) {
        TrackingHelper.trackEvent(product(productId, productName, price), "cart_add");
    }

    public static void trackEtRemoveFromCart(String productId, String productName, String price) {
        TrackingHelper.trackEvent(product(productId, productName, price), "cart_remove");
    }

    /**
     * This is the only product view that carries a position; the purchase and error views add
     * their own keys instead.
     */
    public static void trackVCheckout(String productId, String productName, String price, String position) {
        HashMap<String, Object> params = product(productId, productName, price);
        params.put("product_position", position);
        params.put("page.pageInfo.pageName", "reload checkout");
        TrackingHelper.trackView(params, "checkout");
    }

    public static void trackVPurchase(String orderId, String productId, String productName, String price) {
        HashMap<String, Object> params = product(productId, productName, price);
        params.put("order_id", orderId);
        params.put("page.pageInfo.pageName", "reload confirmation");
        TrackingHelper.trackView(params, "purchase");
    }

    /**
     * A failed payment is reported as a page view named payment_error rather than as an event,
     * with the product it was for.
     */
    public static void trackVPaymentError(String errorCode, String errorMessage, String productId, String productName, String price) {
        HashMap<String, Object> params = product(productId, productName, price);
        params.put("error_code", errorCode);
        params.put("error_message", errorMessage);
        params.put("page.pageInfo.pageName", "reload payment error");
        TrackingHelper.trackView(params, "payment_error");
    }
}
