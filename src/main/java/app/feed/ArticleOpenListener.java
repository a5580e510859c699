/*
 * On click, opens the article screen through the interstitial counter, so an interstitial may show
 * first. The helper activity serves as the context, and the subject extra it was started with is
 * passed on.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;

import com.prinevik.ravenfield.four.FourArticle;
import com.prinevik.ravenfield.four.FourHelper;

public final class ArticleOpenListener implements View.OnClickListener {

	public final FourHelper helper;

	public ArticleOpenListener(FourHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onClick(View v) {
		AdHelper.getInstance().startActivityWithInterstitial(
				helper, new Intent(v.getContext(),
						FourArticle.class).putExtra("subject",
								helper.getIntent().getStringExtra("subject")));
	}
}
