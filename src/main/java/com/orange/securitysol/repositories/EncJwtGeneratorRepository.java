/*
 * Asks the server for the encrypted token of a line and returns a fresh LiveData at once. That
 * LiveData later gets one ResourceR: success with the raw response body, or an error whose message
 * is the HTTP status code or the failure's message.
 */
package com.orange.securitysol.repositories;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.orange.application.MMApplication;
import com.orange.esim.repositories.ResourceR;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EncJwtGeneratorRepository {
    public MutableLiveData<ResourceR<ResponseBody>> getCyanEncryptedJwtToken(Context context, String jwtToken, JSONObject payload) {
        MutableLiveData<ResourceR<ResponseBody>> data = new MutableLiveData<>();
        EncJwtGeneratorInterface api = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(EncJwtGeneratorInterface.class);
        // A null payload is sent as an empty JSON object, so the request always has a body.
        RequestBody body = RequestBody.create(payload == null ? "{}" : payload.toString(), MediaType.parse("application/json;charset=UTF-8"));
        api.getEncryptedJwt(body, "Bearer " + jwtToken).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The body is passed on unread; its stream can be consumed only once, by
                    // whoever observes the result.
                    data.setValue(ResourceR.onSuccess(response.body()));
                } else {
                    // The message is the status code as text, e.g. "401", with no data.
                    data.setValue(ResourceR.onError(String.valueOf(response.code()), null));
                }
                MUtility.writeFileLogs(String.valueOf(response));
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                data.setValue(ResourceR.onError(t.getMessage(), null));
                MUtility.writeFileLogs(String.valueOf(t.getMessage()));
            }
        });
        return data;
    }
}
