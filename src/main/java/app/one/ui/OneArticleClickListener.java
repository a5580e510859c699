/*
 * Opens the OneArticle screen on click and passes on the "subject" extra from the intent that
 * started the held OneHelper activity. The launch goes through AdHelper's
 * startActivityWithInterstitial, with that activity as the context.
 */
package app.one.ui;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;

import com.prinevik.ravenfield.one.OneArticle;
import com.prinevik.ravenfield.one.OneHelper;

import java.util.Objects;

public final class OneArticleClickListener implements View.OnClickListener{

    public final OneHelper helper;

    public OneArticleClickListener(OneHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {

        // A missing helper throws here rather than inside the ad call.
        Objects.requireNonNull(helper);

        AdHelper.getInstance().startActivityWithInterstitial(helper, new Intent(view.getContext(), OneArticle.class).putExtra("subject", helper.getIntent().getStringExtra("subject")));
    }
}
