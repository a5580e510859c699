/*
 * Shows an offer screen with a rating image and a rate card, each given its own click listener
 * built from this activity, plus a promoted banner and a native ad. Views are looked up once in
 * onCreate, while listeners and ads are set in onStart, so they are reapplied each time the screen
 * becomes visible.
 */
package com.prinevik.ravenfield.two;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.ads.AdHelper;
import app.two.ui.TwoOfferMarketClickListener;
import app.two.ui.TwoOfferRateClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.prinevik.ravenfield.R;

public class TwoOffer extends AppCompatActivity {

    public ImageView ratingStars;
    public CardView rateCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.two_offer);

        ratingStars = findViewById(R.id.rating_stars);
        rateCard = findViewById(R.id.rate);
    }

    @Override
    public void onStart() {
        super.onStart();
        ratingStars.setOnClickListener(new TwoOfferRateClickListener(this));
        rateCard.setOnClickListener(new TwoOfferMarketClickListener(this));

        // Promoted banner
        AdHelper.loadPromotedPage("banner", findViewById(R.id.promotedBanner));

        // Native ad
        AdHelper.getInstance().showNativeAd(findViewById(R.id.native_ad_container));
    }
}
