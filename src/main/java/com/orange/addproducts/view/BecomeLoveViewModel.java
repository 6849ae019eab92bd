/*
 * Fetches the product-item list from the repository on the first call only, and hands back the
 * same LiveData afterwards so a re-created screen observes one result.
 */
package com.orange.addproducts.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.addproducts.repositories.BecomeLoveRepository;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.ProductItem;

import java.util.List;

public class BecomeLoveViewModel extends ViewModel {
    public final BecomeLoveRepository repository = new BecomeLoveRepository();
    public MutableLiveData liveData;

    public LiveData<ResourceR<List<ProductItem>>> getProductItems(String eryxToken) {
        // Once set, this check skips the fetch, so later calls ignore their token argument.
        if (liveData == null) {
            liveData = repository.getProductItems(eryxToken);
        }
        return liveData;
    }
}
