/*
 * Writes the Android id into Robolectric's secure settings, then asks SsaidClusterIdGenerator for
 * an id. A fixed hex digest comes back for "abc", and a missing Android id throws
 * InvalidSsaidException instead of producing any id.
 */
package com.v3d.equalcore.internal.agent.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.provider.Settings;

import com.orange.Start;
import com.v3d.equalcore.internal.agent.cluster.ssaid.SsaidClusterIdGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Registration: the cluster id is a digest of the Android id, never the id itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class SsaidClusterIdGeneratorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void clusterIdIsTheDigestOfTheAndroidId() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        String id = new SsaidClusterIdGenerator(context, null).generateId();
        // The expected hex string is pinned, so the same Android id must give the same cluster id
        // on every run.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", id);
        assertNotEquals("abc", id);
    }

    @Test(expected = SsaidClusterIdGenerator.InvalidSsaidException.class)
    public void noAndroidIdGivesNoClusterId() throws Exception {
        // Setting the id to null is what drives the generator into its exception.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        new SsaidClusterIdGenerator(context, null).generateId();
    }
}
