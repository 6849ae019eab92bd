/*
 * Declares the two calls of the hosted checkout flow: creating a checkout from a JSON body, and
 * reading one checkout's status by channel and id.
 */
package com.orange.payment.repositories;

import com.orange.models.CheckoutStatusResponse;
import com.orange.models.HostedCheckoutRequest;
import com.orange.models.HostedCheckoutResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit service of the hosted checkout payments; the caller supplies the full Authorization value.
 */
public interface PaymentApi {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/payment/v1/hostedcheckouts")
    Call<HostedCheckoutResponse> createHostedCheckout(@Body HostedCheckoutRequest request, @Header("Authorization") String authorization);

    /**
     * productId receives the host's channel, RELOAD or INVOICE, and Retrofit URL-encodes both path
     * values.
     */
    @GET("api/payment/v1/{productId}/hostedcheckouts/{hostedCheckoutId}")
    Call<CheckoutStatusResponse> getCheckoutStatus(@Path("productId") String productId,
                                                   @Path("hostedCheckoutId") String hostedCheckoutId,
                                                   @Header("Authorization") String authorization);
}
