/*
 * Retrofit endpoint that posts a caller-built request body to the push-token update path and emits
 * the server's string-typed response.
 */
package com.prisanex.hola.push;

import com.zallevik.meldanex.tigerobobaselib.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushService{
    String Device_Token = "deviceToken";

    @POST("umeng/updateUserToken")
    Observable<BaseResponse<String>> updateUserToken(@Body RequestBody requestBody);
}
