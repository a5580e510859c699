// Stand-in for the networking core's response body (g.d0).
package g;

import okio.BufferedSource;

public abstract class d0 {
    // Length in bytes, -1 if unknown.
    public abstract long h();

    public abstract BufferedSource i();
}
