package com.dl.aicutphoto.ui.background.pexels

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit client of the Pexels API. The base URL and the API key are settings: system
 * properties pexels.baseUrl (read when the client is first used) and pexels.apiKey (per request).
 */
object DataHelper {
    val client: PexelsClient by lazy {
        val httpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val apiKey = System.getProperty("pexels.apiKey", "")
            chain.proceed(chain.request().newBuilder().header("Authorization", apiKey).build())
        }.build()
        Retrofit.Builder()
            .baseUrl(System.getProperty("pexels.baseUrl", "https://api.pexels.com/v1/"))
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PexelsClient::class.java)
    }
}
