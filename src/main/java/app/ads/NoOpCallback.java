package app.ads;

import android.app.ProgressDialog;

import java.util.ArrayList;

public final class NoOpCallback implements com.android.volley.Response.Listener {

	/**
	 * One shared instance, handed to the analytics requests in AdHelper.
	 */
	public static final NoOpCallback instance = new NoOpCallback();

	@Override
	public final void onResponse(Object o) {
		String response = (String) o;
		ArrayList<ProgressDialog> dialogs = AdHelper.progressDialogs;
	}
}
