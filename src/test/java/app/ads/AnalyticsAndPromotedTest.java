/*
 * Runs a real HTTP server on a free loopback port and points Launch.serverUrl at it. The server
 * records the last request as its method, its path and its sorted form fields, so an analytics
 * post compares as one string. The promoted tests open TwoOffer with a config and drive its
 * WebView client directly.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.*;
import app.AppTestBase;
import com.prinevik.ravenfield.R;
import com.prinevik.ravenfield.activities.Launch;
import com.prinevik.ravenfield.two.TwoOffer;
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;
import org.json.JSONObject;
import org.junit.*;
import org.robolectric.*;

/** Analytics to a loopback server, and the promoted page in TwoOffer's WebView. */
public class AnalyticsAndPromotedTest extends AppTestBase {
    /**
     * Port 9 is not the test server's port, so these tests check only the loaded URL and the
     * client callbacks, never the page content.
     */
    static final String PAGE = "http://127.0.0.1:9/promoted.html";
    HttpServer server;
    /**
     * Written on the server's thread and read on the test thread, hence volatile; null means
     * nothing has arrived.
     */
    volatile String received;
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            TreeMap<String, String> form = new TreeMap<>();
            for (String kv : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
                form.put(kv.split("=")[0], URLDecoder.decode(kv.split("=", 2)[1], StandardCharsets.UTF_8));
            received = ex.getRequestMethod() + " " + ex.getRequestURI() + " " + form;
            // A length of -1 sends no body, and close ends the exchange so that Volley gets its
            // answer.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        Launch.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void analyticsPostsItsFormWhenOn() throws Exception {
        AdHelper.config = new JSONObject("{analytics:true,architecture:4}");
        // The lower-case network ISO "de" is expected upper-cased as DE in the form.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");
        // The arguments 2, 5, 3 and 7 appear in the form below as activeSection, totalSections,
        // activePage and totalPages.
        AdHelper.sendAnalytics(app, 2, 5, 3, 7);
        idleUntil(() -> received != null);
        assertEquals("POST /analytics.php {activePage=3, activeSection=2, app=com.prinevik.ravenfield, "
                + "architecture=4, country=DE, totalPages=7, totalSections=5}", received);
    }

    @Test
    public void analyticsOffOrMissingSendsNothing() throws Exception {
        AdHelper.sendAnalytics(app, 1, 1, 1, 1);
        AdHelper.config = new JSONObject("{analytics:false}");
        AdHelper.sendAnalytics(app, 1, 1, 1, 1);
        // An array, so the lambda can count. After 12 idle rounds, nothing should have been
        // posted.
        int[] polls = {0};
        idleUntil(() -> ++polls[0] > 12);
        assertNull(received);
    }

    static WebView promoted(String config) throws Exception {
        AdHelper.config = new JSONObject(config);
        return Robolectric.buildActivity(TwoOffer.class).setup().get().findViewById(R.id.promotedBanner);
    }

    @Test
    public void promotedPageLoadsAndItsLinksOpenOutside() throws Exception {
        WebView page = promoted("{promoted:{banner:'" + PAGE + "'}}");
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
        // True means the WebView does not load the link itself; a VIEW intent is started from the
        // application instead.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://example.com/a"));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://example.com/a", open.getAction() + " " + open.getDataString());
    }

    @Test
    public void promotedPageHiddenWhenNoneFailedOrOffline() throws Exception {
        assertEquals(View.GONE, promoted("{}").getVisibility());
        assertEquals(View.GONE, promoted("{promoted:{}}").getVisibility());
        WebView page = promoted("{promoted:{banner:'" + PAGE + "'}}");
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "down", PAGE);
        assertEquals("load failed", View.GONE, page.getVisibility());
        page = promoted("{promoted:{banner:'" + PAGE + "'}}");
        // No active network makes the device look offline; onPageStarted checks this and then
        // hides the page.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(page).getWebViewClient().onPageStarted(page, PAGE, null);
        assertEquals("offline", View.GONE, page.getVisibility());
    }
}
