/*
 * Walks the app screen by screen in Robolectric, against a server run as a child Java process on
 * port 8080. Each step clicks a view or list row. next then polls until a screen is started,
 * builds that activity from its intent, and show prints the visible texts. When nothing opens,
 * next returns null and every later step checks for that, so the walk stops quietly. idle moves
 * the main looper's clock forward in 50 ms steps while also sleeping in real time, so the server's
 * replies and other background work can arrive.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevik.ravenfield.R;
import com.prinevik.ravenfield.activities.Launch;
import com.squareup.picasso.PicassoProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (README): starts the stand-in server on port 8080, then the app in its host,
 * Robolectric, as a user would go through it: Launch, Start, Wall, Menu, the first module, its
 * first subject down to the article, and the gallery. Each screen reached is printed with its
 * visible texts. Not a test: run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Runs the server's single source file directly from the project directory; stderr is
        // merged into stdout so the reader thread below prints all its output.
        Process server = new ProcessBuilder("java", "stubs/server/Server.java", "8080")
                .directory(new File(System.getProperty("user.dir"))).redirectErrorStream(true).start();
        // The server's log, line by line, among the screens
        new Thread(() -> new BufferedReader(new InputStreamReader(server.getInputStream()))
                .lines().forEach(line -> System.out.println("server: " + line))).start();
        try {
            // A fixed wait for the server to start listening on 8080 before Launch's first
            // request; nothing checks that it is ready.
            Thread.sleep(3000);
            // Registers Picasso's content provider under this authority, so Picasso can set itself
            // up when the screens load images.
            Robolectric.setupContentProvider(PicassoProvider.class, "com.prinevik.ravenfield.com.squareup.picasso");

            Activity launch = show(Robolectric.buildActivity(Launch.class).setup().get());
            Activity wall = tap(launch, R.id.start);
            // Null means Start opened no screen, as when loading fails and a toast is shown
            // instead.
            if (wall == null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            Activity menu = tap(wall, R.id.menu);
            Activity screen = tapRow(menu, R.id.recyclerView, 0);
            // Follows Next through as many screens as have it, ending on the first screen without
            // that view, or on null.
            while (screen != null && screen.findViewById(R.id.next) != null)
                screen = tap(screen, R.id.next);
            // Kept so the gallery card can still be found on this screen after screen moves on to
            // the subject.
            Activity list = screen;
            if (screen != null && screen.findViewById(R.id.recyclerView) != null)
                screen = tapRow(screen, R.id.recyclerView, 0);
            if (screen != null && screen.findViewById(R.id.card_view) != null)
                tap(screen, R.id.card_view);
            if (list != null && list.findViewById(R.id.gallery_card) != null) {
                Activity gallery = tap(list, R.id.gallery_card);
                if (gallery != null)
                    tapRow(gallery, R.id.galleryRecyclerView, 0);
            }
            // Gives late work such as image loads time to finish before the server is stopped.
            idle(2000);
        } finally {
            // In finally, so the process on port 8080 is destroyed even when a step throws.
            server.destroy();
        }
    }

    /** Clicks a view and shows the screen that opens, or null when none does. */
    static Activity tap(Activity from, int id) throws InterruptedException {
        from.findViewById(id).performClick();
        return next(from);
    }

    static Activity tapRow(Activity from, int id, int row) throws InterruptedException {
        RecyclerView list = from.findViewById(id);
        // Measure and layout at 1080 by 1920 px make the list create view holders for its visible
        // rows; without them findViewHolderForAdapterPosition would find none.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return next(from);
    }

    static Activity next(Activity from) throws InterruptedException {
        Intent intent = null;
        // Up to 100 rounds of 50 ms looper time, about 5 s in all, since a screen may start only
        // after a network reply.
        for (int i = 0; i < 100 && intent == null; i++) {
            idle(50);
            intent = shadowOf(from).getNextStartedActivity();
        }
        // An intent without a component, such as a browser view, names no activity class to build,
        // so it is reported as nothing opened.
        if (intent == null || intent.getComponent() == null) {
            System.out.println("(nothing opened from " + from.getClass().getSimpleName() + ")");
            return null;
        }
        return show(Robolectric.buildActivity(classOf(intent), intent).setup().get());
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static Activity show(Activity activity) throws InterruptedException {
        // One second of looper time lets content set up after creation appear before the texts are
        // read.
        idle(1000);
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
        return activity;
    }

    static void collect(View view, StringBuilder texts) {
        // A view that isn't VISIBLE is skipped together with all its children, so only what is on
        // screen gets printed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.append(" [").append(((TextView) view).getText()).append(']');
        // A WebView holds no TextView text, so the last URL it loaded is printed instead.
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null)
            texts.append(" [page ").append(shadowOf((WebView) view).getLastLoadedUrl()).append(']');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    static void idle(long millis) throws InterruptedException {
        // For millis = 1000 this runs 20 steps: 1000 ms of looper time, but only about 400 ms of
        // real sleep.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
