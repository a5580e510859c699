// Stand-in for the networking core's bandwidth meter (c.b.b.c_2): count and average speed.
package c.b.b;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public int count;
    // Kilobits per second (bits per millisecond).
    public double averageSpeed;

    public static c_2 a() {
        return INSTANCE;
    }

    public synchronized void b(long bytes, long durationMs) {
        if (bytes <= 0 || durationMs <= 0) {
            return;
        }
        double speed = bytes * 8.0 / durationMs;
        count++;
        averageSpeed += (speed - averageSpeed) / count;
    }
}
