package com.dl.aicutphoto.ui.background.pexels

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Pexels photo search. Omitted arguments take the defaults that pexels/PexelsClientDefaults
 * describes: 15 photos per page, first page.
 */
interface PexelsClient {
    @GET("search")
    fun searchPhotos(
        @Query("query") query: String,
        @Query("per_page") perPage: Int = 15,
        @Query("page") page: Int = 1
    ): Call<Pexel>
}
