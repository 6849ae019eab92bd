/*
 * Calls the loyalty accept API through Backend.send, once for a gift id and once for a treat id.
 * Each reply must carry a voucher with a code, and the gift's reply must echo its offer id. The
 * test then fetches the archived offers and formats the accepted date of the first one. Replies
 * are read under the response key and cast without checks, so a type mismatch fails with a
 * ClassCastException.
 */
package com.orange.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.orange.Backend;
import com.orange.Start;
import com.orange.models.MyPresentsModel;
import com.orange.models.MysteryOfferModel;
import com.orange.models.VoucherModel;
import com.orange.utils.DateUtils;
import com.orange.utils.MobistarConstants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Loyalty: accepting a gift or a box treat gives a voucher, and the gift shows in the archive with its date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class GiftAcceptTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void acceptedGiftAndTreatComeWithVouchers() {
        Backend.signIn("32470000002");
        Map<String, Object> gift = accept("2612001");
        // The id is sent as a string and comes back in the offer as the number 2612001.
        assertEquals(2612001, ((MysteryOfferModel) gift.get("offer")).getOfferId());
        assertFalse(((VoucherModel) gift.get("voucher")).getCode().isEmpty());
        assertFalse(((VoucherModel) accept("3001").get("voucher")).getCode().isEmpty());

        // Only the first archived entry is checked, so the archive must list at least one present
        // after the accepts above.
        ArrayList<MyPresentsModel> archive = (ArrayList<MyPresentsModel>) Backend.send(MobistarConstants.SARCHIVED_OFFERS_API, new HashMap<>()).get("response");
        // getAwardedDateFormat must turn the stored accepted date into non-empty text.
        assertFalse(DateUtils.getAwardedDateFormat(archive.get(0).getAccepteddate()).isEmpty());
    }

    /**
     * Sends one accept request whose only parameter is offerId, and returns the reply's response
     * map.
     */
    private static Map<String, Object> accept(String offerId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("offerId", offerId);
        return (Map<String, Object>) Backend.send(MobistarConstants.SHAND_ACCEPT_OFFER_API, params).get("response");
    }
}
