package com.orange.invoices.repositories;

import com.orange.models.InvoicePaymentLinkstatus;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Retrofit service of the pay-by-link status of a business invoice.
 */
public interface InvoicePayLinkInterface {
    /**
     * The invoice id fills the path segment; the Authorization value, with its "Bearer " prefix,
     * comes from the caller.
     */
    @GET("api/payByLink/v1/invoices/{invoiceId}/status")
    Call<List<InvoicePaymentLinkstatus>> getPayLinkStatus(@Path("invoiceId") String invoiceId, @Header("Authorization") String authorization);
}
