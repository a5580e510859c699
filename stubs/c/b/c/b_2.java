// Stand-in for the networking core's executors holder (c.b.c.b_2).
package c.b.c;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public final c_2 a = new c_2();

    public static b_2 a() {
        return INSTANCE;
    }
}
