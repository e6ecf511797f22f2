/*
 * Declares the Retrofit GET call for one page of the video feed, parsed into a TrendingResponse.
 */
package com.telveria.unlimitedwin.Utils;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {
@GET("VideoStatusService/getAllVideos")
Call<TrendingResponse> getTopRatedMovies(@Query("page") int page);}
