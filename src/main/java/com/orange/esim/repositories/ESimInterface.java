/*
 * Retrofit declaration for one JSON POST to the resource-order endpoint, sending an EsimResponse
 * body and the given Authorization header.
 */
package com.orange.esim.repositories;

import com.orange.models.EsimResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ESimInterface {
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("tmf-api/resource-order-management/v3/")
    Call<EsimResponse> getEsim(@Body EsimResponse esimResponse, @Header("Authorization") String auth);
}
