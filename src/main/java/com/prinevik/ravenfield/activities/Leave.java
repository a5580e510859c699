/*
 * Shows the leave layout and gives each of its three buttons its own listener, which receives this
 * activity; the screen holds no state of its own.
 */
package com.prinevik.ravenfield.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.LeaveExitListener;
import app.ui.listeners.LeaveRateListener;
import app.ui.listeners.LeaveToWallListener;

import com.prinevik.ravenfield.R;

/**
 * Asked before leaving: exit, rate, or back to Wall.
 */
public class Leave extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which find nothing until a layout is set.
        setContentView(R.layout.leave);

        findViewById(R.id.exit).setOnClickListener(new LeaveExitListener(this));
        findViewById(R.id.rate).setOnClickListener(new LeaveRateListener(this));
        findViewById(R.id.back).setOnClickListener(new LeaveToWallListener(this));
    }
}
