/*
 * Checks which ad view lands in MenuList's banner and native slots for each network number, delay
 * count and fallback in AdHelper.config. It also checks how interstitials gate the start of the
 * next activity. menuAds builds a fresh MenuList for each config, so each call fills the slots
 * once. ads and started turn the outcome into short strings for comparison.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.*;
import app.AppTestBase;
import c.d.b.c.a.m;
import com.prinevik.ravenfield.R;
import com.prinevik.ravenfield.activities.Wall;
import com.prinevik.ravenfield.menu.MenuList;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Banner, native and interstitial slots by network, delay and fallback. */
public class AdSlotsTest extends AppTestBase {

    /** MenuList's two slots after its onStart: "banner | native", each ad as "View:text". */
    static String menuAds(String config) throws Exception {
        // Only the config is replaced. Whatever AdHelper keeps between activities carries over
        // from earlier calls in the same test, and the delay test relies on that.
        AdHelper.config = new JSONObject(config);
        Activity a = Robolectric.buildActivity(MenuList.class).setup().get();
        return ads(a.findViewById(R.id.banner_ad_container)) + " | " + ads(a.findViewById(R.id.native_ad_container));
    }

    static String ads(ViewGroup slot) {
        String s = "";
        for (int i = 0; i < slot.getChildCount(); i++) {
            ViewGroup ad = (ViewGroup) slot.getChildAt(i);
            // Assumes each ad view is a ViewGroup whose first child is a TextView. The trailing
            // space is trimmed, so an empty slot gives the empty string.
            s += ad.getClass().getSimpleName() + ":" + ((TextView) ad.getChildAt(0)).getText() + " ";
        }
        return s.trim();
    }

    static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Null when nothing was started. getNextStartedActivity also consumes the intent, so each
        // start is seen only once.
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void menuScreenShowsNetworkThreeAds() throws Exception {
        assertEquals("h_2:Ad | NativeAdTemplate:Ad", menuAds("{network:{banner:3,native:3},delay:{}}"));
    }

    @Test
    public void unityAndFallbacksFillSlotsButFailedNetworkIsNeverRetried() throws Exception {
        // With network 2, the native slot also gets a Unity BannerView.
        assertEquals("BannerView:Ad | BannerView:Ad", menuAds("{network:{banner:2,native:2},delay:{}}"));
        String one = "{network:{banner:1,native:1},delay:{},fallback:";
        assertEquals("h_2:Ad | NativeAdTemplate:Ad", menuAds(one + "{banner:3,native:3}}"));
        assertEquals("BannerView:Ad | BannerView:Ad", menuAds(one + "{banner:2,native:2}}"));
        // A fallback to the same failed network 1 leaves both slots empty; " | " is two empty
        // strings.
        assertEquals(" | ", menuAds(one + "{banner:1,native:1}}"));
        // Network 3 failing: its listeners pass 3, so a fallback of 3 stays empty, another one runs.
        AdHelper.config = new JSONObject("{fallback:{banner:3,native:2}}");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout banner = new LinearLayout(a), nat = new LinearLayout(a);
        new BannerFallbackListener(banner, null).u(new m());
        new NativeFallbackListener(nat).u(new m());
        assertEquals(" | BannerView:Ad", ads(banner) + " | " + ads(nat));
    }

    @Test
    public void delayCycleCountsEachSlotOnItsOwn() throws Exception {
        // Banner delay 2 shows the banner on every third MenuList (calls 3 and 6), while native
        // delay 0 shows it every time.
        for (int call = 1; call <= 6; call++)
            assertEquals("call " + call, (call % 3 == 0 ? "h_2:Ad" : "") + " | NativeAdTemplate:Ad",
                    menuAds("{network:{banner:3,native:3},delay:{banner:2,native:0}}"));
    }

    @Test
    public void interstitialWhenDueShowsLoadingThenAdThenStarts() throws Exception {
        AdHelper.config = new JSONObject("{network:{interstitial:3},delay:{interstitial:1}}");
        Wall wall = Robolectric.buildActivity(Wall.class).setup().get();
        wall.findViewById(R.id.menu).performClick();
        // The first click is not yet due under delay 1, so MenuList starts at once and no dialog
        // is made.
        assertEquals("not due: at once", ".menu.MenuList", started(wall));
        assertNull(ShadowDialog.getLatestDialog());
        // The second click is due. A ProgressDialog is made, and by the time the click returns it
        // is dismissed and untracked, and then MenuList starts.
        wall.findViewById(R.id.menu).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AdHelper.progressDialogs.isEmpty());
        assertEquals(".menu.MenuList", started(wall));
    }

    @Test
    public void interstitialFallbacksStartTheActivityEitherWay() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Intent next = new Intent(a, MenuList.class);
        AdHelper.config = new JSONObject("{network:{interstitial:1},delay:{},fallback:{interstitial:1}}");
        // A fallback equal to the failing network 1 skips any ad and starts directly, so no dialog
        // exists.
        AdHelper.getInstance().startActivityWithInterstitial(a, next);
        assertEquals(".menu.MenuList", started(a));
        assertNull(ShadowDialog.getLatestDialog());
        AdHelper.config = new JSONObject("{network:{interstitial:1},delay:{},fallback:{interstitial:3}}");
        // Fallback 3 shows a loading dialog first, and that dialog ends closed before the start.
        AdHelper.getInstance().startActivityWithInterstitial(a, next);
        assertEquals(".menu.MenuList", started(a));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Network 3 failing while its loading dialog shows, with fallback 3: closes and starts.
        AdHelper.showLoadingDialog(a);
        new IntentAdListener(null, a, next).u(new m());
        assertTrue(AdHelper.progressDialogs.isEmpty());
        assertEquals(".menu.MenuList", started(a));
    }
}
