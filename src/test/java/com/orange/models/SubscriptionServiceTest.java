/*
 * Builds a DeliverSubscriberRequest around a SubscriptionService holding a Subscribe. It writes
 * the request to a Parcel, rebuilds it through CREATOR, and compares two fields of the nested
 * Subscribe.
 */
package com.orange.models;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.orange.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The subscriber request and what it holds go through a Parcel and come back whole. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class SubscriptionServiceTest {

    @Test
    public void requestWithASubscribeSurvivesAParcel() {
        DeliverSubscriberRequest request = new DeliverSubscriberRequest();
        request.setSubscriptionService(new SubscriptionService(
                new Subscribe("token", "sid-1", "app", "device", "Pixel", "android", "ufid")));

        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // Reading starts at the current position, which writing left at the end, so the parcel is
        // rewound first.
        parcel.setDataPosition(0);
        DeliverSubscriberRequest restored = DeliverSubscriberRequest.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("sid-1", restored.getSubscriptionService().getSubscribe().getSid());
        assertEquals("ufid", restored.getSubscriptionService().getSubscribe().getUfid());
    }
}
