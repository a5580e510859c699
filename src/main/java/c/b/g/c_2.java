/*
 * Sends one c.b.b.a_2 request and returns its b0 response. The static initializer builds the
 * shared client a once; b() fills a y.a_2 builder, lets a() copy the user agent and custom headers
 * onto it, picks the method from the request's numeric code, then runs the call on the shared
 * client or on one built from the request's own q. Duration and received bytes are reported
 * afterwards.
 */
package c.b.g;

import android.net.TrafficStats;

import g.b0;
import g.r;
import g.v;
import g.x;
import g.y;

import okhttp3.RequestBody;
import okhttp3.internal.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

public final class c_2 {
    public static v a;
    static {
        // a is still null when this initializer runs, so the branch always runs: a default v is
        // made, then a builder copied from it gets x, y and z set to 60 seconds, each checked by
        // Util.checkDuration.
        v client = a;
        if (client == null) {
            v.b_2 builder = new v.b_2();
            v defaultClient = new v(builder);

            // Default client with 60 second timeouts
            v.b_2 timeoutBuilder = new v.b_2(defaultClient);
            timeoutBuilder.x = Util.checkDuration("timeout", 60L, TimeUnit.SECONDS);
            timeoutBuilder.y = Util.checkDuration("timeout", 60L, TimeUnit.SECONDS);
            timeoutBuilder.z = Util.checkDuration("timeout", 60L, TimeUnit.SECONDS);
            client = new v(timeoutBuilder);
        }
        a = client;
    }

    /**
     * Replaces request's header builder c_4 with one holding the names and values from mRequest.f,
     * then adds mRequest.r as User-Agent unless f already supplied one.
     */
    public static void a(y.a_2 request, c.b.b.a_2 mRequest) {
        if (mRequest.r != null) { //Apply user agent
            r.a_2 requestHeaders = request.c_4;
            requestHeaders.d("User-Agent", mRequest.r);
            requestHeaders.a.add("User-Agent");
            requestHeaders.a.add(mRequest.r.trim());
        }

        // The User-Agent set on the old c_4 above is dropped when c_4 is replaced below; only the
        // check at the end adds it back.
        r.a_2 builder = new r.a_2();

        // A failure while copying is printed and skipped; headers already added to builder are
        // still used.
        try {
            HashMap<String, List<String>> headersMap = mRequest.f;
            if (headersMap != null) { //From custom headers

                for (Map.Entry<String, List<String>> entry : headersMap.entrySet()) {
                    String key = entry.getKey();
                    List<String> value = entry.getValue();
                    if (value != null) {
                        for (String headerVal : value) {
                            builder.a(key, headerVal);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Names and values sit in one flat list, name before value, as the even-index loop below
        // reads them.
        List<String> headers = builder.a;
        String[] headersArray = headers.toArray(new String[headers.size()]);

        // Rebuild the request headers from the collected names and values
        r.a_2 headersBuilder = new r.a_2();
        Collections.addAll(headersBuilder.a, headersArray);
        request.c_4 = headersBuilder;

        if (mRequest.r != null) {

            // Case-insensitive, so a custom "user-agent" entry counts as present. With four
            // entries the loop reads indexes 0 and 2; an odd last entry is skipped.
            Set<String> headerNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            for (int i = 0, size = headersArray.length / 2; i < size; i++) {

                String headerName = headersArray[i * 2];
                headerNames.add(headerName);
            }
            headerNames = Collections.unmodifiableSet(headerNames);

            if (!headerNames.contains("User-Agent")) {
                request.a("User-Agent", mRequest.r);
            }
        }
    }

    public static b0 b(c.b.b.a_2 restRequest)
            throws c.b.d.a_2 {
        try {
            y.a_2 request = new y.a_2();
            request.g(restRequest.g());
            a(request, restRequest);
            RequestBody body = null;

            // Codes 0 to 6 select GET, POST, PUT, DELETE, HEAD, PATCH and OPTIONS; only POST, PUT,
            // DELETE and PATCH fetch a body from f(), and any other code sets no method here.
            switch (restRequest.a) {

                case 6:
                    request.f("OPTIONS", null);
                    break;
                case 0:
                    request.f("GET", null);
                    break;
                case 1:
                    body = restRequest.f();

                    request.f("POST", body);
                    break;
                case 2:
                    body = restRequest.f();

                    request.f("PUT", body);
                    break;
                case 3:
                    body = restRequest.f();

                    request.f("DELETE", body);
                    break;
                case 4:
                    request.f("HEAD", null);
                    break;
                case 5:
                    body = restRequest.f();

                    request.f("PATCH", body);
                    break;
            }

            y build = request.b();
            // With its own q, the request gets a client built from q plus the shared client's l;
            // otherwise the shared a runs it.
            if (restRequest.q != null) {
                v.b_2 clientBuilder = new v.b_2(restRequest.q);
                clientBuilder.a(a.l);
                restRequest.n = new v(clientBuilder).a(build);
            } else {
                restRequest.n = a.a(build);
            }

            // Duration is wall-clock time around the a() call that returns the response.
            long requestStartTs = System.currentTimeMillis();

            long receivedBytesStart = TrafficStats.getTotalRxBytes();
            b0 response = ((x) restRequest.n).a();
            long requestDuration = System.currentTimeMillis() - requestStartTs;

            if (response.k == null) {
                // getTotalRxBytes returns -1 when unsupported, and then response.i.h() is used.
                // Otherwise the device-wide difference is taken: 1000 before and 5000 after gives
                // 4000, including any other traffic in that window.
                long receivedBytesEnd = TrafficStats.getTotalRxBytes();
                long totalReceivedBytesForRequest = (receivedBytesStart == -1 || receivedBytesEnd == -1) ?
                        response.i.h()
                        :
                        (receivedBytesEnd - receivedBytesStart);

                c.b.b.c_2.a().b(totalReceivedBytesForRequest,
                        requestDuration
                );

                // Request size is -1 when there is no body or its contentLength() is 0.
                b.i.b.b_2.B0(null, requestDuration, body == null || body.contentLength() == 0 ? -1 : body.contentLength(), response.i.h(), false);
            }

            return response;

        } catch (IOException e) {
            // Only IOException is wrapped; other exceptions leave b() unchanged.
            throw new c.b.d.a_2(e);
        }
    }
}
