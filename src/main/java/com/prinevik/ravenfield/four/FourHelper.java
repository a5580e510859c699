/*
 * Displays a single preview card for the subject passed as a JSON string in the "subject" extra.
 * onCreate only binds the card views. onStart fills them, sets the click handler, reports
 * analytics and shows ads. The analytics call reads the section and page totals that FourList
 * keeps in static fields, so it reports whatever FourList last stored. The page index comes from
 * this activity's own "activePage" extra and defaults to 0.
 */
package com.prinevik.ravenfield.four;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ads.AdHelper;
import app.feed.ArticleOpenListener;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import com.prinevik.ravenfield.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FourHelper extends AppCompatActivity {
    public CardView cardView;
    public TextView cardText;
    public ImageView cardImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.four_helper);

        cardView = findViewById(R.id.card_view);
        cardText = findViewById(R.id.card_text);
        cardImage = findViewById(R.id.card_image);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            JSONObject subject = new JSONObject(getIntent().getStringExtra("subject"));
            cardText.setText(subject.optString("title"));
            // An image URL is used only when the key is neither missing nor JSON null (isNull
            // covers both) and its string is not empty. Otherwise the launcher icon is shown. The
            // icon also stands in while the remote image loads or when it fails.
            if (!subject.isNull("image") && !subject.optString("image").isEmpty())
                Picasso.get().load(subject.optString("image")).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(cardImage, null);
            else Picasso.get().load(R.mipmap.ic_launcher).into(cardImage, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set outside the try, so the card gets its click handler even when the subject could not
        // be parsed.
        cardView.setOnClickListener(new ArticleOpenListener(this));
        AdHelper.sendAnalytics(this, FourList.activeSection, FourList.totalSections, getIntent().getIntExtra("activePage", 0), FourList.totalPages);
        AdHelper.getInstance().showNativeAd(findViewById(R.id.native_ad_container));
        AdHelper.getInstance().showBannerAd(findViewById(R.id.banner_ad_container));
    }
}
