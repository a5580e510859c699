// Stand-in for the networking core's error (c.b.d.a_2): a failure or a bad response.
package c.b.d;

import g.b0;

public class a_2 extends Exception {
    public final b0 response;
    public int statusCode;

    public a_2(Throwable cause) {
        super(cause);
        this.response = null;
    }

    public a_2(b0 response) {
        super("HTTP " + response.e);
        this.response = response;
        this.statusCode = response.e;
    }
}
