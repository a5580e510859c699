// Stand-in for ad network 3's SDK (not part of this app): a banner view. It loads at once and shows "Ad".
package c.d.b.c.a;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    private c_2 listener;

    public h_2(Context context) {
        super(context);
    }

    public void setListener(c_2 listener) {
        this.listener = listener;
    }

    public void load() {
        removeAllViews();
        addView(AdLabel.make(getContext()));
        listener.B();
    }
}
