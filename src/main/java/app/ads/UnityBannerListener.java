/*
 * Adds a loaded Unity banner to the layout it was built for, so the banner joins that layout only
 * once it has loaded.
 */
package app.ads;

import android.widget.LinearLayout;

import com.unity3d.services.banners.BannerView;

public final class UnityBannerListener implements BannerView.Listener {

	public final LinearLayout layout;
	public final BannerView bannerView;

	public UnityBannerListener(LinearLayout layout, BannerView bannerView) {
		this.layout = layout;
		this.bannerView = bannerView;
	}

	@Override
	public void onBannerLoaded(BannerView view) {
		layout.addView(bannerView);
	}
}
