/*
 * Displays the subjects of one section as a horizontal carousel that snaps to its items. onCreate
 * stores the section and page counts from the intent in static fields that FourHelper reads later,
 * and shows a random portfolio picture on the gallery card. It then builds the list from the JSON
 * array in the "subjects" extra and adds a scroll listener that scales the centred item. A
 * ListRevealRunnable is posted to run 100 ms after setup. onStart shows the promoted banner and a
 * banner ad each time the screen becomes visible.
 */
package com.prinevik.ravenfield.four;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.feed.FourListAdapter;
import app.feed.ListRevealRunnable;
import app.feed.PortfolioOpenListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.squareup.picasso.Picasso;

import com.prinevik.ravenfield.R;

import org.json.JSONArray;
import org.json.JSONException;

public class FourList extends AppCompatActivity {
    public RecyclerView recyclerView;
    public CardView galleryCard;
    /**
     * Static, so the values outlive this activity and FourHelper can read them. Each value is
     * overwritten only when the intent carries that extra; otherwise the earlier value is kept,
     * which is 0 before any is set.
     */
    public static int activeSection, totalSections, totalPages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.four_list);

        if (getIntent().hasExtra("activeSection")) activeSection = getIntent().getIntExtra("activeSection", 0);
        if (getIntent().hasExtra("totalSections")) totalSections = getIntent().getIntExtra("totalSections", 0);
        if (getIntent().hasExtra("totalPages")) totalPages = getIntent().getIntExtra("totalPages", 0);

        recyclerView = findViewById(R.id.recyclerView);
        galleryCard = findViewById(R.id.gallery_card);

        // Show a random portfolio picture on the gallery card
        if (AdHelper.portfolioItems != null && AdHelper.portfolioItems.length() > 0)
            Picasso.get().load(AdHelper.portfolioItems.optString((int) Math.floor(Math.random() * AdHelper.portfolioItems.length()))).placeholder(R.mipmap.ic_launcher).into(findViewById(R.id.gallery_card_image), null);
        // The picture index above is floor(random × length), which stays within 0..length-1. For
        // example, with 5 items and random 0.93 it is floor(4.65) = 4. The click handler is
        // attached whether or not a picture was loaded.
        galleryCard.setOnClickListener(new PortfolioOpenListener(this));

        // Tells RecyclerView that adapter content changes do not alter the list's own size, so it
        // can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        try {
            // The adapter is set only if the extra parses as a JSON array; if it does not, the
            // list stays empty.
            recyclerView.setAdapter(new FourListAdapter(new JSONArray(getIntent().getStringExtra("subjects"))));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // setPadding takes raw pixels, not dp, so the 120 px side inset looks narrower or wider
        // depending on screen density.
        recyclerView.setPadding(120, 10, 120, 10);
        // LinearSnapHelper makes a fling settle with the item nearest the centre placed in the
        // centre. That is the view findSnapView returns in the listener below.
        final SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // Enlarge the snapped item when scrolling stops, shrink it while scrolling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The centred view is looked up again on every state change, so each transition
                // animates whichever item is centred at that moment. It grows to full size (1.0)
                // when scrolling stops, and shrinks to 80% (0.8) while the list is dragged or
                // settling, each over 350 ms.
                View centerView = snapHelper.findSnapView(layoutManager);
                RelativeLayout relativeLayout = recyclerView.findViewHolderForAdapterPosition(layoutManager.getPosition(centerView)).itemView.findViewById(R.id.rl1);
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    relativeLayout.animate().setDuration(350).scaleX(1.0f).scaleY(1.0f).setInterpolator(new AccelerateInterpolator()).start();
                else
                    relativeLayout.animate().setDuration(350).scaleX(0.8f).scaleY(0.8f).setInterpolator(new AccelerateInterpolator()).start();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

        // A Handler created without arguments binds to the current thread's looper, here the main
        // thread, so the runnable runs there about 100 ms after it is posted.
        new Handler().postDelayed(new ListRevealRunnable(this), 100);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the banner slots are filled again when the user returns to
        // this screen.
        AdHelper.loadPromotedPage("banner", findViewById(R.id.promotedBanner));
        AdHelper.getInstance().showBannerAd(findViewById(R.id.banner_ad_container));
    }
}
