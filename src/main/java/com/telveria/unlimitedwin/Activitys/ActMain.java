package com.telveria.unlimitedwin.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.unlimitedwin.Adpaters.PeopleAdapter;
import com.telveria.unlimitedwin.Models.PeopleModel;
import com.telveria.unlimitedwin.R;
import com.telveria.unlimitedwin.Widgets.Pref;

import java.util.ArrayList;

/**
 * The hub: the wallet points in the toolbar, a button to each earning screen and the privacy
 * policy, and the list of recent payouts.
 */
public class ActMain extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        openOnClick(R.id.np_btnVideos, ActBottomNavigation.class);
        openOnClick(R.id.np_btnScratch, ActScratchCard.class);
        openOnClick(R.id.np_btnSpin, ActSpin.class);
        openOnClick(R.id.np_btnSlot, ActSlot.class);
        openOnClick(R.id.np_btnPolicy, ActPolicy.class);

        // The payouts come from three string arrays of the same length, one entry per row.
        String[] names = getResources().getStringArray(R.array.people_names);
        String[] mobiles = getResources().getStringArray(R.array.people_mobiles);
        String[] amounts = getResources().getStringArray(R.array.people_amounts);
        ArrayList<PeopleModel> people = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            people.add(new PeopleModel(names[i], R.drawable.ic_avatar, mobiles[i], amounts[i]));
        }
        RecyclerView rvPeople = findViewById(R.id.np_rvPeople);
        rvPeople.setLayoutManager(new LinearLayoutManager(this));
        rvPeople.setAdapter(new PeopleAdapter(this, people));
    }

    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pref.bounceClick(view);
                startActivity(new Intent(ActMain.this, screen));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The points change on the other screens, so the toolbar is refreshed on each return.
        Pref.toolbar(ActMain.this, getResources().getString(R.string.app_name));
    }
}
