// Stand-in for the networking core's utilities (g.g0.c_2): checks a timeout.
package g.g0;

import java.util.concurrent.TimeUnit;

public final class c_2 {
    private c_2() {
    }

    // Returns the duration in milliseconds.
    public static int c(String name, long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalArgumentException(name + " must not be negative");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(name + " is too large");
        }
        return (int) millis;
    }
}
