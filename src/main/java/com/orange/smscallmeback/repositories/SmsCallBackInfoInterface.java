/*
 * Retrofit definition of the GET call that reads call-me-back information into an
 * AvailableSmsModel, sending the caller's token as the Authorization header.
 */
package com.orange.smscallmeback.repositories;

import com.orange.models.AvailableSmsModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface SmsCallBackInfoInterface {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("api/callmebackselfcare/v1/callMeBackInformation")
    Call<AvailableSmsModel> getAvailableSms(@Header("Authorization") String token);
}
