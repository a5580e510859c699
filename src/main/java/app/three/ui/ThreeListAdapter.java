/*
 * Lists JSON items as text-only cards in a RecyclerView, with native ad rows spliced in between.
 * The constructor copies the input and inserts a null marker before every frequency-th item.
 * getItemViewType turns the markers into type 1, onCreateViewHolder builds a bare ad layout or a
 * three_list_item card, and onBindViewHolder sets titles on item cards only. Item cards open
 * ThreeArticle through ThreeArticleClickListener, which reads items by adapter position.
 */
package app.three.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;

import com.prinevik.ravenfield.R;

import org.json.JSONArray;

public class ThreeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Includes the null ad markers, so a position here can be past the matching input index.
     */
    public final JSONArray items = new JSONArray();

    public class ThreeItemHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public ThreeItemHolder(CardView view) {
            super(view);

            title = view.findViewById(R.id.guide_item_text);

            view.setOnClickListener(new ThreeArticleClickListener(this));
        }

        // Gives the click listener access to the adapter's items
        ThreeListAdapter getAdapter() {

            return ThreeListAdapter.this;
        }
    }

    public static class ThreeNativeHolder extends RecyclerView.ViewHolder {

        public ThreeNativeHolder(View view) {

            super(view);
        }
    }

    public ThreeListAdapter(JSONArray items) {

        int frequency = 3;

        // Uses frequency.collection from AdHelper.config, or 3 if "frequency" is absent or
        // "collection" is missing; zero or a negative value disables ad rows.
        if (!AdHelper.config.isNull("frequency")) frequency = AdHelper.config.optJSONObject("frequency").optInt("collection", 3);

        for (int i = 0; i < items.length(); i++) {

            // With frequency 2 and inputs A,B,C,D, index 2 gets a marker, so the result is
            // A,B,null,C,D.
            if ((i <= 0) || (frequency <= 0) || (i % frequency != 0)){

                this.items.put(items.optJSONObject(i));
            } else {

                this.items.put(null);

                this.items.put(items.optJSONObject(i));
            }
        }

        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {

        return items.length();
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Null positions are ad rows.
        if (items.isNull(position)) return 1;

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ThreeItemHolder) {

            ThreeItemHolder holderItem = (ThreeItemHolder) holder;

            holderItem.title.setText(items.optJSONObject(position).optString("title"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {

            LinearLayout ad = new LinearLayout(parent.getContext());

            ad.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            ad.setOrientation(LinearLayout.VERTICAL);

            ad.setGravity(Gravity.CENTER);

            ad.setPadding(0, 20, 0, 10);

            // Unlike in OneListAdapter, the ad layout is the holder's root view, with no card
            // around it.
            AdHelper.getInstance().showNativeAd(ad);

            return new ThreeNativeHolder(ad);
        } else {

            CardView card = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.three_list_item, parent, false);

            return new ThreeItemHolder(card);
        }
    }
}
