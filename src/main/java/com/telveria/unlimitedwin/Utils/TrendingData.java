/*
 * Gson model of one feed video that maps the JSON keys videoPath, langList, imagepath and
 * video_name onto read-only fields, so the field names need not match the keys.
 */
package com.telveria.unlimitedwin.Utils;

import com.google.gson.annotations.SerializedName;

public class TrendingData {
@SerializedName("videoPath")
    private String videopath;
@SerializedName( "langList")
    private String Lang;
@SerializedName("imagepath")
    private String thumb;
@SerializedName( "video_name")
    private String title;


    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }
    public String getLang() {
        return Lang;
    }

    public String getVideopath() {
        return videopath;
    }

}
