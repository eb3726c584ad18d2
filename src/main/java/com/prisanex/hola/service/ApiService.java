/*
 * Retrofit definition that fetches the domain configuration from the root path of the base URL.
 */
package com.prisanex.hola.service;

import com.prisanex.hola.config.bean.ConfigDomainResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ApiService {

    @GET("/")
    Observable<ConfigDomainResponse> getConfigDomain();
}
