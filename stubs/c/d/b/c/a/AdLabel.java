// Stand-in for ad network 3's SDK (not part of this app): the plain view that every stand-in ad shows.
package c.d.b.c.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

final class AdLabel {
    static TextView make(Context context) {
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
        label.setTextColor(Color.BLACK);
        label.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return label;
    }
}
