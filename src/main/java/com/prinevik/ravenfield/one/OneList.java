/*
 * Displays the subjects of one section as a vertical list. onCreate stores the section and page
 * counts from the intent in static fields that OneHelper reads, and shows a random portfolio
 * picture on the gallery card. Each onStart rebuilds the list from the JSON array in the
 * "subjects" extra, wires the rating stars, and fills the promoted banner and two banner slots.
 */
package com.prinevik.ravenfield.one;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.one.ui.OneGalleryClickListener;
import app.one.ui.OneListAdapter;
import app.one.ui.OneRateClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import com.prinevik.ravenfield.R;

import org.json.JSONArray;
import org.json.JSONException;

public class OneList extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ImageView ratingStars;
    public CardView galleryCard;
    /**
     * Static, so the values outlive this activity and OneHelper can read them. Each value is
     * overwritten only when the intent carries that extra; otherwise the earlier value is kept,
     * which is 0 before any is set.
     */
    public static int activeSection, totalSections, totalPages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_list);

        if (getIntent().hasExtra("activeSection")) activeSection = getIntent().getIntExtra("activeSection", 0);
        if (getIntent().hasExtra("totalSections")) totalSections = getIntent().getIntExtra("totalSections", 0);
        if (getIntent().hasExtra("totalPages")) totalPages = getIntent().getIntExtra("totalPages", 0);

        recyclerView = findViewById(R.id.recyclerView);
        ratingStars = findViewById(R.id.rating_stars);
        galleryCard = findViewById(R.id.gallery_card);

        // Show a random portfolio picture on the gallery card
        if (AdHelper.portfolioItems != null && AdHelper.portfolioItems.length() > 0)
            Picasso.get().load(AdHelper.portfolioItems.optString((int) Math.floor(Math.random() * AdHelper.portfolioItems.length()))).placeholder(R.mipmap.ic_launcher).into(findViewById(R.id.gallery_card_image), null);
        // The picture index above is floor(random × length), which stays within 0..length-1. For
        // example, with 3 items and random 0.5 it is floor(1.5) = 1. The click handler is attached
        // whether or not a picture was loaded.
        galleryCard.setOnClickListener(new OneGalleryClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        try {
            // A new adapter is set on every onStart, and only if the extra parses as a JSON array.
            // If parsing fails, the list keeps whatever adapter it already had.
            recyclerView.setAdapter(new OneListAdapter(new JSONArray(getIntent().getStringExtra("subjects"))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ratingStars.setOnClickListener(new OneRateClickListener(this));

        AdHelper.loadPromotedPage("banner", findViewById(R.id.promotedBanner));
        // Two separate containers each get their own banner request.
        AdHelper.getInstance().showBannerAd(findViewById(R.id.gallery_banner_ad_container));
        AdHelper.getInstance().showBannerAd(findViewById(R.id.banner_ad_container));
    }
}
