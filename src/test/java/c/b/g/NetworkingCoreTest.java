/*
 * Exercises request code against an in-process HttpServer on 127.0.0.1. c_2.b is expected to
 * perform an a_2 synchronously and return the response, while d_2's run gets the request done but
 * leaves result and finished unset until the main looper is idled. The server records each
 * request's method, headers and body in seen, answers 404 for /missing and otherwise echoes the
 * method and body. That lets each test check both what was sent and what came back. A fresh server
 * starts before each test and stops after it. The last two tests check f.d.a.b_2's null checks,
 * their messages and the top frame of what they throw.
 */
package c.b.g;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import c.b.b.a_2;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import g.b0;
import g.v;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.KotlinNullPointerException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NetworkingCoreTest {

    /**
     * One request as the server received it, kept for later asserts.
     */
    private record Seen(String method, Headers headers, String body) {
    }

    /**
     * The server's handler thread adds entries while the test thread reads them, so a thread-safe
     * list is used.
     */
    private final List<Seen> seen = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is read before answering; a GET sends none, so the echo for a GET is "GET "
            // with an empty tail.
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            String method = exchange.getRequestMethod();
            seen.add(new Seen(method, exchange.getRequestHeaders(), body));
            // Only the path is compared, so a query string doesn't change the answer.
            boolean missing = exchange.getRequestURI().getPath().equals("/missing");
            byte[] answer = (missing ? "no such page" : method + " " + body).getBytes(UTF_8);
            exchange.sendResponseHeaders(missing ? 404 : 200, answer.length);
            // Closing the response stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        // The port is read from the running server, since port 0 asked the system to pick one.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static void idleMainLooper() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestSendsGetAndPostWithHeaders() throws Exception {
        a_2 get = new a_2(0, url("/get"), null);
        // The check on seen below expects r to reach the server as the User-Agent header.
        get.r = "CoreTest/1.0";
        // Headers map to lists, so both values are expected to arrive under the one name, in
        // order.
        get.f = new HashMap<>(Map.of("X-Custom", List.of("one", "two")));
        b0 response = c_2.b(get);

        assertEquals(200, response.e);
        // e carries the status code, the same field c.b.d.a_2 copies into statusCode; readUtf8
        // drains the body.
        assertEquals("GET ", response.i.i().readUtf8());
        Headers headers = seen.get(0).headers();
        assertEquals("GET", seen.get(0).method());
        assertEquals(List.of("one", "two"), headers.get("X-Custom"));
        assertEquals(List.of("CoreTest/1.0"), headers.get("User-Agent"));

        // A custom user-agent header (any case) wins over r; q builds a client of its own.
        a_2 post = new a_2(1, url("/post"), RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), "payload".getBytes(UTF_8)));
        post.r = "CoreTest/1.0";
        post.f = new HashMap<>(Map.of("user-agent", List.of("Custom/2")));
        post.q = new v(new v.b_2());
        response = c_2.b(post);

        assertEquals(200, response.e);
        assertEquals("POST payload", response.i.i().readUtf8());
        Seen posted = seen.get(1);
        assertEquals("POST", posted.method());
        assertEquals("payload", posted.body());
        assertEquals(List.of("Custom/2"), posted.headers().get("User-Agent"));
        // The media type given to RequestBody.create reaches the server as the Content-Type
        // header.
        assertEquals("text/plain; charset=utf-8", posted.headers().getFirst("Content-Type"));
    }

    @Test
    public void runDeliversResultOrErrorOnMainThread() throws Exception {
        a_2 good = new a_2(0, url("/good"), null);
        // a_2 hands results over through a Handler post to the main looper, so right after run
        // nothing is delivered yet; idleMainLooper runs the posted work, which sets finished.
        new d_2(good).run();
        assertFalse(good.finished);
        idleMainLooper();
        assertTrue(good.finished);
        // e is null on this request, which per a_2 means the body comes back parsed as a String.
        assertEquals("GET ", good.result);
        assertEquals(200, good.response.e);
        assertNull(good.error);

        a_2 missing = new a_2(0, url("/missing"), null);
        new d_2(missing).run();
        idleMainLooper();
        assertTrue(missing.finished);
        assertNull(missing.result);
        // A 404 shows up as an error carrying statusCode 404, and no result is delivered.
        assertEquals(404, missing.error.statusCode);

        int closedPort;
        // Bound and closed at once, so nothing listens on the port and the connection fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        a_2 down = new a_2(0, "http://127.0.0.1:" + closedPort + "/", null);
        new d_2(down).run();
        idleMainLooper();
        assertTrue(down.finished);
        assertNull(down.result);
        Throwable cause = down.error;
        // The IOException may sit one or more levels deep, for example inside a c.b.d.a_2 built
        // from the Throwable, so the cause chain is walked until one is found or it ends.
        while (cause != null && !(cause instanceof IOException)) {
            cause = cause.getCause();
        }
        assertTrue("an IOException in " + down.error, cause instanceof IOException);
    }

    @Test
    public void equalityIsNullSafe() {
        // Both nulls count as equal and one null as unequal; new String("x") is a separate object,
        // so the result must come from equals, not identity.
        assertTrue(f.d.a.b_2.areEqual(null, null));
        assertFalse(f.d.a.b_2.areEqual(null, "x"));
        assertFalse(f.d.a.b_2.areEqual("x", null));
        assertTrue(f.d.a.b_2.areEqual("x", new String("x")));
        assertFalse(f.d.a.b_2.areEqual(1, 2));
    }

    @Test
    public void failuresHaveMessagesAndTrimmedStackTraces() {
        // A non-null value passes without throwing.
        f.d.a.b_2.checkNotNull("present", "x");

        IllegalStateException missing = assertThrows(IllegalStateException.class, () -> f.d.a.b_2.checkNotNull(null, "x"));
        assertEquals("x must not be null", missing.getMessage());
        assertTopFrameIsNotB2(missing);

        KotlinNullPointerException npe = assertThrows(KotlinNullPointerException.class, f.d.a.b_2::throwNpe);
        assertTopFrameIsNotB2(npe);

        IllegalArgumentException parameter = assertThrows(IllegalArgumentException.class, this::reportNullParameter);
        // The expected message names reportNullParameter, not check: the reported method is the
        // caller of the method that called throwParameterIsNullException.
        assertEquals("Parameter specified as non-null is null: method "
                + NetworkingCoreTest.class.getName() + ".reportNullParameter, parameter p", parameter.getMessage());
        assertTopFrameIsNotB2(parameter);
    }

    // Stands where a generated null check would be, so e() reports this method.
    private void reportNullParameter() {
        // The extra call to check puts this method two frames above throwParameterIsNullException,
        // the frame the expected message names.
        check();
    }

    private static void check() {
        f.d.a.b_2.throwParameterIsNullException("p");
    }

    private static void assertTopFrameIsNotB2(Throwable thrown) {
        // Frame 0 is where the stack trace starts; requiring it to be outside b_2 means the
        // helper's own frames are absent from the trace.
        assertNotEquals(f.d.a.b_2.class.getName(), thrown.getStackTrace()[0].getClassName());
    }
}
