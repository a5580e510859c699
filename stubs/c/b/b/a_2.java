// Stand-in for the networking core's request (c.b.b.a_2): what to send, and what came back.
package c.b.b;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import g.b0;
import g.v;

import okhttp3.RequestBody;

public class a_2 {
    // Method code: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 PATCH, 6 OPTIONS.
    public final int a;
    public HashMap<String, List<String>> f;
    public String r;
    public v q;
    public Object n;
    public int d;
    public e_2 b_4;
    // OK_HTTP_RESPONSE hands over the raw response; null parses the body as a String.
    public f_2 e;

    private final String url;
    private final RequestBody body;

    // What was delivered, set on the main thread.
    public volatile Object result;
    public volatile b0 response;
    public volatile c.b.d.a_2 error;
    public volatile boolean finished;

    public a_2(int method, String url, RequestBody body) {
        this.a = method;
        this.url = url;
        this.body = body;
    }

    public String g() {
        return url;
    }

    // Never null: an empty body when none was given.
    public RequestBody f() {
        return body != null ? body : RequestBody.create(null, new byte[0]);
    }

    public c.b.b.b_2 h(b0 response) {
        try {
            return new c.b.b.b_2(response.i.i().readUtf8(), null);
        } catch (IOException e) {
            return new c.b.b.b_2(null, new c.b.d.a_2(e));
        }
    }

    public void a(c.b.d.a_2 error) {
        this.error = error;
    }

    public void b(b0 response) {
        onMainThread(() -> {
            this.response = response;
            d();
        });
    }

    public void c(c.b.b.b_2 parsed) {
        onMainThread(() -> {
            this.result = parsed.a;
            this.response = parsed.c;
            d();
        });
    }

    public void d() {
        finished = true;
    }

    private static void onMainThread(Runnable work) {
        c.b.c.b_2.a().a.c.execute(work);
    }
}
