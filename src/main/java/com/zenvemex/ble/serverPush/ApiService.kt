/*
 * Retrofit interface that POSTs a list of PushData as the request body to a URL the caller
 * supplies, sending the given Authorization header.
 */
package com.zenvemex.ble.serverPush

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    @POST
    fun postDynamicJson(
        @Header("Authorization") token: String,
        @Url url: String,
        @Body body: ArrayList<PushData>
    ): Call<Any>
}
