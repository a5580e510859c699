/*
 * Opens MenuList from Wall on a click, passing the intent to
 * AdHelper.getInstance().startActivityWithInterstitial rather than calling startActivity directly.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;

import com.prinevik.ravenfield.activities.Wall;
import com.prinevik.ravenfield.menu.MenuList;

public final class WallMenuListener implements View.OnClickListener {
    public final Wall activity;

    @Override
    public final void onClick(View view) {

        AdHelper.getInstance().startActivityWithInterstitial(activity, new Intent(activity, MenuList.class));
    }

    public WallMenuListener(Wall activity) {
        this.activity = activity;
    }
}
