// Stand-in for the networking core's response body (g.d0).
package g;

public abstract class d0 {
    // Length in bytes, -1 if unknown.
    public abstract long h();

    public abstract h.h_2 i();
}
