/*
 * Forwards each click on the view it is attached to straight to the Launch activity's
 * onStartClicked method.
 */
package app.ui.listeners;

import android.view.View;

import com.prinevik.ravenfield.activities.Launch;

public final class LaunchClickListener implements View.OnClickListener {
    public final Launch activity;

    @Override
    public final void onClick(View view) {
        activity.onStartClicked();
    }

    public LaunchClickListener(Launch activity) {
        this.activity = activity;
    }
}
