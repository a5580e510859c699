/*
 * Displays one subject as a full article. onCreate parses the JSON string in the "subject" intent
 * extra, sets the title view from its "title", and appends one ArticleBlockView for each entry of
 * its "article" array, built from that entry's heading, figure, paragraph and video strings.
 * onStart then fills the promoted banner slot and the native and banner ad containers through
 * AdHelper, so the ads are requested each time the screen becomes visible.
 */
package com.prinevik.ravenfield.one;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdHelper;
import app.core.common.article.ArticleBlockView;

import androidx.appcompat.app.AppCompatActivity;

import com.prinevik.ravenfield.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OneArticle extends AppCompatActivity {
    public TextView titleView;
    public LinearLayout articleContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_article);

        titleView = findViewById(R.id.title);
        articleContainer = findViewById(R.id.article);

        try {
            // If parsing fails, or the subject has no article array, the error is only printed
            // and what was not yet filled stays empty.
            JSONObject subject = new JSONObject(getIntent().getStringExtra("subject"));
            titleView.setText(subject.optString("title"));
            JSONArray mainArticle = subject.getJSONArray("article");

            // Blocks are added in array order, so they stack top to bottom as listed in the JSON.
            // optString returns an empty string for a missing key, so an entry without a figure
            // still produces a block.
            for (int x = 0; x < mainArticle.length(); x++)
                articleContainer.addView(
                        new ArticleBlockView(this,mainArticle.optJSONObject(x).optString("heading"),mainArticle.optJSONObject(x).optString("figure"),mainArticle.optJSONObject(x).optString("paragraph"),mainArticle.optJSONObject(x).optString("video")
                        )
                );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart rather than onCreate, so the ads are requested again when the user comes
        // back to this screen.
        AdHelper.loadPromotedPage("banner",findViewById(R.id.promotedBanner));
        AdHelper.getInstance().showNativeAd(findViewById(R.id.native_ad_container));
        AdHelper.getInstance().showBannerAd(findViewById(R.id.banner_ad_container));
    }
}
