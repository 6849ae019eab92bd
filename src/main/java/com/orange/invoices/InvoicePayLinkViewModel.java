package com.orange.invoices;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.esim.repositories.ResourceR;
import com.orange.invoices.repositories.InvoicePayLinkRepository;
import com.orange.models.InvoicePaymentLinkstatus;

import java.util.List;

public class InvoicePayLinkViewModel extends ViewModel {
    public final InvoicePayLinkRepository repository = new InvoicePayLinkRepository();
    public MutableLiveData<ResourceR<List<InvoicePaymentLinkstatus>>> payLinkStatus;

    public LiveData<ResourceR<List<InvoicePaymentLinkstatus>>> getPayLinkStatus(String invoiceId, String jwtToken) {
        // Only the first call fetches. Later calls with another invoice id still get the first
        // invoice's status.
        if (payLinkStatus == null) {
            payLinkStatus = repository.getPayLinkStatus(invoiceId, jwtToken);
        }
        return payLinkStatus;
    }
}
