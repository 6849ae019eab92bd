/*
 * Declares the three tariff endpoints, relative to the base URL of the Retrofit client that
 * creates it. The two POSTs send their request objects as JSON bodies and return the raw body,
 * while the promo GET sends its ids as query parameters and has the answer converted to
 * LocalPromoResponse. Each method takes the finished Authorization value, which the repositories
 * build as "Bearer " plus the token.
 */
package com.orange.tariff.reposititories;

import com.orange.models.CyanStatusRequest;
import com.orange.models.LocalPromoResponse;
import com.orange.models.TariffSwapRequest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the tariff screens; the caller supplies the full Authorization value.
 */
public interface TariffApi {

    /**
     * The content type is fixed with UTF-8 for the JSON request body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/installedOffers/v1/search")
    Call<ResponseBody> getCyanActiveStatus(@Body CyanStatusRequest request, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/tariffSwap/v1")
    Call<ResponseBody> swapTariff(@Body TariffSwapRequest request, @Header("Authorization") String authorization);

    /**
     * The boolean is sent as the text "true" or "false" in the query string.
     */
    @GET("api/localPromo/v1")
    Call<LocalPromoResponse> getLocalPromo(@Query("customerAccountId") String customerAccountId,
                                           @Query("logicalResourceId") String logicalResourceId,
                                           @Query("paymentResponsible") boolean paymentResponsible,
                                           @Header("Authorization") String authorization);
}
