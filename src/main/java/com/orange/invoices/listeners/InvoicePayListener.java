/*
 * Callback reporting a pay click with invoice number and amounts.
 */
package com.orange.invoices.listeners;

public interface InvoicePayListener {
    public void onPayClicked(String invoiceNumber, String outstandingAmount, float valueToBePaid);
}
