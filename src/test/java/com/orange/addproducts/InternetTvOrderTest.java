/*
 * Opens AddProductsActivity as the internet + TV entry would, with the title from the app's string
 * resources as its extra. It then waits, against the test backend, until the plan row with its
 * quoted price appears among the screen's texts.
 */
package com.orange.addproducts;

import android.content.Intent;

import com.orange.Backend;
import com.orange.Start;
import com.orange.addproducts.ui.AddProductsActivity;
import com.orange.myorange.obe.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Order internet + TV: the internet plans are listed with the price their quote gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class InternetTvOrderTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void internetPlanShowsItsQuotedPrice() {
        Backend.signIn("32470000002");
        // The title extra is read from the string resource, so the screen receives the same text
        // that the app's resources define.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddProductsActivity.class)
                .putExtra("title", RuntimeEnvironment.getApplication().getString(R.string.title_add_internet_tv));
        AddProductsActivity screen = Robolectric.buildActivity(AddProductsActivity.class, intent).setup().get();
        // In the expected string an empty field sits between the description and the price. The
        // price 65,00 € is written with a decimal comma.
        Backend.await(() -> Backend.texts(screen.getWindow().getDecorView()).contains("Internet + TV | Unlimited fibre internet and TV |  | 65,00 €"));
    }
}
