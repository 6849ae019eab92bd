/*
 * Callbacks raised by the home feed when the user acts on one of its items. Each method passes
 * only the data that action needs, such as an invoice list, an offer id with its WebView, or a
 * prepaid flag, so the implementer decides what happens next.
 */
package com.orange.home.listeners;

import android.webkit.WebView;

import com.orange.models.InvoiceModel;
import com.orange.models.PostpaidDetailsModel;

import java.util.ArrayList;

public interface HomeFeedClickListener {
    void onUsageClicked();

    void onUsageInfoClicked();

    void onStoreClicked();

    void onShopLocatorClicked();

    void onInvoicesClicked(ArrayList<InvoiceModel> pInvoices);

    void onFeedbackClicked();

    /**
     * Passes the selected out-of-bundle entry together with the full postpaid details list, so the
     * handler has both.
     */
    void onOutOfBundleClicked(PostpaidDetailsModel outOfBundle, ArrayList<PostpaidDetailsModel> arrPostpaidDetailsModels);

    void onCloseIncidentBanner(int bannerIncidentId);

    void onNBARecoAccept(String endDate, String endTime);

    void onNBARecoReject();

    /**
     * The WebView is handed over along with the offer id, so the handler can work with that view
     * directly.
     */
    void onNbaClicked(String ofrId, WebView webView);

    void onTariffClicked(boolean isPrepaid);

    void onNbaDeepLinkReceived(String deepLink, String offerId);

    void onFeedPrepaidReloadClicked();

    void onRequestSmsCallBack();

    void onLoyaltyClicked(boolean removeFromStack);

    void onLoyaltyWowEventClicked();

    void onDefaultLoyaltyClicked(boolean replaceLoyalWithTariff);

    void onNBADialogDimissedWithoutAction();

    void onManageProductsClicked(boolean isPrepaid, String matchingMsisdn);

    void onHelpAndSupportClicked();

    void onFaqCardClicked();

    void onOrangeNetworkClicked();
}
