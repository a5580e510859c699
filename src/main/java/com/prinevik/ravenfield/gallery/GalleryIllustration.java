/*
 * Displays one picture full screen. Picasso loads the URL from the "picture" extra into the image
 * view while the status and navigation bars are hidden, and a banner ad is shown as well. All the
 * work happens once, in onCreate.
 */
package com.prinevik.ravenfield.gallery;

import android.os.Bundle;
import android.view.View;

import app.ads.AdHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import com.prinevik.ravenfield.R;

public class GalleryIllustration extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_illustration);

        // Immersive full-screen display of the picture
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // No placeholder or error image is set, so the view stays blank until the load succeeds
        // and also stays blank if it fails.
        Picasso.get().load(getIntent().getStringExtra("picture")).into(findViewById(R.id.picture),null);

        AdHelper.getInstance().showBannerAd(findViewById(R.id.banner_ad_container));
    }
}
