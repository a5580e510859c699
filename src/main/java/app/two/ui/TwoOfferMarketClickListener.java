/*
 * Opens the store page for the package of the held TwoOffer activity on click. The market: URI is
 * tried first, and when ActivityNotFoundException shows that no app handles it, the Google Play
 * web URL for the same id is started instead.
 */
package app.two.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prinevik.ravenfield.two.TwoOffer;

import java.util.Objects;

public final class TwoOfferMarketClickListener implements View.OnClickListener {

    public final TwoOffer offer;

    public TwoOfferMarketClickListener(TwoOffer offer) {
        this.offer = offer;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(offer);

        try {

            offer.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + offer.getPackageName())));
        } catch (ActivityNotFoundException e) {

            offer.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + offer.getPackageName())));
        }
    }
}
