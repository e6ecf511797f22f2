package com.telveria.unlimitedwin.Models;

/**
 * One video of a category feed: its name, the video URL and the thumbnail URL.
 */
public class VideoModal {
    private String videoName;
    private String videoUrl;
    private String thumbUrl;

    public VideoModal(String videoName, String videoUrl, String thumbUrl) {
        this.videoName = videoName;
        this.videoUrl = videoUrl;
        this.thumbUrl = thumbUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
