/*
 * Shows all portfolio pictures in a two-column staggered grid fed from the shared
 * AdHelper.portfolioItems array. A rating-stars image gets a MarketOpenListener as its click
 * handler. The grid setup, the promoted banner and the banner ad all happen once, in onCreate.
 */
package com.prinevik.ravenfield.gallery;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads.AdHelper;
import app.gallery.MarketOpenListener;
import app.gallery.PortfolioAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.prinevik.ravenfield.R;

public class GalleryPortfolio extends AppCompatActivity{
    public RecyclerView recyclerView;
    public ImageView ratingStars;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_portfolio);

        recyclerView = findViewById(R.id.galleryRecyclerView);
        ratingStars= findViewById(R.id.rating_stars);
        ratingStars.setOnClickListener(new MarketOpenListener(this));

        recyclerView.setHasFixedSize(true);
        // A staggered grid lets the two vertical columns hold items of different heights, so the
        // columns need not line up row by row.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // The grid's content comes from shared state in AdHelper, not from this activity's intent.
        recyclerView.setAdapter(new PortfolioAdapter(AdHelper.portfolioItems));

        AdHelper.loadPromotedPage("banner",findViewById(R.id.promotedBanner));
        AdHelper.getInstance().showBannerAd(findViewById(R.id.banner_ad_container));
    }
}
