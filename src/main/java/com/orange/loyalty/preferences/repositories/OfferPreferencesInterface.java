package com.orange.loyalty.preferences.repositories;

import com.orange.models.OfferPreferencesRequestModel;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit service saving the offer categories a loyalty customer wants to hear about.
 */
public interface OfferPreferencesInterface {
    /**
     * The reply body is not read; the screen judges the save only by the HTTP status.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("loyalty/offerPreferences")
    Call<ResponseBody> savePreferences(@Body OfferPreferencesRequestModel request);
}
