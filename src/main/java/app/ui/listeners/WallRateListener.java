/*
 * Opens the app's own Play Store page from Wall through an ACTION_VIEW intent, and shows a long
 * toast when that cannot be started.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.prinevik.ravenfield.R;
import com.prinevik.ravenfield.activities.Wall;

public final class WallRateListener implements View.OnClickListener {
    public final Wall activity;

    @Override
    public final void onClick(View view) {

        try {
            activity.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))
            );
        } catch (Exception e) {
            // Reached when startActivity throws, for example when no installed app handles the
            // link; Wall stays open.
            Toast.makeText(activity, activity.getString(R.string.no_browser_found), Toast.LENGTH_LONG)
                    .show();
        }
    }

    public WallRateListener(Wall activity) {
        this.activity = activity;
    }
}
