/*
 * Holds a layout and an ad view. B adds the view to the layout, and u asks AdHelper for the banner
 * fallback with network 3 marked as failed, so code 3 is not tried again.
 */
package app.ads;

import android.widget.LinearLayout;

public final class BannerFallbackListener extends c.d.b.c.a.c_2 {

	public final LinearLayout layout;
	public final c.d.b.c.a.h_2 adView;

	public BannerFallbackListener(LinearLayout layout, c.d.b.c.a.h_2 adView) {
		super();

		this.layout = layout;
		this.adView = adView;
	}

	@Override
	public void B() {
		layout.addView(adView);
	}

	@Override
	public void u(c.d.b.c.a.m errorCode) {
		AdHelper.showBannerFallback(3, layout);
	}
}
