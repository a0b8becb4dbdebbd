/*
 * Shows one button that opens ItemActivivty, and calls the inherited showInterstitialEveryTwo each
 * time the screen is created.
 */
package dev.garlevik.furniture.addon.school.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.ads.BaseActivity;

import dev.garlevik.trains.addon.R;

public class MoreActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final Button itemButton = (Button) findViewById(R.id.button4);

        itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MoreActivity.this, ItemActivivty.class);
                startActivity(i);
            }
        });
        // Runs in onCreate only, so returning to an existing instance through Back does not call
        // it again.
        showInterstitialEveryTwo();
    }
}
