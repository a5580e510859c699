/*
 * Displays the app's modules as a vertical menu list. onCreate decides whether the gallery card is
 * shown. Each onStart chooses the module JSON and builds a new layout manager and MenuAdapter. The
 * modules come from the "modules" extra when present, otherwise from AdHelper.settings. If neither
 * source is available, the no-content view is made visible and the adapter gets the current value
 * of modules.
 */
package com.prinevik.ravenfield.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.core.common.menu.MenuAdapter;
import app.core.common.menu.MenuCardClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import com.prinevik.ravenfield.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuList extends AppCompatActivity {
    public RecyclerView recyclerView;
    public LinearLayout noContentView;
    /**
     * Starts as an empty object, so the adapter always receives a non-null value. It keeps its
     * previous value when parsing fails or when no source is found.
     */
    public JSONObject modules = new JSONObject();
    public CardView galleryCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_list);

        noContentView = findViewById(R.id.noContent);
        recyclerView = findViewById(R.id.recyclerView);
        galleryCard = findViewById(R.id.gallery_card);

        // The gallery card is only shown for architecture 2 when portfolio pictures exist
        if (AdHelper.portfolioItems != null && AdHelper.portfolioItems.length() > 0 && AdHelper.config.optInt("architecture") == 2)
            Picasso.get().load(AdHelper.portfolioItems.optString((int) Math.floor(Math.random() * AdHelper.portfolioItems.length()))).placeholder(R.mipmap.ic_launcher).into(findViewById(R.id.gallery_card_image), null);
        else galleryCard.setVisibility(View.GONE);
        // The listener is set even when the card is hidden. A GONE view receives no touches, so
        // the listener only takes effect when the card is visible.
        galleryCard.setOnClickListener(new MenuCardClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // A settings object with zero keys counts as absent. For example, settings parsed from
        // "{}" fall through to the no-content branch.
        if(getIntent().getStringExtra("modules") != null)
            try {
                modules = new JSONObject(getIntent().getStringExtra("modules"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        else if (AdHelper.settings != null && AdHelper.settings.length() != 0)
            modules = AdHelper.settings;
        else noContentView.setVisibility(View.VISIBLE);

        // A new adapter is built on every onStart, so the list reflects the modules chosen this
        // time.
        MenuAdapter adapter = new MenuAdapter(modules);
        recyclerView.setAdapter(adapter);

        AdHelper.getInstance().showNativeAd(findViewById(R.id.native_ad_container));
        AdHelper.getInstance().showBannerAd(findViewById(R.id.banner_ad_container));
    }
}
