package com.orange.shops.repositories;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the list of shops, {"shopList": [...]}.
 */
public interface ShopsInterface {
    /**
     * Callers pass the app's language setting, which defaults to "en".
     */
    @GET("shops")
    Call<ResponseBody> getShops(@Query("lang") String language);
}
