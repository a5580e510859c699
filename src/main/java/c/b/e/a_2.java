/*
 * A b_2 that keeps the i_2 given to its constructor in a.
 */
package c.b.e;

import c.b.f.b_2;
import c.d.e.i_2;

public final class a_2 extends b_2 {
    public final i_2 a;

    public a_2(i_2 request) {
        this.a = request;
    }
}
