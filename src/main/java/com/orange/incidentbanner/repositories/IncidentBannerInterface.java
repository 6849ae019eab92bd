package com.orange.incidentbanner.repositories;

import com.orange.models.BannerModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Retrofit service of the incident banner shown on the home screen.
 */
public interface IncidentBannerInterface {
    /**
     * The whole header value comes from the caller, including the "Bearer " prefix.
     */
    @GET("api/incidentBanner/v1")
    Call<BannerModel> getBanner(@Header("Authorization") String authorization);
}
