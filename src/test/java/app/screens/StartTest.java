/*
 * Drives the first screens: clicking Start on Launch fetches a JSON document over HTTP, stores its
 * parts in AdHelper's static fields and opens Wall, or shows the load_failed toast when nothing
 * answers; Wall and Leave are checked by clicking each button and reading the intent it starts.
 * The start helper owns a loopback HttpServer kept in a field, so the @After method can stop it
 * after each test. Each started call takes one intent off the activity's queue, so clicks and
 * checks must alternate in order.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ads.AdHelper;

import com.prinevik.ravenfield.R;
import com.prinevik.ravenfield.activities.Launch;
import com.prinevik.ravenfield.activities.Leave;
import com.prinevik.ravenfield.activities.Wall;
import com.prinevik.ravenfield.menu.MenuList;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Launch loads the document, Wall and Leave. */
public class StartTest extends Screens {
    /**
     * Set only when start is given a document; it stays null otherwise, which is why stopServer
     * checks it.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Clicks Start against a loopback server answering the document; waits for a screen or a toast. */
    private Launch start(String document, int port) throws Exception {
        Launch launch = Robolectric.buildActivity(Launch.class).setup().get();
        if (document != null) {
            // Port 0 lets the system pick a free port; the real one is read back after start and
            // put into Launch.serverUrl.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // Every path gets the same answer; Content-Length comes from the UTF-8 byte count, not
            // the string length, so non-ASCII documents are sent whole.
            server.createContext("/", exchange -> {
                byte[] body = document.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            port = server.getAddress().getPort();
        }
        // Launch reads this static when Start is clicked; with a null document the given port is
        // used, which the unreachable test has already closed.
        Launch.serverUrl = "http://127.0.0.1:" + port + "/";
        launch.findViewById(R.id.start).performClick();
        // Waits for either outcome: a started screen on success or a toast on failure. Peek leaves
        // the intent queued, so next or started can still take it.
        idleUntil(() -> shadowOf(launch).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return launch;
    }

    @Test
    public void startStoresTheDocumentAndOpensWall() throws Exception {
        // The pilot, manual and gallery keys end up in AdHelper.config, settings and
        // portfolioItems, as the asserts below check; next also asserts that Wall was the screen
        // started.
        next(start("{\"pilot\":{\"architecture\":3},\"manual\":{\"Guide\":[]},\"gallery\":[\"p\"]}", 0), Wall.class);
        assertEquals(3, AdHelper.config.getInt("architecture"));
        assertTrue(AdHelper.settings.has("Guide"));
        assertEquals("p", AdHelper.portfolioItems.getString(0));
    }

    @Test
    public void unreachableServerLeavesLaunchWithAToast() throws Exception {
        int closedPort;
        // Binding to port 0 and closing the socket at once yields a port with no listener, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        Launch launch = start(null, closedPort);
        assertEquals(launch.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        // Null means Launch started no screen after the failure.
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void wallOpensMenuStoreShareAndPrivacyAndBackAsksToLeave() throws Exception {
        // Must be set before Wall is built, since the privacy button opens this link.
        AdHelper.config = new JSONObject().put("privacy", "https://example.com/privacy");
        Wall wall = Robolectric.buildActivity(Wall.class).setup().get();
        wall.findViewById(R.id.menu).performClick();
        assertEquals(MenuList.class.getName(), started(wall).getComponent().getClassName());
        wall.findViewById(R.id.rate).performClick();
        assertView(STORE, started(wall));
        wall.findViewById(R.id.share).performClick();
        Intent share = started(wall);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Field Guide\n\nDownload now:\n" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", share.getType());
        wall.findViewById(R.id.privacy).performClick();
        assertView("https://example.com/privacy", started(wall));
        wall.onBackPressed();
        assertEquals(Leave.class.getName(), started(wall).getComponent().getClassName());

        // From here intents resolve only to activities Robolectric knows of; none handles the
        // ACTION_VIEW, so rate shows no_browser_found instead of starting a screen.
        shadowOf(wall.getApplication()).checkActivities(true); // no browser: rate says so
        wall.findViewById(R.id.rate).performClick();
        assertEquals(wall.getString(R.string.no_browser_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leaveRatesGoesBackOrExits() {
        Leave leave = Robolectric.buildActivity(Leave.class).setup().get();
        leave.findViewById(R.id.rate).performClick();
        assertView(STORE, started(leave));
        leave.findViewById(R.id.back).performClick();
        assertEquals(Wall.class.getName(), started(leave).getComponent().getClassName());
        leave.findViewById(R.id.exit).performClick();
        // Exit finishes Leave instead of starting a screen.
        assertTrue(leave.isFinishing());
    }
}
