/*
 * Only u is overridden. It asks for the native fallback for its layout with network 3 marked as
 * failed.
 */
package app.ads;

import android.widget.LinearLayout;

public final class NativeFallbackListener extends c.d.b.c.a.c_2 {

	public final LinearLayout layout;

	public NativeFallbackListener(LinearLayout layout) {
		super();

		this.layout = layout;
	}

	@Override
	public void u(c.d.b.c.a.m adError) {
		AdHelper.showNativeFallback(3, layout);
	}
}
