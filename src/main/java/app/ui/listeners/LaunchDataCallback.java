/*
 * Handles a successful JSON response from a Volley request: three parts of it are stored in static
 * AdHelper fields, then Wall is started with Launch's base context.
 */
package app.ui.listeners;

import android.content.Intent;

import app.ads.AdHelper;

import com.android.volley.Response;

import com.prinevik.ravenfield.activities.Launch;
import com.prinevik.ravenfield.activities.Wall;

import org.json.JSONObject;

public final class LaunchDataCallback implements Response.Listener {
    public final Launch launch;

    // Stores the loaded configuration and opens the wall
    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        // optJSONObject and optJSONArray return null for a missing or wrongly typed key, so any of
        // these fields can end up null.
        AdHelper.config = response.optJSONObject("pilot");
        AdHelper.settings = response.optJSONObject("manual");
        AdHelper.portfolioItems = response.optJSONArray("gallery");

        Intent intent = new Intent(launch.getBaseContext(), Wall.class);
        launch.startActivity(intent);
    }

    public LaunchDataCallback(Launch launch) {
        this.launch = launch;
    }
}
