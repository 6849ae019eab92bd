/*
 * Checks that the feedback form stays on screen when its answers cannot be sent. The servers run
 * once for the class. showFeedbackForm initializes the SDK, loads the "feedback" form, waits for
 * it and attaches it as a fragment. The test rates the first field, stops the servers and taps the
 * main button. It then waits for the button to come back and checks that no answers were stored.
 */
package com.lorrovia.sdk.ubform;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorrovia.sdk.ubform.sdk.field.view.RatingFieldView;
import com.lorrovia.sdk.ubform.sdk.field.view.TextFieldView;
import com.lorrovia.sdk.ubform.sdk.form.FormClient;
import com.lorrovia.sdk.ubform.sdk.page.view.FormPageView;
import com.orange.Backend;
import com.orange.Start;
import com.orange.lorrovia.httpClient.CustomHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The feedback form when its answers cannot be sent (the job itself, from the menu's FEEDBACK
 * entry, is in com.orange.home.ui.ShellTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class FeedbackFormTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
    }

    private FormPageView showFeedbackForm() {
        // A one-element array, since a lambda cannot assign a local variable.
        boolean[] ready = {false};
        Lorrovia.INSTANCE.initialize(RuntimeEnvironment.getApplication(), "app-1", new CustomHttpClient(),
                () -> ready[0] = true);
        // This assert holds only if initialize runs its callback before it returns.
        assertTrue(ready[0]);
        FormClient[] loaded = {null};
        Lorrovia.INSTANCE.loadFeedbackForm("feedback", null, null, new LorroviaFormCallback() {
            @Override public void formLoadSuccess(FormClient formClient) { loaded[0] = formClient; }
            @Override public void formLoadFail() { }
            @Override public void mainButtonTextUpdated(String s) { }
        });
        // The form arrives asynchronously; await runs the main looper for up to 20 s until the
        // callback fills the array.
        Backend.await(() -> loaded[0] != null);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow creates the fragment's view at once, so getView below is not null.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (Fragment) loaded[0]).commitNow();
        return (FormPageView) ((Fragment) loaded[0]).getView();
    }

    @Test
    public void keepsTheFormWhenTheAnswersCannotBeSent() throws Exception {
        FormPageView page = showFeedbackForm();
        ((RatingFieldView) page.getFieldViews().get(0)).getRatingBar().setRating(2);
        Backend.servers.stop();

        page.getMainButton().performClick();

        // The re-enabled button marks the end of the failed send.
        Backend.await(() -> page.getMainButton().isEnabled());
        assertTrue(Backend.servers.forms.answers("app-1", "feedback").isEmpty());
        assertNotNull(((TextFieldView) page.getFieldViews().get(2)).getEditText());
    }
}
