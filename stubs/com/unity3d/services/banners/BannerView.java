// Stand-in for Unity's ads SDK (not part of this app): a banner view that loads at once and shows "Ad".
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {
    public final String placementId;
    public final UnityBannerSize size;
    private Listener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Unlike Unity's BannerView, which fetches a banner over the network and tells its listener
     * later, this stub fetches nothing. It draws a fixed "Ad" label sized to the dp size times the
     * screen density, then calls onBannerLoaded before returning.
     */
    public void load() {
        float density = getResources().getDisplayMetrics().density;
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.rgb(0xB3, 0xE5, 0xFC));
        label.setTextColor(Color.BLACK);
        removeAllViews();
        addView(label, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
        listener.onBannerLoaded(this);
    }

    public interface Listener {
        void onBannerLoaded(BannerView view);
    }
}
