/*
 * Displays one article. The intent's "subject" extra is parsed as a JSON object: its "title" fills
 * the title view, and each entry of its "article" array becomes an ArticleBlockView, appended in
 * order to the article layout. onStart sends analytics using the section and page counts held in
 * ThreeList's static fields plus this intent's "activePage". It then fills the promoted banner,
 * native and banner ad containers.
 */
package com.prinevik.ravenfield.three;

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

public class ThreeArticle extends AppCompatActivity {

    public TextView titleView;
    public LinearLayout articleLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.three_article);

        titleView = findViewById(R.id.title);
        articleLayout = findViewById(R.id.article);

        try {
            // Malformed JSON in the extra is caught below, which leaves both the title and the
            // body empty.
            JSONObject subject = new JSONObject(getIntent().getStringExtra("subject"));
            titleView.setText(subject.optString("title"));

            // getJSONArray throws when "article" is absent, so the title is already shown but no
            // blocks are added.
            JSONArray article = subject.getJSONArray("article");
            for (int i = 0; i < article.length(); i++) {
                // optString turns any missing key into an empty string, so a block can carry any
                // subset of heading, figure, paragraph and video.
                ArticleBlockView articleBlockView = new ArticleBlockView(this,
                        article.optJSONObject(i).optString("heading"),
                        article.optJSONObject(i).optString("figure"),
                        article.optJSONObject(i).optString("paragraph"),
                        article.optJSONObject(i).optString("video")
                        );
                articleLayout.addView(articleBlockView);
            }
        }

        catch (JSONException e) { e.printStackTrace();}
    }

    @Override
    public void onStart() {
        super.onStart();

        // Send analytics
        AdHelper.sendAnalytics(this, ThreeList.activeSection, ThreeList.totalSections, getIntent().getIntExtra("activePage", 0), ThreeList.totalPages);

        // Load promoted banner
        AdHelper.loadPromotedPage("banner", findViewById(R.id.promotedBanner));

        // Native
        AdHelper.getInstance().showNativeAd(findViewById(R.id.native_ad_container));

        // Banner
        AdHelper.getInstance().showBannerAd(findViewById(R.id.banner_ad_container));
    }
}
