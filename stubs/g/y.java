// Stand-in for the networking core's HTTP request (g.y) and its builder: builds an okhttp3.Request.
package g;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class y {
    final Request request;

    y(Request request) {
        this.request = request;
    }

    public static final class a_2 {
        public r.a_2 c_4 = new r.a_2();
        private String url;
        private String method = "GET";
        private RequestBody body;

        public a_2 g(String url) {
            this.url = url;
            return this;
        }

        public a_2 f(String method, RequestBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        /**
         * Here only a null or empty name or a null value fails. OkHttp's own header builder also
         * rejects illegal characters at once, while in this stub they fail only when b() passes
         * the list to Headers.of.
         */
        public a_2 a(String name, String value) {
            c_4.a(name, value);
            return this;
        }

        public y b() {
            return new y(new Request.Builder()
                    .url(url)
                    .headers(Headers.of(c_4.a.toArray(new String[0])))
                    .method(method, body)
                    .build());
        }
    }
}
