/*
 * Picks which ad network, coded 1 to 3, serves banners, interstitials and native slots from the
 * shared JSON config. When a listener reports that network 3 failed, the fallback methods try the
 * network named under the config's fallback key. A lazily created single instance keeps a call
 * counter for each ad format, and an ad is only requested when that counter reaches the config's
 * delay value. Loading dialogs are collected in one shared list, so any listener can close them
 * before it starts the next screen. The class also posts page analytics and loads promoted pages
 * into a WebView.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.util.AppUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.prinevik.ravenfield.R;
import com.prinevik.ravenfield.activities.Launch;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess") public class AdHelper {

	/**
	 * Holds every dialog shown by showLoadingDialog until dismissLoadingDialogs closes and clears
	 * them. The list is static, so all screens share it.
	 */
	public static final ArrayList<ProgressDialog> progressDialogs = new ArrayList<>();

	// Path of the analytics endpoint, appended to the server URL.
	public static final char[] analyticsPath = new char[]{
			'/', 'a', 'n', 'a', 'l', 'y', 't', 'i', 'c', 's', '.', 'p', 'h', 'p'
	};

	/**
	 * App-wide configuration. The methods here read its analytics, architecture, promoted,
	 * fallback, network and delay keys, and the feed adapters read frequency. It starts empty, so
	 * until it is filled each method takes its missing-key early path.
	 */
	public static JSONObject config = new JSONObject();
	public static JSONObject settings = new JSONObject();
	/**
	 * Read by PortfolioOpenListener. When this array is empty, the portfolio screen is not opened.
	 */
	public static JSONArray portfolioItems = new JSONArray();

	public static AdHelper instance;
	/**
	 * Counters for each ad format, compared with the matching delay value. See showBannerAd for a
	 * worked count.
	 */
	public int interstitialCount = 0;
	public int bannerCount = 0;
	public int nativeCount = 0;

	/**
	 * The dialog cannot be closed with back or by touching outside it. It stays up until
	 * dismissLoadingDialogs runs, so each call needs a later call to that method.
	 */
	public static void showLoadingDialog(Context ctx) {
		ProgressDialog pd = new ProgressDialog(ctx);

		pd.setMessage("Page Loading, Please Wait\u2026");
		pd.setCancelable(false);
		pd.setCanceledOnTouchOutside(false);

		pd.show();

		progressDialogs.add(pd);
	}

	/**
	 * Posts the current section and page position to the server's analytics endpoint, but only
	 * when config holds analytics set to true.
	 */
	public static void sendAnalytics(
			final Context context,
			final int activeSection,
			final int totalSections,
			final int activePage,
			final int totalPages) {
		// A missing or null key and a false value both turn the post off.
		if (config.isNull("analytics")
				|| !config.optBoolean("analytics"))
			return;

		// String.valueOf on the char array yields the path text, which is appended to the server
		// URL.
		final String urlPath = String.valueOf(Launch.serverUrl)
				+ String.valueOf(analyticsPath);
		// The response goes to the no-op listener and no error listener is given, so nothing is
		// done with the answer or with a failure.
		StringRequest req = new StringRequest(Request.Method.POST,
				urlPath, NoOpCallback.instance, null) {
			@Override
			public Map<String, String> getParams() {
				HashMap<String, String> params = new HashMap<>();

				params.put("app", context.getPackageName());
				params.put("architecture", String.valueOf(
						config.optInt("architecture")));
				params.put("activeSection", String.valueOf(activeSection));
				params.put("totalSections", String.valueOf(totalSections));
				params.put("activePage", String.valueOf(activePage));
				params.put("totalPages", String.valueOf(totalPages));
				params.put("country", AppUtils.getCountryCode(context));

				return params;
			}
		};

		AppUtils.getRequestQueue(context).add(req);
	}

	/**
	 * Loads the URL stored under key in the promoted object. The view is hidden instead when there
	 * is no promoted object or when that URL is empty.
	 */
	public static void loadPromotedPage(String key, WebView webview) {
		if (config.isNull("promoted")
				|| config.optJSONObject("promoted").optString(key)
						.isEmpty()) {
			webview.setVisibility(View.GONE);
			return;
		}

		final Context ctx = webview.getContext();

		// Turning the cache off makes the promoted page load fresh each time. JavaScript is
		// enabled for it.
		webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl(config.optJSONObject("promoted").optString(key));
		// The transparent background lets the layout behind show wherever the page draws nothing.
		webview.setBackgroundColor(Color.TRANSPARENT);

		webview.setWebViewClient(new WebViewClient() {

			// Runs as each page starts. With no connected network the view is hidden.
			@Override
			public void onPageStarted(
					WebView view,
					String url,
					Bitmap favicon) {
				ConnectivityManager cm
						= (ConnectivityManager) ctx.getSystemService(
								Context.CONNECTIVITY_SERVICE);

				NetworkInfo activeNetwork = null;

				// getSystemService may return null, which leaves activeNetwork null, and that
				// counts as offline.
				if (cm != null)
					activeNetwork = cm.getActiveNetworkInfo();

				boolean isConnected = activeNetwork != null
						&& activeNetwork.isConnected();

				if (!isConnected)
					view.setVisibility(View.GONE);

				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(
					WebView view,
					int errorCode,
					String description,
					String failingUrl) {
				super.onReceivedError(
						view,
						errorCode,
						description,
						failingUrl);

				// Any load error hides the promoted view.
				view.setVisibility(View.GONE);
			}

			// Every navigation inside the page is handed to another app through ACTION_VIEW.
			// Returning true stops the WebView from loading the link itself.
			@Override
			public boolean shouldOverrideUrlLoading(
					WebView view,
					String url) {
				try {
					ctx.startActivity(new Intent(
							Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (Exception e) {
					Toast.makeText(ctx,
							ctx.getString(
									R.string.no_browser_found),
									Toast.LENGTH_LONG).show();
				}

				return true;
			}
		});
	}

	/**
	 * failedNetwork is the network that just failed. If the fallback names the same one, it is not
	 * retried.
	 * Codes other than 1 to 3 do nothing, including 0 for a missing key.
	 */
	public static void showBannerFallback(int failedNetwork, LinearLayout layout) {
		// Example: with fallback banner 2 and failedNetwork 3, the network-two banner loads. With
		// fallback banner 3, the method returns at once.
		if (config.isNull("fallback")
				|| config.optJSONObject("fallback").optInt("banner") == failedNetwork)
			return;

		switch (config.optJSONObject("fallback").optInt("banner")) {
		case 1:
			AppUtils.loadNetworkOneBanner(layout);
			break;
		case 2:
			AppUtils.loadNetworkTwoBanner(layout);
			break;
		case 3:
			AppUtils.loadNetworkThreeBanner(layout);
			break;
		}
	}

	public static void showInterstitialFallback(int failedNetwork, Context ctx) {
		if (config.isNull("fallback")
				|| config.optJSONObject("fallback").optInt("interstitial") == failedNetwork)
			return;

		switch (config.optJSONObject("fallback").optInt("interstitial")) {
		case 1:
			AppUtils.showNetworkOneInterstitial(ctx);
			break;
		case 2:
			// Network 2 shows the video placement only if it is already ready. Otherwise no ad is
			// shown and nothing retries.
			if (UnityAds.isReady("video"))
				UnityAds.show(unwrapActivity(ctx), "video");
			break;
		case 3:
			AppUtils.showNetworkThreeInterstitial(ctx);
			break;
		}
	}

	/**
	 * Clearing after dismissal means a later call does not dismiss these dialogs again.
	 */
	public static void dismissLoadingDialogs() {
		for (ProgressDialog dialog : progressDialogs)
			dialog.dismiss();

		progressDialogs.clear();
	}

	/**
	 * Every path either starts the intent here or passes it to AppUtils. When the fallback is
	 * missing or equals failedNetwork, it starts at once.
	 */
	public static void startActivityWithFallback(
			int failedNetwork,
			Context ctx,
			Intent intent) {
		dismissLoadingDialogs();

		if (config.isNull("fallback") || config.optJSONObject("fallback")
				.optInt("interstitial") == failedNetwork) {
			dismissLoadingDialogs();

			ctx.startActivity(intent);

			return;
		}

		int network = config.optJSONObject("fallback").optInt("interstitial");

		// Unlike the AppUtils paths, network 2 starts the screen first and then shows the video
		// placement on ctx's activity if it is ready.
		switch (network) {
		case 1:
			AppUtils.showNetworkOneInterstitialThenStart(ctx, intent);
			break;
		case 2:
			ctx.startActivity(intent);

			if (UnityAds.isReady("video"))
				UnityAds.show(unwrapActivity(ctx), "video");

			break;
		case 3:
			AppUtils.showNetworkThreeInterstitialThenStart(ctx, intent);
			break;
		// Codes other than 1 to 3, including 0 for a missing key, just start the intent.
		default:
			ctx.startActivity(intent);
		}
	}

	/**
	 * Follows the getBaseContext chain of wrappers until it reaches an Activity. It returns null
	 * for null input, or when the chain ends in a context that is not a wrapper. Activity is
	 * itself a ContextWrapper, which is why the inner check is needed.
	 */
	public static Activity unwrapActivity(Context ctx) {
		if (ctx == null)
			return null;

		if (ctx instanceof ContextWrapper)
			if (ctx instanceof Activity)
				return (Activity) ctx;
			else
				return unwrapActivity(((ContextWrapper) ctx).getBaseContext());

		return null;

	}

	/**
	 * Works like showBannerFallback but reads the native key. Code 2 loads the network-two banner
	 * into the native slot.
	 */
	public static void showNativeFallback(int failedNetwork, LinearLayout layout) {
		if (config.isNull("fallback")
				|| config.optJSONObject("fallback").optInt("native") == failedNetwork)
			return;

		switch (config.optJSONObject("fallback").optInt("native")) {
		case 1:
			AppUtils.loadNetworkOneNative(layout);
			break;
		case 2:
			AppUtils.loadNetworkTwoBanner(layout);
			break;
		case 3:
			AppUtils.loadNetworkThreeNative(layout);
			break;
		}
	}

	/**
	 * The object is created on the first call. Every caller shares it, so its counters add up
	 * calls from all screens together.
	 */
	public static AdHelper getInstance() {

		if (instance == null)
			instance = new AdHelper();

		return instance;
	}

	// Ads are only shown once the call count reaches the configured delay.
	public void showBannerAd(LinearLayout layout) {
		if (config.isNull("network"))
			return;

		// The post-increment compares the old count. With a banner delay of 2, the first two calls
		// return, and the third shows an ad and resets the count to 0. So an ad shows on every
		// (delay + 1)th call, and a missing banner delay reads as 0, which means every call.
		if (bannerCount++ != config.optJSONObject("delay").optInt("banner"))
			return;

		// Removes the previous ad so only the new one stays in the layout.
		layout.removeAllViews();

		switch (config.optJSONObject("network").optInt("banner")) {
		case 1:
			AppUtils.loadNetworkOneBanner(layout);
			break;
		case 2:
			AppUtils.loadNetworkTwoBanner(layout);
			break;
		case 3:
			AppUtils.loadNetworkThreeBanner(layout);
			break;
		}

		// The count is reset even when the network code is not 1 to 3, so the cycle starts over.
		bannerCount = 0;
	}

	/**
	 * Counts calls the same way as showBannerAd, against the interstitial delay.
	 * startActivityWithInterstitial advances the same counter.
	 */
	public void showInterstitialAd(Context ctx) {
		if (config.isNull("network"))
			return;

		if (interstitialCount++ != config.optJSONObject("delay").optInt(
				"interstitial"))
			return;

		switch (config.optJSONObject("network").optInt("interstitial")) {
		case 1:
			AppUtils.showNetworkOneInterstitial(ctx);
			break;
		case 2:
			// If the network 2 video is not ready, this turn is still used up, because the count
			// is reset below.
			if (UnityAds.isReady("video"))
				UnityAds.show(unwrapActivity(ctx), "video");
			break;
		case 3:
			AppUtils.showNetworkThreeInterstitial(ctx);
			break;
		}

		interstitialCount = 0;
	}

	/**
	 * Always ends with the intent started, either directly or handed to AppUtils for networks 1
	 * and 3.
	 */
	public void startActivityWithInterstitial(
			final Context ctx,
			final Intent intent) {
		// A missing network object short-circuits before the counter, so those calls are not
		// counted. Otherwise every call advances the shared interstitial count.
		if (config.isNull("network")
				|| interstitialCount++ != config.optJSONObject(
						"delay").optInt("interstitial")) {
			ctx.startActivity(intent);

			return;
		}

		int network = config.optJSONObject("network").optInt("interstitial");

		switch (network) {
		case 1:
			AppUtils.showNetworkOneInterstitialThenStart(ctx, intent);
			break;
		case 2:
			// Network 2 opens the screen first, then shows the video placement if it is ready.
			ctx.startActivity(intent);

			if (UnityAds.isReady("video"))
				UnityAds.show(unwrapActivity(ctx), "video");

			break;
		case 3:
			AppUtils.showNetworkThreeInterstitialThenStart(ctx, intent);
			break;
		default:
			ctx.startActivity(intent);
		}

		// Reached only on the ad turn, so the count starts a new cycle here.
		interstitialCount = 0;
	}

	/**
	 * Counts calls like showBannerAd, against the native delay. On other calls the layout is left
	 * as it was.
	 */
	public void showNativeAd(LinearLayout layout) {
		if (config.isNull("network"))
			return;

		if (nativeCount++ != config.optJSONObject("delay").optInt("native"))
			return;

		layout.removeAllViews();

		switch (config.optJSONObject("network").optInt("native")) {
		case 1:
			AppUtils.loadNetworkOneNative(layout);
			break;
		case 2:
			// Network 2 puts a 320 by 50 banner from the banner placement into the native slot.
			// Its listener receives both the layout and the banner view.
			final BannerView bv = new BannerView(
					unwrapActivity(layout.getContext()), "banner",
					new UnityBannerSize(320, 50));

			bv.setListener(new UnityBannerListener(layout, bv));

			bv.load();
			break;
		case 3:
			AppUtils.loadNetworkThreeNative(layout);
			break;
		}

		nativeCount = 0;
	}

}
