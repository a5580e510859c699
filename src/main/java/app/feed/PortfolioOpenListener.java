/*
 * Opens the portfolio gallery through the interstitial counter when AdHelper holds portfolio
 * items. When there are none, the click only advances the interstitial counter and may show an ad,
 * without leaving the screen.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;

import com.prinevik.ravenfield.four.FourList;
import com.prinevik.ravenfield.gallery.GalleryPortfolio;

public final class PortfolioOpenListener implements View.OnClickListener {

	public final FourList list;

	public PortfolioOpenListener(FourList list) {
		this.list = list;
	}

	@Override
	public final void onClick(View v) {
		if (AdHelper.portfolioItems != null
				&& AdHelper.portfolioItems.length() > 0)
			AdHelper.getInstance().startActivityWithInterstitial(
					list, new Intent(list, GalleryPortfolio.class));
		else
			AdHelper.getInstance().showInterstitialAd(list);
	}
}
