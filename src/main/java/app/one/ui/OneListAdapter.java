/*
 * Shows a JSON array of items in a RecyclerView and puts native ad slots between them. The
 * constructor copies the input and inserts a null before every frequency-th entry. getItemViewType
 * turns those nulls into type 1, onCreateViewHolder builds an ad card or an item card by type, and
 * onBindViewHolder fills only item cards, with a title and an image. Each item card's click
 * listener reads items back through ItemHolder.getAdapter().
 */
package app.one.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.prinevik.ravenfield.R;

import org.json.JSONArray;

public class OneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Holds the items plus the null ad markers, so a position here can be past the matching index
     * in the input array.
     */
    public final JSONArray items = new JSONArray();

    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public ImageView image;

        public ItemHolder(CardView view) {
            super(view);

            title = view.findViewById(R.id.card_text);

            image = view.findViewById(R.id.card_image);

            view.setOnClickListener(new OneHelperClickListener(this));
        }

        // Gives the click listener access to the adapter's items
        OneListAdapter getAdapter() {

            return OneListAdapter.this;
        }
    }

    public static class NativeHolder extends RecyclerView.ViewHolder {

        public NativeHolder(View view){

            super(view);
        }
    }

    @Override
    public int getItemCount(){

        return items.length();
    }

    @Override
    public long getItemId(int position) {

        // The position is the id, as the setHasStableIds call in the constructor declares.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // A null entry is an ad marker placed by the constructor; it gets view type 1, and every
        // other entry gets type 0.
        if(items.isNull(position)) return 1;

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemHolder) {

            ItemHolder itemHolder = (ItemHolder) holder;

            itemHolder.title.setText(items.optJSONObject(position).optString("title"));

            // Falls back to the launcher icon when "image" is missing, null or empty; otherwise
            // the icon also serves as the placeholder and the error image.
            if (items.optJSONObject(position).isNull("image") || items.optJSONObject(position).optString("image").isEmpty()) {

                Picasso.get().load(R.mipmap.ic_launcher).into(itemHolder.image, null);
            } else {

                RequestCreator request = Picasso.get().load(items.optJSONObject(position).optString("image"));
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(itemHolder.image, null);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == 1) {

            // An ad card gets a new vertical LinearLayout that showNativeAd fills, and that layout
            // is added inside the inflated card.
            CardView nativeCard = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_portfolio_native, parent, false);

            LinearLayout ad = new LinearLayout(parent.getContext());

            ad.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            ad.setOrientation(LinearLayout.VERTICAL);

            ad.setGravity(Gravity.CENTER);

            AdHelper.getInstance().showNativeAd(ad);

            nativeCard.addView(ad);

            holder = new NativeHolder(nativeCard);

        } else {

            CardView card = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.one_list_item, parent, false);

            holder = new ItemHolder(card);
        }

        return holder;
    }

    public OneListAdapter(JSONArray items){

        int frequency = 3;

        // Reads frequency.collection from AdHelper.config and uses 3 when the "frequency" key is
        // absent; a frequency of 0 or less means no ad markers are inserted.
        if (!AdHelper.config.isNull("frequency")) frequency = AdHelper.config.optJSONObject("frequency").optInt("collection", 3);

        for (int i = 0; i < items.length(); i++) {

            // With frequency 3 and inputs A to E, index 3 puts a null before D, giving
            // A,B,C,null,D,E; index 0 never gets a marker.
            if ((i <= 0) || (frequency <= 0) || (i % frequency != 0)){

                this.items.put(items.optJSONObject(i));
            } else {

                this.items.put(null);

                this.items.put(items.optJSONObject(i));
            }
        }

        setHasStableIds(true);
    }
}
