/*
 * Checks MUtility's static helpers by example: phone numbers between the spaced display form and
 * the 32-prefixed backend form, the invoice state chosen from bill amount, outstanding amount, due
 * date and payment type, and the three values pulled from a payment deep link. The payment type is
 * static state that one test sets and every test clears after it.
 */
package com.orange.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.orange.Start;
import com.orange.general.state.PaymentType;
import com.orange.models.InvoiceModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.LinkedList;

/** Phone numbers, invoice states and payment deep links, as the screens read them through MUtility. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class MUtilityTest {

    @After
    public void resetPaymentType() {
        // PaymentType.paymentType is static, so a leftover "D" would turn other tests' overdue
        // invoices into DIRECTDEBIT.
        PaymentType.paymentType = null;
    }

    @Test
    public void phoneNumbersConvertBetweenDisplayAndBackendForms() {
        assertEquals("32470123456", MUtility.convertNumber("0470 12 34 56"));
        // A leading +32 and separators such as slashes and dots reduce to the same 32470123456 as
        // the 0-prefixed form.
        assertEquals("32470123456", MUtility.convertNumber("+32 470/12.34.56"));
        assertEquals("0470 12 34 56", MUtility.formatNumber("32470123456"));
        assertTrue(MUtility.validateReloadNumber("0470123456"));
        assertFalse(MUtility.validateReloadNumber("02 123 45 67"));
        assertFalse(MUtility.validateReloadNumber("047012345"));
    }

    @Test
    public void invoiceStatusFollowsOutstandingAmountAndDueDate() {
        // Dates are epoch milliseconds passed as strings; 86_400_000 ms is one day, so the due
        // dates below fall a day after or before now.
        long today = 1_700_000_000_000L;
        String now = String.valueOf(today);
        assertEquals(MobistarConstants.InvoiceStatus.PAID, MUtility.getInvoiceStatus(invoice(40f, today, 0f), now));
        assertEquals(MobistarConstants.InvoiceStatus.CREDIT, MUtility.getInvoiceStatus(invoice(-5f, today, 0f), now));
        assertEquals(MobistarConstants.InvoiceStatus.DUE, MUtility.getInvoiceStatus(invoice(40f, today + 86_400_000L, 40f), now));
        assertEquals(MobistarConstants.InvoiceStatus.OVERDUE, MUtility.getInvoiceStatus(invoice(40f, today - 86_400_000L, 40f), now));
        // Due yesterday with 10 of the 40 still owed gives AMOUNT_OVERDUE rather than OVERDUE.
        assertEquals(MobistarConstants.InvoiceStatus.AMOUNT_OVERDUE, MUtility.getInvoiceStatus(invoice(40f, today - 86_400_000L, 10f), now));
        PaymentType.paymentType = "D";
        assertEquals(MobistarConstants.InvoiceStatus.DIRECTDEBIT, MUtility.getInvoiceStatus(invoice(40f, today - 86_400_000L, 40f), now));
        // the stored ordinal reads back as the same state
        assertEquals(MobistarConstants.InvoiceStatus.OVERDUE, MUtility.getInvoiceStatusFromOrdinal(String.valueOf(MobistarConstants.InvoiceStatus.OVERDUE.ordinal())));
    }

    @Test
    public void paymentDeepLinkGivesFeedbackTimestampAndHash() {
        assertArrayEquals(new String[]{"OK", "1700000000", "ab12"},
                MUtility.getResultAndData("invoices/?feedBackParam=OK&callBackTimestamp=1700000000&callBackHash=ab12"));
        // A link with no query gives three empty strings, not nulls.
        assertArrayEquals(new String[]{"", "", ""}, MUtility.getResultAndData("invoices/"));
    }

    /**
     * Builds an invoice whose outstanding amount is a one-entry list; a 0 there is what makes it
     * PAID above.
     */
    public static InvoiceModel invoice(float amount, long dueDate, float outstanding) {
        InvoiceModel invoice = new InvoiceModel();
        invoice.setBillAmount(amount);
        invoice.setPaymentDueDate(String.valueOf(dueDate));
        invoice.setOutstandingAmount(new LinkedList<>(Arrays.asList(outstanding)));
        return invoice;
    }
}
