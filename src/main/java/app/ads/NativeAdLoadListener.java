/*
 * For each ad passed to m, builds a native template view with default styles and appends it to the
 * container. Earlier views are not removed, so the container keeps every ad it receives.
 */
package app.ads;

import android.widget.LinearLayout;

import app.ads.template.NativeAdTemplate;
import app.ads.template.NativeAdTemplateStyle;

public final class NativeAdLoadListener implements c.d.b.c.a.u.k.a_2 {

	public final LinearLayout container;

	public NativeAdLoadListener(LinearLayout container) {
		this.container = container;
	}

	@Override
	public final void m(c.d.b.c.a.u.k ad) {
		NativeAdTemplateStyle styles = new NativeAdTemplateStyle();

		NativeAdTemplate view = new NativeAdTemplate(container.getContext());
		view.setStyles(styles);
		view.setNativeAd(ad);

		container.addView(view);
	}
}
