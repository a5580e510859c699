// Stand-in for the networking core's analytics hooks (b.i.b.b_2).
package b.i.b;

import java.io.IOException;

import c.b.b.f_2;
import g.b0;

public final class b_2 {
    // Duration in ms of the last finished request, -1 before any.
    public static volatile long lastDurationMs = -1;

    private b_2() {
    }

    public static void B0(String tag, long durationMs, long requestBytes, long responseBytes,
            boolean fromCache) {
        lastDurationMs = durationMs;
    }

    public static void O(c.b.d.a_2 error, c.b.b.a_2 request, int statusCode) {
        error.statusCode = statusCode;
    }

    // Closes the body, unless the request took the raw response.
    public static void q(b0 response, c.b.b.a_2 request) {
        if (response == null || response.i == null || request.e == f_2.OK_HTTP_RESPONSE) {
            return;
        }
        try {
            response.i.i().close();
        } catch (IOException ignored) {
            // Nothing left to do with it.
        }
    }
}
