package app.util;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;

import app.ads.AdHelper;
import app.ads.BannerFallbackListener;
import app.ads.ContextAdListener;
import app.ads.IntentAdListener;
import app.ads.NativeAdLoadListener;
import app.ads.NativeFallbackListener;
import app.ads.UnityBannerListener;

import c.d.b.c.a.NativeAdLoader;
import c.d.b.c.a.h_2;
import c.d.b.c.a.l;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Locale;

/**
 * The app's one request queue, the country code for analytics, and the ad calls of each network
 * that AdHelper picks from its config.
 */
public final class AppUtils {

	/**
	 * Made on the first getRequestQueue call and shared by every request after it.
	 */
	public static RequestQueue requestQueue;

	/**
	 * The country of the mobile network, else of the device's locale, in upper case.
	 */
	public static String getCountryCode(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(
				Context.TELEPHONY_SERVICE);
		String country = tm == null ? "" : tm.getNetworkCountryIso();

		if (country == null || country.isEmpty())
			country = Locale.getDefault().getCountry();

		return country.toUpperCase(Locale.ROOT);
	}

	public static RequestQueue getRequestQueue(Context context) {
		if (requestQueue == null)
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());

		return requestQueue;
	}

	// Network 1's SDK is not part of the app: each of its loads fails at once, so AdHelper's
	// fallback for network 1 runs.

	public static void loadNetworkOneBanner(LinearLayout layout) {
		AdHelper.showBannerFallback(1, layout);
	}

	public static void loadNetworkOneNative(LinearLayout layout) {
		AdHelper.showNativeFallback(1, layout);
	}

	public static void showNetworkOneInterstitial(Context ctx) {
		AdHelper.showInterstitialFallback(1, ctx);
	}

	public static void showNetworkOneInterstitialThenStart(Context ctx, Intent intent) {
		AdHelper.startActivityWithFallback(1, ctx, intent);
	}

	// Network 2: a 320 by 50 Unity banner, as AdHelper.showNativeAd makes it.
	public static void loadNetworkTwoBanner(LinearLayout layout) {
		BannerView bv = new BannerView(AdHelper.unwrapActivity(layout.getContext()),
				"banner", new UnityBannerSize(320, 50));

		bv.setListener(new UnityBannerListener(layout, bv));

		bv.load();
	}

	// Network 3, through the listeners in app.ads.

	public static void loadNetworkThreeBanner(LinearLayout layout) {
		h_2 adView = new h_2(layout.getContext());

		adView.setListener(new BannerFallbackListener(layout, adView));

		adView.load();
	}

	public static void loadNetworkThreeNative(LinearLayout layout) {
		new NativeAdLoader(layout.getContext(), new NativeAdLoadListener(layout),
				new NativeFallbackListener(layout)).load();
	}

	public static void showNetworkThreeInterstitial(Context ctx) {
		l ad = new l(ctx);

		ad.setListener(new ContextAdListener(ad, ctx));

		ad.load();
	}

	/**
	 * A loading dialog shows until the ad closes or fails; either way the intent starts then.
	 */
	public static void showNetworkThreeInterstitialThenStart(Context ctx, Intent intent) {
		AdHelper.showLoadingDialog(ctx);

		l ad = new l(ctx);

		ad.setListener(new IntentAdListener(ad, ctx, intent));

		ad.load();
	}
}
