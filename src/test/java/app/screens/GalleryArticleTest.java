/*
 * Drives real screens through the inherited helpers next, row, tap, text, started and assertView.
 * It follows the menu's gallery card into the portfolio grid and on to one picture, checks a
 * three-block article, and checks the ad-row layout of four adapters. Ad rows show up as item view
 * type 1 in the adapters and as grid rows without a card_image.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.feed.FourListAdapter;
import app.gallery.PortfolioAdapter;
import app.one.ui.OneListAdapter;
import app.three.ui.ThreeListAdapter;

import com.prinevik.ravenfield.R;
import com.prinevik.ravenfield.gallery.GalleryIllustration;
import com.prinevik.ravenfield.gallery.GalleryPortfolio;
import com.prinevik.ravenfield.menu.MenuList;
import com.prinevik.ravenfield.three.ThreeArticle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The gallery, article blocks, and where the lists put their ad rows. */
public class GalleryArticleTest extends Screens {
    /**
     * Four picture links. Only the strings matter, because the tests compare extras and rows, not
     * loaded images.
     */
    private static final String PICTURES = "['http://127.0.0.1:9/0.png','http://127.0.0.1:9/1.png','http://127.0.0.1:9/2.png','http://127.0.0.1:9/3.png']";

    @Test
    public void galleryGridOpensTheTappedPicture() throws Exception {
        // Portfolio frequency 2 puts an ad row before the third picture, so 4 pictures give 5
        // rows.
        AdHelper.config = new JSONObject("{architecture:2,frequency:{portfolio:2}}");
        AdHelper.portfolioItems = new JSONArray(PICTURES);
        MenuList menu = Robolectric.buildActivity(MenuList.class).setup().get();
        menu.galleryCard.performClick();
        GalleryPortfolio gallery = next(menu, GalleryPortfolio.class);
        assertEquals(5, gallery.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) // pictures 0 1 ad 2 3
            assertEquals("row " + i, i != 2, row(gallery.recyclerView, i).findViewById(R.id.card_image) != null);
        // Row 3 is picture 2, because the ad row at 2 shifts every later picture down by one.
        tap(gallery.recyclerView, 3);
        assertEquals("http://127.0.0.1:9/2.png", next(gallery, GalleryIllustration.class).getIntent().getStringExtra("picture"));
    }

    @Test
    public void articleBlocksShowOnlyTheirPartsAndOpenTheVideo() {
        ThreeArticle article = Robolectric.buildActivity(ThreeArticle.class, new Intent().putExtra("subject",
                "{title:T,article:[{heading:H,figure:'http://127.0.0.1:9/f.png',paragraph:P,video:'https://example.com/v'},{paragraph:Q},{}]}"))
                .setup().get();
        ViewGroup full = (ViewGroup) article.articleLayout.getChildAt(0);
        assertEquals(4, full.getChildCount());
        assertEquals("H", text(full.getChildAt(0)));
        assertTrue(full.getChildAt(1) instanceof ImageView);
        assertEquals("P", text(full.getChildAt(2)));
        assertTrue(full.getChildAt(3) instanceof Button);
        // This first click finds an activity for the link, so started sees the VIEW intent.
        full.getChildAt(3).performClick();
        assertView("https://example.com/v", started(article));
        // checkActivities(true) makes Robolectric resolve intents. With no activity for the link,
        // startActivity throws ActivityNotFoundException, and the block turns that into a toast.
        shadowOf(article.getApplication()).checkActivities(true); // no browser: the video says so
        full.getChildAt(3).performClick();
        assertEquals(article.getString(R.string.no_browser_found), ShadowToast.getTextOfLatestToast());
        ViewGroup paragraphOnly = (ViewGroup) article.articleLayout.getChildAt(1);
        assertEquals(1, paragraphOnly.getChildCount());
        assertEquals("Q", text(paragraphOnly.getChildAt(0)));
        assertEquals(0, ((ViewGroup) article.articleLayout.getChildAt(2)).getChildCount());
    }

    /** Seven items: "A" is an ad row. It comes before every frequency-th item, never first; none at 0 or less. */
    @Test
    public void adRowsFollowTheirFrequency() throws Exception {
        // Collection frequency 2 puts ads before items 3, 5 and 7 (10 rows); portfolio frequency 3
        // puts them before items 4 and 7 (9 rows).
        assertAdRows("{frequency:{collection:2,portfolio:3}}", "iiAiiAiiAi", "iiiAiiiAi");
        // A missing config or a missing key behaves as frequency 3 for both.
        assertAdRows("{}", "iiiAiiiAi", "iiiAiiiAi");
        assertAdRows("{frequency:{}}", "iiiAiiiAi", "iiiAiiiAi");
        assertAdRows("{frequency:{collection:0,portfolio:-1}}", "iiiiiii", "iiiiiii");
    }

    private static void assertAdRows(String config, String collection, String portfolio) throws JSONException {
        AdHelper.config = new JSONObject(config);
        JSONArray subjects = new JSONArray("[{},{},{},{},{},{},{}]");
        // The same seven subjects go to all three subject-list adapters, which must agree with
        // each other.
        assertEquals(config, collection, adRows(new OneListAdapter(subjects)));
        assertEquals(config, collection, adRows(new ThreeListAdapter(subjects)));
        assertEquals(config, collection, adRows(new FourListAdapter(subjects)));
        // PortfolioAdapter takes a plain array of seven pictures instead of subjects.
        assertEquals(config, portfolio, adRows(new PortfolioAdapter(new JSONArray("[a,b,c,d,e,f,g]"))));
    }

    private static String adRows(RecyclerView.Adapter<?> adapter) {
        StringBuilder rows = new StringBuilder();
        // View type 1 marks an ad row; any other type counts as an item.
        for (int i = 0; i < adapter.getItemCount(); i++) rows.append(adapter.getItemViewType(i) == 1 ? 'A' : 'i');
        return rows.toString();
    }
}
