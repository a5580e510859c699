/*
 * Shows the first subject of the intent's "subjects" JSON array as an article; the array's length
 * is treated as the number of pages still left. onCreate stores the section and page counts in
 * static fields, sends analytics, sets the title and appends one ArticleBlockView per entry of
 * that subject's "article" array. onStart attaches a TwoArticleClickListener to the next button,
 * passing it this activity, and shows a native ad.
 */
package com.prinevik.ravenfield.two;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdHelper;
import app.core.common.article.ArticleBlockView;
import app.two.ui.TwoArticleClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.prinevik.ravenfield.R;

import org.json.JSONArray;
import org.json.JSONException;

public class TwoArticle extends AppCompatActivity {

    public TextView titleView;
    public LinearLayout articleLayout;
    public TextView nextButton;

    /**
     * These are static, so the values persist across instances and are replaced only when the
     * incoming intent carries the matching extra.
     */
    public static int activeSection, totalSections, totalPages;

    /**
     * It starts as an empty array so the field is not null if parsing the extra fails.
     */
    public JSONArray subjects = new JSONArray();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.two_article);

        if (getIntent().hasExtra("activeSection")) { activeSection = getIntent().getIntExtra("activeSection", 0); }
        if (getIntent().hasExtra("totalSections")) { totalSections = getIntent().getIntExtra("totalSections", 0); }
        if (getIntent().hasExtra("totalPages")) { totalPages = getIntent().getIntExtra("totalPages", 0); }

        titleView = findViewById(R.id.title);
        articleLayout = findViewById(R.id.article);
        nextButton = findViewById(R.id.next);

        try {
            subjects = new JSONArray(getIntent().getStringExtra("subjects"));

            // Send analytics
            AdHelper.sendAnalytics(this, activeSection, totalSections, totalPages - subjects.length() + 1, totalPages);

            // Only element 0 is rendered by this screen.
            titleView.setText(subjects.optJSONObject(0).optString("title"));

            // getJSONArray throws when "article" is missing, and the catch then leaves the title
            // set with no body.
            JSONArray article = subjects.optJSONObject(0).getJSONArray("article");
            for (int i = 0; i < article.length(); i++) {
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
        nextButton.setOnClickListener(new TwoArticleClickListener(this));

        // Native ad
        AdHelper.getInstance().showNativeAd(findViewById(R.id.native_ad_container));
    }
}
