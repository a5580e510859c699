/*
 * Carries the intent to start after an ad. p closes the loading dialogs and then starts the
 * intent. u hands it to startActivityWithFallback with network 3 marked as failed, and that path
 * still leads to the intent being started. B calls f only when a returns true.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

public final class IntentAdListener extends c.d.b.c.a.c_2 {

	public final c.d.b.c.a.l ad;
	public final Context context;
	public final Intent intent;

	public IntentAdListener(c.d.b.c.a.l ad, Context context, Intent intent) {
		super();

		this.ad = ad;
		this.context = context;
		this.intent = intent;
	}

	@Override
	public void B() {
		if (ad.a()) {
			ad.f();
		}
	}

	@Override
	public void p() {
		AdHelper.dismissLoadingDialogs();

		context.startActivity(intent);
	}

	@Override
	public void u(c.d.b.c.a.m errorCode) {
		AdHelper.startActivityWithFallback(3, context, intent);
	}
}
