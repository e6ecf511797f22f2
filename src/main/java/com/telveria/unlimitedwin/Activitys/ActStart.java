/*
 * Shows the start screen full screen, and its Start button runs Pref's bounce on the pressed view,
 * then opens ActMain. The screen does not call finish, so it stays on the back stack beneath
 * ActMain.
 */
package com.telveria.unlimitedwin.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.telveria.unlimitedwin.R;
import com.telveria.unlimitedwin.Widgets.Pref;

/**
 * The screen after the splash. Its Start button leads on to ActMain.
 */
public class ActStart extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Set after setContentView, as on the other screens, so the window hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        findViewById(R.id.np_btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pref.bounceClick(view);
                startActivity(new Intent(ActStart.this, ActMain.class));
            }
        });
    }
}
