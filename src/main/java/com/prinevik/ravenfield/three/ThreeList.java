/*
 * Lists the subjects from the intent's "subjects" JSON array in a vertical RecyclerView through
 * ThreeListAdapter, alongside a gallery card, a rating control and ad slots. onCreate copies the
 * section and page counts into static fields that ThreeArticle later reads for analytics. It also
 * loads a random portfolio image into the gallery card and wires the card's click listener.
 * onStart builds the layout manager and adapter each time the screen becomes visible, then sets
 * the rating listener and fills the promoted banner and both banner containers.
 */
package com.prinevik.ravenfield.three;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.three.ui.ThreeGalleryClickListener;
import app.three.ui.ThreeListAdapter;
import app.three.ui.ThreeRateClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import com.prinevik.ravenfield.R;

import org.json.JSONArray;
import org.json.JSONException;

public class ThreeList extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ImageView ratingStars;
    public CardView galleryCard;

    /**
     * These are static so they outlive this instance and can be read by ThreeArticle; each keeps
     * its previous value when a later intent lacks the matching extra.
     */
    public static int activeSection, totalSections, totalPages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.three_list);

        // The hasExtra guard keeps the earlier static value instead of overwriting it with the
        // default 0.
        if (getIntent().hasExtra("activeSection")) { activeSection = getIntent().getIntExtra("activeSection", 0); }
        if (getIntent().hasExtra("totalSections")) { totalSections = getIntent().getIntExtra("totalSections", 0); }
        if (getIntent().hasExtra("totalPages")) { totalPages = getIntent().getIntExtra("totalPages", 0); }

        recyclerView = findViewById(R.id.recyclerView);
        ratingStars = findViewById(R.id.rating_stars);
        galleryCard = findViewById(R.id.gallery_card);

        // Gallery load random image
        if (AdHelper.portfolioItems != null && AdHelper.portfolioItems.length() > 0) {
            // Math.random() lies in [0,1), so flooring random times length always gives an index
            // from 0 to length-1; for example, length 4 and random 0.73 give 2.92, so index 2. The
            // launcher icon stays until the image arrives.
            Picasso.get().load(AdHelper.portfolioItems.optString((int)Math.floor(Math.random() * AdHelper.portfolioItems.length()))).placeholder(R.mipmap.ic_launcher)
                    .into(findViewById(R.id.gallery_card_image), null);
        }

        galleryCard.setOnClickListener(new ThreeGalleryClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every onStart, so returning to the screen replaces the layout manager and
        // adapter with new ones built from the same intent extra.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        try {
            // Malformed "subjects" JSON is caught below and leaves the list with no adapter.
            ThreeListAdapter threeListAdapter = new ThreeListAdapter(new JSONArray(getIntent().getStringExtra("subjects")));
            recyclerView.setAdapter(threeListAdapter);
        } catch (JSONException e) { e.printStackTrace(); }

        ratingStars.setOnClickListener(new ThreeRateClickListener(this));

        // Promoted banner
        AdHelper.loadPromotedPage("banner", findViewById(R.id.promotedBanner));

        // Banner
        AdHelper.getInstance().showBannerAd(findViewById(R.id.banner_ad_container));

        // Gallery banner
        AdHelper.getInstance().showBannerAd(findViewById(R.id.gallery_banner_ad_container));
    }
}
