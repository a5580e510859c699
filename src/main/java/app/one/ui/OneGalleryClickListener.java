/*
 * On click, starts GalleryPortfolio from the held OneList through AdHelper's
 * startActivityWithInterstitial when AdHelper.portfolioItems holds at least one entry. When it is
 * null or empty, only showInterstitialAd is called and the gallery is not opened.
 */
package app.one.ui;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;

import com.prinevik.ravenfield.gallery.GalleryPortfolio;
import com.prinevik.ravenfield.one.OneList;

import java.util.Objects;

public final class OneGalleryClickListener implements View.OnClickListener {

    public final OneList list;

    public OneGalleryClickListener(OneList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(list);

        if ((AdHelper.portfolioItems != null) && (AdHelper.portfolioItems.length() > 0)){

            AdHelper.getInstance().startActivityWithInterstitial(list, new Intent(list, GalleryPortfolio.class));
        } else {

            AdHelper.getInstance().showInterstitialAd(list);
        }
    }
}
