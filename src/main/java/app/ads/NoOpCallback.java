package app.ads;

public final class NoOpCallback implements com.android.volley.Response.Listener {

	/**
	 * One shared instance, handed to the analytics requests in AdHelper.
	 */
	public static final NoOpCallback instance = new NoOpCallback();

	@Override
	public final void onResponse(Object o) {
		// The server's answer to an analytics post is not used.
	}
}
