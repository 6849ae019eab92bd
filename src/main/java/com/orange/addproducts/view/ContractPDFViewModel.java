/*
 * Loads a contract PDF body from the repository once and keeps the LiveData in the ViewModel, so a
 * re-created screen observes the same download.
 */
package com.orange.addproducts.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.addproducts.repositories.ContractPDFRepository;
import com.orange.models.ContractDescModel;

import okhttp3.ResponseBody;

public class ContractPDFViewModel extends ViewModel {
    public final ContractPDFRepository repository = new ContractPDFRepository();
    public MutableLiveData liveData;

    public LiveData<ResponseBody> getContractPDF(ContractDescModel request, final String token) {
        // A second call with another contract model returns the first result.
        if (liveData == null) {
            liveData = repository.getContractPDF(request, token);
        }
        return liveData;
    }
}
