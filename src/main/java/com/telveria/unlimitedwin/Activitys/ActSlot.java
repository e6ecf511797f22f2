package com.telveria.unlimitedwin.Activitys;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telveria.unlimitedwin.R;
import com.telveria.unlimitedwin.Widgets.Pref;

/**
 * Slot screen: the toolbar and the time left that AppController.timerSlot writes to.
 */
public class ActSlot extends AppCompatActivity {

    /**
     * Static so that AppController.timerSlot can reach it; each onCreate points it at the newest
     * label.
     */
    public static TextView tvTimeLeft;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Pref.toolbar(ActSlot.this, getResources().getString(R.string.onl_slot));
        tvTimeLeft = findViewById(R.id.np_tvtimelft);
    }
}
