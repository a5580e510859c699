/*
 * Opens MenuList on AdHelper.settings and follows taps through each architecture's screens. Along
 * the way it checks row texts, intent extras and the article that is reached. The architecture
 * tests start through fromMenu with the shared SUBJECTS, whose rows read S1 to S4.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ads.AdHelper;

import com.prinevik.ravenfield.R;
import com.prinevik.ravenfield.four.FourArticle;
import com.prinevik.ravenfield.four.FourHelper;
import com.prinevik.ravenfield.four.FourList;
import com.prinevik.ravenfield.menu.MenuList;
import com.prinevik.ravenfield.one.OneArticle;
import com.prinevik.ravenfield.one.OneHelper;
import com.prinevik.ravenfield.one.OneList;
import com.prinevik.ravenfield.three.ThreeArticle;
import com.prinevik.ravenfield.three.ThreeList;
import com.prinevik.ravenfield.two.TwoArticle;
import com.prinevik.ravenfield.two.TwoOffer;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The menu, and each architecture opened from it, down to an article (row 3 is S3, after the ad row). */
public class MenuTest extends Screens {

    @Test
    public void menuListsModulesAndOpensSubjectsOrANestedMenu() throws Exception {
        // Basics is an array, so it opens a subject screen; More is an object, so it opens a
        // nested menu with its own keys.
        AdHelper.settings = new JSONObject("{Basics:[{title:A},{title:B}],More:{Inner:[{title:C}]}}");
        MenuList menu = Robolectric.buildActivity(MenuList.class).setup().get();
        assertEquals("Basics|More", rows(menu.recyclerView, R.id.card_text));

        tap(menu.recyclerView, 0); // no architecture configured: OneList
        Intent list = started(menu);
        assertEquals(OneList.class.getName(), list.getComponent().getClassName());
        assertEquals(AdHelper.settings.getJSONArray("Basics").toString(), list.getStringExtra("subjects"));
        // Position 0 sends activeSection 1. totalSections is the top menu's two keys, and
        // totalPages is the two subjects of Basics.
        assertEquals(1, list.getIntExtra("activeSection", 0));
        assertEquals(2, list.getIntExtra("totalSections", 0));
        assertEquals(2, list.getIntExtra("totalPages", 0));

        tap(menu.recyclerView, 1);
        MenuList nested = next(menu, MenuList.class);
        assertEquals("Inner", rows(nested.recyclerView, R.id.card_text));
        tap(nested.recyclerView, 0);
        // The nested menu has one module, so totalSections counts that menu's keys, not the top
        // level's.
        assertEquals(1, started(nested).getIntExtra("totalSections", 0));
    }

    @Test
    public void menuWithoutModulesShowsNoContent() {
        MenuList menu = Robolectric.buildActivity(MenuList.class).setup().get();
        // With empty settings, the adapter has no rows and the no-content view shows instead.
        assertEquals(View.VISIBLE, menu.noContentView.getVisibility());
        assertEquals(0, menu.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void oneListHelperArticle() throws Exception {
        OneList list = fromMenu(1, SUBJECTS, OneList.class);
        assertEquals("S1|S2|ad|S3|S4", rows(list.recyclerView, R.id.card_text));
        tap(list.recyclerView, 3);
        OneHelper helper = next(list, OneHelper.class);
        assertEquals("S3", text(helper.cardText));
        // The helper screen's card leads on to the article of the same subject.
        helper.cardView.performClick();
        assertArticle(next(helper, OneArticle.class), 3);
        assertTitleOnly(OneArticle.class, "subject", "{title:S5}");
    }

    @Test
    public void twoArticleNextDropsOneSubjectAtATimeThenOffers() throws Exception {
        TwoArticle article = fromMenu(2, SUBJECTS, TwoArticle.class);
        // Each Next starts a new TwoArticle with one subject fewer, so four subjects take three
        // Next presses before the fourth shows.
        for (int n = 1; n < 4; n++) {
            assertArticle(article, n);
            article.nextButton.performClick();
            article = next(article, TwoArticle.class);
        }
        assertArticle(article, 4);
        // With one subject left, Next opens TwoOffer instead.
        article.nextButton.performClick();
        TwoOffer offer = next(article, TwoOffer.class);
        offer.rateCard.performClick();
        // Rate opens the store page for the app's own package.
        assertView("market://details?id=com.prinevik.ravenfield", started(offer));
        assertTitleOnly(TwoArticle.class, "subjects", "[{title:S5}]");
    }

    @Test
    public void threeListArticle() throws Exception {
        ThreeList list = fromMenu(3, SUBJECTS, ThreeList.class);
        // ThreeList's rows carry their text in guide_item_text, not in card_text.
        assertEquals("S1|S2|ad|S3|S4", rows(list.recyclerView, R.id.guide_item_text));
        tap(list.recyclerView, 3);
        assertArticle(next(list, ThreeArticle.class), 3);
        assertTitleOnly(ThreeArticle.class, "subject", "{title:S5}");
    }

    @Test
    public void fourListHelperArticle() throws Exception {
        FourList list = fromMenu(4, SUBJECTS, FourList.class);
        assertEquals("S1|S2|ad|S3|S4", rows(list.recyclerView, R.id.card_text));
        // Once a scroll settles, the card at the centre (the ad row here) is brought to full size
        list.recyclerView.smoothScrollBy(400, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1f, list.recyclerView.getChildAt(2).findViewById(R.id.rl1).getScaleX(), 0.01f);
        tap(list.recyclerView, 3);
        FourHelper helper = next(list, FourHelper.class);
        assertEquals("S3", text(helper.cardText));
        helper.cardView.performClick();
        assertArticle(next(helper, FourArticle.class), 3);
        assertTitleOnly(FourArticle.class, "subject", "{title:S5}");
    }
}
