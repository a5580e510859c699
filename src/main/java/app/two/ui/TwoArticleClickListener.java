/*
 * Steps the held TwoArticle through its queue of subjects. A click removes the first subject from
 * article.subjects, then opens another TwoArticle with the rest as a JSON string, or opens
 * TwoOffer once none remain. Both launches go through AdHelper's startActivityWithInterstitial.
 */
package app.two.ui;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;

import com.prinevik.ravenfield.two.TwoArticle;
import com.prinevik.ravenfield.two.TwoOffer;

import org.json.JSONArray;

public final class TwoArticleClickListener implements View.OnClickListener {

    public final TwoArticle article;

    public TwoArticleClickListener(TwoArticle article) {
        this.article = article;
    }

    @Override
    public final void onClick(View view) {

        JSONArray newArray = article.subjects;

        // A non-empty array drops its first subject. An empty array is kept as it is.
        if (article.subjects.length() > 0) {

            newArray = new JSONArray();

            for (int i = 0; i < article.subjects.length(); i++) {

                if (i != 0) newArray.put(article.subjects.opt(i));
            }
        }

        // Stored back on the article, so each further click on the same screen drops one more
        // subject.
        article.subjects = newArray;

        if (article.subjects.length() > 0) {

            AdHelper.getInstance().startActivityWithInterstitial(article, new Intent(article, TwoArticle.class).putExtra("subjects", article.subjects.toString()));
        } else {

            AdHelper.getInstance().startActivityWithInterstitial(article, new Intent(article, TwoOffer.class));
        }
    }
}
