// Stand-in for the networking core's HTTP client (g.v): wraps an okhttp3.OkHttpClient.
package g;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public final class v {
    public final OkHttpClient client;
    // The connection pool, so a client built from another one can share its connections.
    public final ConnectionPool l;

    public v(b_2 builder) {
        this.client = builder.builder
                .connectTimeout(builder.x, TimeUnit.MILLISECONDS)
                .readTimeout(builder.y, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.z, TimeUnit.MILLISECONDS)
                .build();
        this.l = client.connectionPool();
    }

    public x a(y request) {
        return new x(client.newCall(request.request));
    }

    public static final class b_2 {
        // Connect, read and write timeouts in milliseconds.
        public int x = 10_000;
        public int y = 10_000;
        public int z = 10_000;
        final OkHttpClient.Builder builder;

        public b_2() {
            this.builder = new OkHttpClient.Builder();
        }

        public b_2(v client) {
            this.builder = client.client.newBuilder();
            this.x = client.client.connectTimeoutMillis();
            this.y = client.client.readTimeoutMillis();
            this.z = client.client.writeTimeoutMillis();
        }

        public b_2 a(ConnectionPool pool) {
            builder.connectionPool(pool);
            return this;
        }
    }
}
