/*
 * Holds the encrypted token request for a screen, so the result outlives configuration changes.
 */
package com.orange.securitysol.view;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.esim.repositories.ResourceR;
import com.orange.securitysol.repositories.EncJwtGeneratorRepository;

import org.json.JSONObject;

import okhttp3.ResponseBody;

public class EncJwtGeneratorViewModel extends ViewModel {
    public final EncJwtGeneratorRepository repository = new EncJwtGeneratorRepository();
    public MutableLiveData<ResourceR<ResponseBody>> encryptedToken;

    public LiveData<ResourceR<ResponseBody>> getCyanEncryptedJwtToken(Context context, String jwtToken, JSONObject payload) {
        // Only the first call starts a request; later calls return the same LiveData even with
        // another token or payload, so a new request needs a new ViewModel.
        if (encryptedToken == null) {
            encryptedToken = repository.getCyanEncryptedJwtToken(context, jwtToken, payload);
        }
        return encryptedToken;
    }
}
