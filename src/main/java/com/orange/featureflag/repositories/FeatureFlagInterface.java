/*
 * Declares the Retrofit call that fetches the feature flag list as JSON, narrowed by app, OS and
 * version query parameters.
 */
package com.orange.featureflag.repositories;

import com.orange.models.FeatureFlagModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface FeatureFlagInterface {

    /**
     * The Authorization header is sent exactly as passed, so callers must include the scheme
     * prefix themselves, as FeatureRepository does with "Bearer ".
     */
    @Headers("Content-Type: application/json;charset=UTF-8")

    @GET("api/featureFlags/v1")
    Call<List<FeatureFlagModel>> getFeatureFlags(@Query("app") String app,
                                                 @Query("os") String os,
                                                 @Query("version") String version,
                                                 @Header("Authorization") String authorization);
}
