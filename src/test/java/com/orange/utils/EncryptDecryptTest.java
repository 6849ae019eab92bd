/*
 * Encrypts a ContentValues row with one EncryptDecrypt instance and decrypts its fields with a
 * second. It checks that text is hidden, that nulls pass through and that numbers come back as
 * text, and that decrypting a string that was never encrypted throws.
 */
package com.orange.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;

import com.orange.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Database values: the data sources store them encrypted and read them back through EncryptDecrypt only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class EncryptDecryptTest {

    @Test
    public void storedValuesAreUnreadableAndDecryptBack() {
        ContentValues values = new ContentValues();
        values.put("msisdn", "32470123456");
        values.put("priority", 3);
        values.putNull("empty");

        ContentValues stored = new EncryptDecrypt().encrypt(values);

        assertFalse(stored.getAsString("msisdn").contains("32470123456"));
        // A null value stays null rather than being encrypted.
        assertNull(stored.getAsString("empty"));
        // another instance (another data source) reads what this one wrote
        EncryptDecrypt reader = new EncryptDecrypt();
        assertEquals("32470123456", reader.decrypt(stored.getAsString("msisdn")));
        // The integer 3 was stored encrypted too and decrypts to the text "3", not to an Integer.
        assertEquals("3", reader.decrypt(stored.getAsString("priority")));
    }

    @Test(expected = IllegalStateException.class)
    public void plainTextIsRejected() {
        new EncryptDecrypt().decrypt("not written by EncryptDecrypt");
    }
}
