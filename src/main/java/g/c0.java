package g;

import okio.BufferedSource;

public final class c0 extends d0 {

    public final u c;
    public final long d;
    public final BufferedSource e;

    /**
     * Stores all three as given. h() and i() return them unchanged.
     */
    public c0(u type, long length, BufferedSource content) {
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
