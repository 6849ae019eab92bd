package com.lorrovia.sdk.ubform;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorrovia.sdk.ubform.sdk.field.view.RatingFieldView;
import com.lorrovia.sdk.ubform.sdk.field.view.TextFieldView;
import com.lorrovia.sdk.ubform.sdk.form.FormClient;
import com.lorrovia.sdk.ubform.sdk.page.view.FormPageView;
import com.orange.lorrovia.httpClient.CustomHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.FormsServer;

import java.util.function.BooleanSupplier;

/**
 * The feedback form when its answers cannot be sent (the job itself, from the menu's FEEDBACK
 * entry, is in com.orange.home.ui.ShellTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackFormTest {
    private final FormsServer forms = new FormsServer();

    @Before
    public void startServer() throws Exception {
        forms.start();
    }

    @After
    public void stopServer() {
        forms.stop();
    }

    /** Runs the main looper until the condition holds, as the HTTP answers arrive on other threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private FormPageView showFeedbackForm() throws InterruptedException {
        boolean[] ready = {false};
        Lorrovia.INSTANCE.initialize(RuntimeEnvironment.getApplication(), "app-1", new CustomHttpClient(),
                () -> ready[0] = true);
        assertTrue(ready[0]);
        FormClient[] loaded = {null};
        Lorrovia.INSTANCE.loadFeedbackForm("feedback", null, null, new LorroviaFormCallback() {
            @Override public void formLoadSuccess(FormClient formClient) { loaded[0] = formClient; }
            @Override public void formLoadFail() { }
            @Override public void mainButtonTextUpdated(String s) { }
        });
        waitFor(() -> loaded[0] != null);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (Fragment) loaded[0]).commitNow();
        return (FormPageView) ((Fragment) loaded[0]).getView();
    }

    @Test
    public void keepsTheFormWhenTheAnswersCannotBeSent() throws Exception {
        FormPageView page = showFeedbackForm();
        ((RatingFieldView) page.getFieldViews().get(0)).getRatingBar().setRating(2);
        forms.stop();

        page.getMainButton().performClick();

        waitFor(() -> page.getMainButton().isEnabled());
        assertTrue(forms.answers("app-1", "feedback").isEmpty());
        assertNotNull(((TextFieldView) page.getFieldViews().get(2)).getEditText());
    }
}
