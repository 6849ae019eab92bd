/*
 * Retrofit definition of the POST that submits a call-me-back request. The contactInfo body is
 * serialized as JSON, the token goes in the Authorization header, and the raw response body is
 * returned.
 */
package com.orange.smscallmeback.repositories;

import com.orange.models.contactInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SmsCallBackRequestInterface {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/callmebackselfcare/v1/callMeBack")
    Call<ResponseBody> sendSmsRequest(@Header("Authorization") String token, @Body contactInfo contactInfo);
}
