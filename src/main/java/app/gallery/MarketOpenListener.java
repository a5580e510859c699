/*
 * Opens this app's store listing, first through a market scheme URI for an installed store app. If
 * no activity handles that URI, the ActivityNotFoundException leads to the https store page
 * instead. The package name comes from the portfolio activity.
 */
package app.gallery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prinevik.ravenfield.gallery.GalleryPortfolio;

public final class MarketOpenListener implements View.OnClickListener {

	public final GalleryPortfolio portfolio;

	public MarketOpenListener(GalleryPortfolio portfolio) {
		this.portfolio = portfolio;
	}

	@Override
	public final void onClick(View v) {
		try {
			portfolio.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id="
					+ portfolio.getPackageName())));
		} catch (ActivityNotFoundException anfe) {
			portfolio.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="
					+ portfolio.getPackageName())));
		}
	}
}
