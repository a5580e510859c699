package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.AdHelper;
import app.util.AppUtils;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every test starts from an app with no configuration loaded, as Launch finds it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetApp() {
        // Robolectric creates no content providers from the manifest; Picasso needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.prinevik.ravenfield.com.squareup.picasso");
        AdHelper.config = new JSONObject();
        AdHelper.settings = new JSONObject();
        AdHelper.portfolioItems = new JSONArray();
        AdHelper.instance = null;
        AdHelper.progressDialogs.clear();
        AppUtils.requestQueue = null;
    }

    /** Runs the paused main looper until the condition holds (Volley answers on other threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }
}
