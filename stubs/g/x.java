// Stand-in for the networking core's call (g.x): runs an okhttp3.Call and wraps its response.
package g;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class x {
    private final Call call;

    x(Call call) {
        this.call = call;
    }

    public b0 a() throws IOException {
        Response response = call.execute();
        ResponseBody body = response.body();
        c0 content = null;
        if (body != null) {
            content = new c0(body.contentType(), body.contentLength(), body.source());
        }
        Response cached = response.cacheResponse();
        return new b0(response.code(), content, cached == null ? null : new b0(cached.code(), null, null));
    }
}
