package com.prinevik.ravenfield.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.LaunchClickListener;
import app.ui.listeners.LaunchDataCallback;
import app.ui.listeners.LaunchLoadCallback;
import app.util.AppUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import com.prinevik.ravenfield.R;

/**
 * Start screen. Its Start button loads the app's whole configuration and content from the server.
 */
public class Launch extends AppCompatActivity {
    /**
     * The server's address, from the server_url string; AdHelper appends the analytics path to it.
     */
    public static String serverUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch);

        serverUrl = getString(R.string.server_url);

        findViewById(R.id.start).setOnClickListener(new LaunchClickListener(this));
    }

    /**
     * LaunchDataCallback stores the answer and opens Wall; LaunchLoadCallback reports a failure.
     */
    public void onStartClicked() {
        AppUtils.getRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, serverUrl, null,
                new LaunchDataCallback(this), new LaunchLoadCallback(this)));
    }
}
