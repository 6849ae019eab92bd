/*
 * Reads every activity declared in the app's package info and creates each one through
 * Robolectric's setup. It collects those whose failure chain contains a missing resource or an
 * inflation error and tolerates every other failure. The single assertion lists all collected
 * entries, so one run reports every broken activity rather than only the first.
 */
package com.orange.myorange.obe;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;

import com.orange.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Every activity the manifest declares is created and shown with the layouts and resources it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class ManifestActivitiesTest {

    @Test
    public void everyActivityFindsItsResources() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES)
                .activities;
        List<String> missing = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // If a declared class cannot be loaded, Class.forName throws and fails the whole test
            // instead of adding an entry to the list.
            Class<?> type = Class.forName(info.name);
            // Declared names that are not Activity subclasses are skipped rather than built.
            if (!Activity.class.isAssignableFrom(type)) {
                continue;
            }
            try {
                // setup runs create, start, resume and makes the activity visible, so the layouts
                // are inflated within this call.
                Robolectric.buildActivity(type.asSubclass(Activity.class)).setup();
            } catch (Throwable e) {
                // screens that need their caller's extras may stop; a resource they name must exist
                for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                    // The causes are walked one by one because the resource error may be wrapped.
                    // Only the first matching cause is recorded for each activity, and an activity
                    // whose chain has no match adds nothing.
                    if (cause instanceof Resources.NotFoundException || cause instanceof InflateException) {
                        missing.add(info.name + ": " + cause);
                        break;
                    }
                }
            }
        }
        // The joined entries become the failure message, one per line.
        assertTrue(String.join("\n", missing), missing.isEmpty());
    }
}
