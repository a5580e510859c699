package app.ads;

import android.app.ProgressDialog;

import java.util.ArrayList;

public final class NoOpCallback implements c.a.b.q.b_2 {

	/**
	 * One shared instance, handed to the analytics requests in AdHelper.
	 */
	public static final NoOpCallback instance = new NoOpCallback();

	@Override
	public final void a(Object o) {
		String response = (String) o;
		ArrayList<ProgressDialog> dialogs = AdHelper.progressDialogs;
	}
}
