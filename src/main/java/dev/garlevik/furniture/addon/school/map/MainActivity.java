/*
 * Offers three buttons that each open MoreActivity, bumping the shared AdCounter.showCount before
 * the screen changes.
 */
package dev.garlevik.furniture.addon.school.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.ads.BaseActivity;
import app.ads.core.AdCounter;

import dev.garlevik.trains.addon.R;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;


    @Override
    public void onClick(View view) {
        // Only button1, button2 and button3 have this listener, so i is always set; any other id
        // would leave it null when passed to startActivity.
        Intent i = null;
        switch (view.getId()){
            case R.id.button1:
            case R.id.button2:
            case R.id.button3:
                i = new Intent(this, MoreActivity.class);
                break;
        }
        // Incremented on every tap before the new screen starts; ItemActivivty resets it to 1.
        AdCounter.showCount += 1;
        startActivity(i);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        firstButton = (Button) findViewById(R.id.button1);
        secondButton = (Button) findViewById(R.id.button2);
        thirdButton = (Button) findViewById(R.id.button3);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
    }
}
