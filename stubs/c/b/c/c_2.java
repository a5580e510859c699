// Stand-in for the networking core's executors (c.b.c.c_2): c runs work on the main thread.
package c.b.c;

import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

public final class c_2 {
    public final Executor c = work -> new Handler(Looper.getMainLooper()).post(work);
}
