// Stand-in for the networking core's HTTP response (g.b0).
package g;

public final class b0 {
    public final int e;
    public final d0 i;
    public final b0 k;

    // Status code, body (null for a cache response) and the cache response (null if none).
    public b0(int code, d0 body, b0 cacheResponse) {
        this.e = code;
        this.i = body;
        this.k = cacheResponse;
    }
}
