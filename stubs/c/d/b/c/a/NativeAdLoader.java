// Stand-in for ad network 3's SDK (not part of this app): loads a native ad, at once.
package c.d.b.c.a;

import android.content.Context;

import c.d.b.c.a.u.k;

public class NativeAdLoader {
    public final Context context;
    private final k.a_2 onLoaded;
    private final c_2 listener;

    public NativeAdLoader(Context context, k.a_2 onLoaded, c_2 listener) {
        this.context = context;
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    public void load() {
        onLoaded.m(new k("Ad"));
        listener.B();
    }
}
