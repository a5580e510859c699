package app.ui.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.prinevik.ravenfield.R;
import com.prinevik.ravenfield.activities.Launch;

/**
 * Keeps the Launch it was created for and adds no other state.
 */
public final class LaunchLoadCallback implements Response.ErrorListener {
    public final Launch launch;

    public LaunchLoadCallback(Launch launch) {
        this.launch = launch;
    }

    // The server could not be reached or answered badly: Launch stays, so Start can be tried again
    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(launch, R.string.load_failed, Toast.LENGTH_LONG).show();
    }
}
