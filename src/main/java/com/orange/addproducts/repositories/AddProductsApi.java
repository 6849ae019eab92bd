/*
 * Declares the four HTTP calls of the add-a-product flows as Retrofit Call objects. The
 * repositories create this service against the base URL and run each call with enqueue. Each
 * repository takes a bare token and prepends "Bearer " before passing it here. The three POST
 * methods fix their JSON content type by annotation.
 */
package com.orange.addproducts.repositories;

import com.orange.models.CallITRequest;
import com.orange.models.CallITResponse;
import com.orange.models.ContractDescModel;
import com.orange.models.ProductItem;
import com.orange.models.QuoteRequestModel;
import com.orange.models.QuoteResponseModel;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit service of the add-a-product flows; the caller supplies the full Authorization value.
 */
public interface AddProductsApi {

    /**
     * None of the paths starts with a slash, so Retrofit resolves each one relative to the
     * client's base URL.
     */
    @GET("tmf-api/productInventory/v4/product")
    Call<List<ProductItem>> getProductItems(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("tmf-api/quoteManagement/v4/quote")
    Call<QuoteResponseModel> createQuote(@Body QuoteRequestModel request, @Header("Authorization") String authorization);

    /**
     * Returns the raw ResponseBody, so the PDF bytes reach the repository without being converted.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/contract/v1/pdf")
    Call<ResponseBody> getContractPDF(@Body ContractDescModel request, @Header("Authorization") String authorization);

    /**
     * The only call with a second header: Accept-Language carries the language string the caller
     * passes.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/callit/v1/callRequest")
    Call<CallITResponse> requestCall(@Body CallITRequest request, @Header("Authorization") String authorization,
                                     @Header("Accept-Language") String language);
}
