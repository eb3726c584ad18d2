package com.prisanex.hola.utils

import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.zallevik.meldanex.tigerobobaselib.http.NetworkUtil
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit that every service uses. The server's address is the preference api_domain,
 * or else the string resource api_domain; it is read when the Retrofit is first built.
 */
object HttpHelp {

    val retrofit: Retrofit by lazy {
        NetworkUtil.url = baseUrl()
        Retrofit.Builder()
                .baseUrl(NetworkUtil.url)
                .client(OkHttpClient.Builder()
                        .addInterceptor(GlobalInterceptor())
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    private fun baseUrl(): String {
        val domain = SPUtils.getInstance().getString("api_domain")
        return if (domain.isEmpty()) TigerApplication.getInstance().getString(R.string.api_domain) else domain
    }
}
