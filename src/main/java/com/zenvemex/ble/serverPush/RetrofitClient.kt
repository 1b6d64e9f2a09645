/*
 * Builds one shared Retrofit setup: an OkHttp client that logs every request and response with
 * full bodies, a Gson JSON converter, and an ApiService proxy that is created from that Retrofit
 * instance the first time it is read.
 */
package com.zenvemex.ble.serverPush

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    private val httpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .build()

    internal val retrofit = Retrofit.Builder()
        .baseUrl("https://placeholder.com/")
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val apiService: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }
}
