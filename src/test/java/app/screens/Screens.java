package app.screens;

import static java.util.stream.Collectors.joining;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppTestBase;
import app.ads.AdHelper;

import com.prinevik.ravenfield.R;
import com.prinevik.ravenfield.menu.MenuList;

import java.util.StringJoiner;
import java.util.stream.IntStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** What the screen tests share: following what a screen starts, and reading and tapping list rows. */
@Config(qualifiers = "w1500dp-h1500dp") // room to lay out every row of the small lists used here
abstract class Screens extends AppTestBase {
    static final String STORE = "https://play.google.com/store/apps/details?id=com.prinevik.ravenfield";

    /** Subjects S1..S4, each with blocks Hn (heading) and Pn (paragraph). Android's JSON reader takes bare words. */
    static final String SUBJECTS = IntStream.rangeClosed(1, 4)
            .mapToObj(n -> "{title:S" + n + ",article:[{heading:H" + n + "},{paragraph:P" + n + "}]}")
            .collect(joining(",", "[", "]"));

    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    /** Checks that the screen was started, and builds it from its intent as the app would. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /** Opens the menu's one module (ad rows every 2nd subject) under the given architecture. */
    static <T extends Activity> T fromMenu(int architecture, String subjects, Class<T> screen) throws JSONException {
        AdHelper.config = new JSONObject().put("architecture", architecture)
                .put("frequency", new JSONObject().put("collection", 2));
        AdHelper.settings = new JSONObject().put("Guide", new JSONArray(subjects));
        MenuList menu = Robolectric.buildActivity(MenuList.class).setup().get();
        tap(menu.recyclerView, 0);
        return next(menu, screen);
    }

    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Each row's text in the view titleId, or "ad" for a row without that view. */
    static String rows(RecyclerView list, int titleId) {
        StringJoiner rows = new StringJoiner("|");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = row(list, i).findViewById(titleId);
            rows.add(title == null ? "ad" : title.getText());
        }
        return rows.toString();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The article screen shows subject Sn: its title, then blocks Hn and Pn. */
    static void assertArticle(Activity screen, int n) {
        ViewGroup blocks = screen.findViewById(R.id.article);
        assertEquals("S" + n, text(screen.findViewById(R.id.title)));
        assertEquals(2, blocks.getChildCount());
        assertEquals("H" + n, text(((ViewGroup) blocks.getChildAt(0)).getChildAt(0)));
        assertEquals("P" + n, text(((ViewGroup) blocks.getChildAt(1)).getChildAt(0)));
    }

    /** A subject without an article array: the screen shows its title S5 and no blocks. */
    static void assertTitleOnly(Class<? extends Activity> screen, String extra, String json) {
        Activity article = Robolectric.buildActivity(screen, new Intent().putExtra(extra, json)).setup().get();
        assertEquals("S5", text(article.findViewById(R.id.title)));
        assertEquals(0, ((ViewGroup) article.findViewById(R.id.article)).getChildCount());
    }
}
