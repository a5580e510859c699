package g;

public final class c0 extends d0 {

    public final u c;
    public final long d;
    public final h.h_2 e;

    /**
     * Stores all three as given. h() and i() return them unchanged.
     */
    public c0(u type, long length, h.h_2 content) {
        this.c = type;
        this.d = length;
        this.e = content;
    }

    @Override
    public long h() {
        return d;
    }

    @Override
    public h.h_2 i() {
        return e;
    }
}
