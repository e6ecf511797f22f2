/*
 * Gson model of one feed page, where only the video list under the "result" key has a getter, and
 * that list is null when the key is absent.
 */
package com.telveria.unlimitedwin.Utils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrendingResponse {
    @SerializedName("result")
    private List<TrendingData> results;
    @SerializedName("page")
    private int page;
    @SerializedName("total_results")
    private int totalResults;
    @SerializedName("total_pages")
    private int totalPages;


    public List<TrendingData> getResults() {
        return results;
    }

}
