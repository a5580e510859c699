/*
 * Vertical, centred container that rebuilds itself for each ad. setStyles colours the background
 * at once and keeps the style; setNativeAd then replaces all children with one headline.
 */
package app.ads.template;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows one native ad: its headline, in the colours of its style.
 */
public class NativeAdTemplate extends LinearLayout {
	public NativeAdTemplateStyle styles = new NativeAdTemplateStyle();

	public NativeAdTemplate(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setPadding(16, 16, 16, 16);
	}

	public void setStyles(NativeAdTemplateStyle styles) {
		this.styles = styles;
		setBackgroundColor(styles.backgroundColor);
	}

	public void setNativeAd(c.d.b.c.a.u.k ad) {
		// Clears the previous ad, so repeated calls still leave a single headline.
		removeAllViews();

		TextView headline = new TextView(getContext());
		headline.setText(ad.getHeadline());
		// The text colour is read now, so a later setStyles recolours the background but not this
		// headline.
		headline.setTextColor(styles.textColor);
		addView(headline);
	}
}
