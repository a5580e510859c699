/*
 * Opens the store page for this app's package on click. It tries a market: URI first, and if no
 * activity can handle it, it falls back to the Google Play web URL for the same package.
 */
package app.one.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prinevik.ravenfield.one.OneList;

import java.util.Objects;

public final class OneRateClickListener implements View.OnClickListener {

    public final OneList list;

    public OneRateClickListener(OneList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(list);

        try {

            list.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + list.getPackageName())));
        } catch (ActivityNotFoundException e) {

            list.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + list.getPackageName())));
        }
    }
}
