/*
 * Immutable holder of a media type, a length and a buffered source; its overrides of d0 return the
 * length from h() and the source from i().
 */
package g;

import okhttp3.MediaType;
import okio.BufferedSource;

public final class c0 extends d0 {

    public final MediaType c;
    public final long d;
    public final BufferedSource e;

    public c0(MediaType type, long length, BufferedSource content) {
        this.c = type;
        this.d = length;
        this.e = content;
    }

    @Override
    public long h() {
        return d;
    }

    @Override
    public BufferedSource i() {
        return e;
    }
}
