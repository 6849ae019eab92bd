/*
 * Requests quotes through the repository once, with the result wrapped in a ResourceR, and caches
 * that LiveData so observers reattaching after a configuration change see the same response.
 */
package com.orange.addproducts.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.addproducts.repositories.QuoteManagementRepository;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.QuoteRequestModel;
import com.orange.models.QuoteResponseModel;

public class QuotesViewModel extends ViewModel {
    public final QuoteManagementRepository repository = new QuoteManagementRepository();
    public MutableLiveData liveData;

    public LiveData<ResourceR<QuoteResponseModel>> getQuotes(QuoteRequestModel request, final String token, final String language) {
        // Null means no request has been made yet; after that, new request, token and language
        // arguments are ignored.
        if (liveData == null) {
            liveData = repository.getQuotes(request, token, language);
        }
        return liveData;
    }
}
