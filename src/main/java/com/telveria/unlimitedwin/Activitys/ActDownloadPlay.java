/*
 * Plays one video full screen from a path handed over by the starting screen, and restarts it on
 * each completion so it loops until the user leaves with the back icon or the system back key.
 */
package com.telveria.unlimitedwin.Activitys;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.telveria.unlimitedwin.CAppPreferenceSettings;
import com.telveria.unlimitedwin.R;

public class ActDownloadPlay extends AppCompatActivity {


    CAppPreferenceSettings RPreferenceSettings;
    ImageView ivBack;

    String videoPath;

    VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_play);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        RPreferenceSettings = new CAppPreferenceSettings(getApplicationContext());

        // The caller supplies the source under the "video_path" extra. It is parsed as a URI both
        // here and on every restart, so it must be present and parseable.
        videoPath = getIntent().getStringExtra("video_path");

        ivBack = findViewById(R.id.np_ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The icon takes the same path as the back key, which this activity does not
                // override, so the default back handling closes it.
                onBackPressed();
            }
        });

        videoView = findViewById(R.id.np_videoView);


        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.start();

        // Loop playback by restarting the same video when it completes
        videoView.setOnCompletionListener(new OnCompletionListener() {
            public void onCompletion() {
                videoView.setVideoURI(Uri.parse(videoPath));
                videoView.start();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


}
