package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ads.AdHelper;

import com.prinevik.ravenfield.R;
import com.prinevik.ravenfield.activities.Wall;

public final class WallPrivacyListener implements View.OnClickListener {
    public final Wall activity;

    @Override
    public final void onClick(View view) {

        try {
            // A null config or an unusable privacy value throws inside the try; the user is told
            // with a long toast.
            activity.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(AdHelper.config.optString("privacy")))
            );
        } catch (Exception e) {
            Toast.makeText(activity, activity.getString(R.string.no_browser_found), Toast.LENGTH_LONG)
                    .show();
        }
    }

    public WallPrivacyListener(Wall activity) {
        this.activity = activity;
    }
}
