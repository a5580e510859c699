/*
 * Goes from Leave to Wall on a click, handing the intent to
 * AdHelper.getInstance().startActivityWithInterstitial rather than calling startActivity directly.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;

import com.prinevik.ravenfield.activities.Leave;
import com.prinevik.ravenfield.activities.Wall;

public final class LeaveToWallListener implements View.OnClickListener {
    public final Leave activity;

    @Override
    public final void onClick(View view) {

        AdHelper.getInstance().startActivityWithInterstitial(activity, new Intent(activity, Wall.class));
    }

    public LeaveToWallListener(Leave activity) {
        this.activity = activity;
    }
}
