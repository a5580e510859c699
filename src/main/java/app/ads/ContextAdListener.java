/*
 * Holds an ad and a context. B calls f on the ad only when a returns true, u asks for the
 * interstitial fallback with network 3 marked as failed, and p does nothing.
 */
package app.ads;

import android.content.Context;

public final class ContextAdListener extends c.d.b.c.a.c_2 {

	public final c.d.b.c.a.l ad;
	public final Context context;

	public ContextAdListener(c.d.b.c.a.l ad, Context context) {
		super();

		this.ad = ad;
		this.context = context;
	}

	@Override
	public void B() {
		if (ad.a()) {
			ad.f();
		}
	}

	@Override
	public void u(c.d.b.c.a.m errorCode) {
		AdHelper.showInterstitialFallback(3, context);
	}

	@Override
	public void p() {
	}
}
