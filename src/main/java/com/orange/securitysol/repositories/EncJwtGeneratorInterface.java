package com.orange.securitysol.repositories;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit service giving the encrypted (Cyan) token of a line; the answer is {"token": "..."}.
 */
public interface EncJwtGeneratorInterface {
    /**
     * The caller builds the JSON body and passes the whole Authorization value, "Bearer "
     * included.
     */
    @POST("api/cyan/v1/encryptedJwt")
    Call<ResponseBody> getEncryptedJwt(@Body RequestBody payload, @Header("Authorization") String authorization);
}
