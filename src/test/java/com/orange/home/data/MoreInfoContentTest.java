/*
 * Checks that one server call for the signed-in line's help content fills the local stores. A
 * HomeDataManager fetch is started, the test waits until the contentDownloaded setting exists, and
 * then it reads three stored texts. The backend is started once before all tests of the class and
 * stopped after them, so every test here shares its state.
 */
package com.orange.home.data;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.orange.Backend;
import com.orange.Start;
import com.orange.database.MoreInfoContentDataSource;
import com.orange.database.UserProfileDataSource;
import com.orange.utils.MUtility;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Help texts, pages and other apps: the content of the line's segment is fetched once and stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class MoreInfoContentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void theSegmentsContentIsStored() throws Exception {
        Backend.signIn("32470000002");
        Application app = RuntimeEnvironment.getApplication();
        // The result of this call is checked only after the wait below. The false flag and the
        // null third argument are passed as they stand.
        new HomeDataManager(app, UserProfileDataSource.getUserProfileData(), null).getMoreInfoDetailsServerCall(false);
        // A null default means the setting has not been written yet, so the wait ends as soon as
        // any value is stored under contentDownloaded.
        Backend.await(() -> MUtility.getSetting(app, "contentDownloaded", null) != null);
        assertTrue(MoreInfoContentDataSource.getMessageForContentID("Usage").contains("invoice"));
        assertTrue(MoreInfoContentDataSource.getMessageForContentID("wc_my_profile").contains("My profile"));
        // The other apps and services data is checked apart from the message store: it is read as
        // a setting string and must hold the partnerAppDetails key.
        assertTrue(MUtility.getOtherAppandServicesData(app).contains("partnerAppDetails"));
    }
}
