/*
 * Keeps one pay-link status LiveData per invoice, so observers that return get the same stream
 * instead of starting a new request.
 */
package com.orange.invoices;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.esim.repositories.ResourceR;
import com.orange.invoices.repositories.InvoicePayLinkRepository;
import com.orange.models.InvoicePaymentLinkstatus;

import java.util.List;
import java.util.Objects;

public class InvoicePayLinkViewModel extends ViewModel {
    public final InvoicePayLinkRepository repository = new InvoicePayLinkRepository();
    public MutableLiveData<ResourceR<List<InvoicePaymentLinkstatus>>> payLinkStatus;
    private String payLinkInvoiceId;

    public LiveData<ResourceR<List<InvoicePaymentLinkstatus>>> getPayLinkStatus(String invoiceId, String jwtToken) {
        // Re-requests only when the invoice id changes, so a new jwtToken for the same id reuses
        // the cached LiveData. Asking for B and then A fetches A again.
        if (payLinkStatus == null || !Objects.equals(invoiceId, payLinkInvoiceId)) {
            payLinkStatus = repository.getPayLinkStatus(invoiceId, jwtToken);
            payLinkInvoiceId = invoiceId;
        }
        return payLinkStatus;
    }
}
