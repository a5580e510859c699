// Stand-in for ad network 3's SDK (not part of this app): an interstitial. It loads at once, and shown, closes at once.
package c.d.b.c.a;

import android.content.Context;

public class l {
    public final Context context;
    private c_2 listener;
    private boolean loaded;

    public l(Context context) {
        this.context = context;
    }

    public void setListener(c_2 listener) {
        this.listener = listener;
    }

    public void load() {
        loaded = true;
        listener.B();
    }

    /** Whether a loaded ad is waiting to be shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad once; it closes at once. */
    public void f() {
        loaded = false;
        listener.p();
    }
}
