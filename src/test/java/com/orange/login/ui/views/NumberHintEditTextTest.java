/*
 * Checks a NumberHintEditText built in number mode from an attribute set. Text set on it is
 * regrouped as four digits followed by pairs, and its listener reports complete only at ten
 * digits. A boolean array keeps the result of the last completeness callback.
 */
package com.orange.login.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.orange.Start;
import android.app.Activity;
import android.util.AttributeSet;

import com.orange.myorange.obe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Login: the phone number typed on the login screen is laid out as "0470 12 34 56" and completes the field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class NumberHintEditTextTest {

    @Test
    public void typedNumberIsFormattedAndCompletesTheField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The number mode chooses the phone-number behaviour that the assertions below rely on.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.mode, "number").build();
        NumberHintEditText field = new NumberHintEditText(activity, attrs);
        final boolean[] completed = {false};
        field.setInputListener(new NumberHintEditText.InputListener() {
            @Override
            public void onInputComplete() {
                completed[0] = true;
            }

            @Override
            public void onInputNoLongerComplete() {
                completed[0] = false;
            }

            @Override
            public void onInputChanged() {
            }
        });

        // Six digits become "0470 12": one space after the fourth digit and one before each
        // further pair. The field is not complete yet.
        field.setText("047012");
        assertEquals("0470 12", field.getText().toString());
        assertFalse(completed[0]);

        // Ten digits fill every group and fire onInputComplete.
        field.setText("0470123456");
        assertEquals("0470 12 34 56", field.getText().toString());
        assertTrue(completed[0]);

        // Text that is already spaced stays as it is, and dropping to seven digits fires
        // onInputNoLongerComplete.
        field.setText("0470 12 3");
        assertEquals("0470 12 3", field.getText().toString());
        assertFalse(completed[0]);
    }
}
