// Stand-in for the networking core's parsed response (c.b.b.b_2): a result or an error.
package c.b.b;

import g.b0;

public final class b_2 {
    public final Object a;
    public final c.b.d.a_2 b;
    public b0 c;

    public b_2(Object result, c.b.d.a_2 error) {
        this.a = result;
        this.b = error;
    }
}
