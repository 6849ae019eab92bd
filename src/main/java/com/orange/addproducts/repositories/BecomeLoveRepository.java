/*
 * Fetches the customer's product inventory and reports the outcome through LiveData. The LiveData
 * is returned empty and set once, when the call ends. A new service instance is created on every
 * call.
 */
package com.orange.addproducts.repositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.orange.application.MMApplication;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.ProductItem;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the products the customer already has, to tell whether an offer is already owned.
 */
public class BecomeLoveRepository {
    public MutableLiveData<ResourceR<List<ProductItem>>> getProductItems(String token) {
        MutableLiveData<ResourceR<List<ProductItem>>> data = new MutableLiveData<>();
        AddProductsApi api = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(AddProductsApi.class);
        // The token is passed without a scheme and "Bearer " is prepended here, so a token that
        // already starts with it would be sent with the prefix twice.
        api.getProductItems("Bearer " + token).enqueue(new Callback<List<ProductItem>>() {
            @Override
            public void onResponse(@NonNull Call<List<ProductItem>> call, @NonNull Response<List<ProductItem>> response) {
                // A 2xx response without a body, such as a 204, counts as an error.
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(ResourceR.onSuccess(response.body()));
                } else {
                    // On an HTTP error the message is the status code as text, for example "404",
                    // and the data is null.
                    data.setValue(ResourceR.onError(String.valueOf(response.code()), null));
                }
                // Every response is written to the file log as its toString text, whatever its
                // outcome.
                MUtility.writeFileLogs(String.valueOf(response));
            }

            @Override
            public void onFailure(@NonNull Call<List<ProductItem>> call, @NonNull Throwable t) {
                // On a network failure the message comes from the exception and can be null.
                data.setValue(ResourceR.onError(t.getMessage(), null));
                MUtility.writeFileLogs(String.valueOf(t.getMessage()));
            }
        });
        return data;
    }
}
