// Stand-in for ExoMedia 4's VideoView (not served here at that API); see stubs/ in README.md.
// Playback is handed on to the platform's android.widget.VideoView; the preview image shows until
// playback starts.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView player;
    private final ImageView preview;
    private boolean releaseOnDetachFromWindow = true;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new android.widget.VideoView(context);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoURI(Uri uri) {
        player.setVideoURI(uri);
    }

    public void setPreviewImage(Uri uri) {
        preview.setVisibility(VISIBLE);
        Glide.with(getContext()).load(uri).into(preview);
    }

    public void start() {
        preview.setVisibility(GONE);
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void reset() {
        player.stopPlayback();
    }

    /**
     * ExoMedia's release frees the player for good, while here it only stops playback, the same as
     * reset().
     */
    public void release() {
        reset();
    }

    public void setReleaseOnDetachFromWindow(boolean release) {
        releaseOnDetachFromWindow = release;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        player.setOnPreparedListener(mediaPlayer -> listener.onPrepared());
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        player.setOnCompletionListener(mediaPlayer -> listener.onCompletion());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseOnDetachFromWindow) {
            release();
        }
    }
}
