/*
 * Shows the home layout and wires four buttons to listeners that each receive this activity. Back
 * is overridden so that it opens the Leave screen instead of closing Wall.
 */
package com.prinevik.ravenfield.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.WallMenuListener;
import app.ui.listeners.WallPrivacyListener;
import app.ui.listeners.WallRateListener;
import app.ui.listeners.WallShareListener;

import com.prinevik.ravenfield.R;

/**
 * Home screen: menu, rate, share and privacy. Back opens Leave.
 */
public class Wall extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall);

        findViewById(R.id.menu).setOnClickListener(new WallMenuListener(this));
        findViewById(R.id.rate).setOnClickListener(new WallRateListener(this));
        findViewById(R.id.share).setOnClickListener(new WallShareListener(this));
        findViewById(R.id.privacy).setOnClickListener(new WallPrivacyListener(this));
    }

    /**
     * super is not called, so back does not finish Wall; Leave starts on top of it and Wall stays
     * beneath.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Leave.class));
    }
}
