/*
 * Feeds a RecyclerView with subject items and native ad slots mixed in. The constructor copies the
 * input into items and inserts a null after every frequency entries. View type 1 marks those
 * nulls, and its holder's layout asks AdHelper for a native ad. Type 0 rows show a title and an
 * image and open the subject through SubjectOpenListener.
 */
package app.feed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.prinevik.ravenfield.R;

import org.json.JSONArray;

public class FourListAdapter
		extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Positions here include ad slots, so an adapter position is not the same as the index in the
	 * input array.
	 */
	public final JSONArray items = new JSONArray();

	public FourListAdapter(JSONArray items) {
		setHasStableIds(true);

		// Defaults to 3 when frequency or its collection key is missing. A value of 0 or less
		// turns ad slots off.
		int frequency = 3;

		if (!AdHelper.config.isNull("frequency"))
			frequency = AdHelper.config.optJSONObject(
					"frequency").optInt("collection", 3);

		// A null entry marks a native ad slot, inserted every "frequency" items.
		for (int i = 0; i < items.length(); i++) {
			// Example: frequency 3 with 7 items gives i0 i1 i2 null i3 i4 i5 null i6, nine rows in
			// all. No slot comes before the first item or after the last one.
			if (i > 0 && frequency > 0 && i % frequency == 0)
				this.items.put(null);

			// optJSONObject gives null for an entry that is not an object, so such an entry also
			// becomes an ad slot.
			this.items.put(items.optJSONObject(i));
		}
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, which stay stable because items is fixed after construction.
		return position;
	}

	@Override
	public int getItemCount() {
		return items.length();
	}

	@Override
	public int getItemViewType(int position) {
		if (items.isNull(position))
			return 1;

		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		RelativeLayout view;

		// The native ad is requested when the holder is created, not when it is bound, so a
		// recycled ad holder keeps the ad it first got. If the native counter has not reached its
		// delay, the slot stays empty.
		if (viewType == 1) {
			view = (RelativeLayout) LayoutInflater.from(
					parent.getContext()).inflate(R.layout.four_list_native,
							parent, false);

			LinearLayout layout = new LinearLayout(parent.getContext());
			layout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER);

			AdHelper.getInstance().showNativeAd(layout);

			((RelativeLayout) view.findViewById(R.id.rl2))
					.addView(layout);

			return new NativeAdViewHolder(view);
		} else {
			view = (RelativeLayout) LayoutInflater.from(
					parent.getContext()).inflate(R.layout.four_list_item,
							parent, false);

			return new ItemViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
		// Ad holders need no binding.
		if (!(rawHolder instanceof ItemViewHolder))
			return;

		ItemViewHolder holder = (ItemViewHolder) rawHolder;

		holder.titleView.setText(items.optJSONObject(position)
				.optString("title"));

		// A missing or empty image falls back to the launcher icon. The same icon is the
		// placeholder and error image for remote loads.
		if (items.optJSONObject(position).isNull("image")
				|| items.optJSONObject(position).optString("image")
						.isEmpty())
			Picasso.get().load(R.mipmap.ic_launcher)
					.into(holder.imageView, null);
		else {
			RequestCreator request = Picasso.get().load(
					items.optJSONObject(position).optString("image"));
			request.placeholder(R.mipmap.ic_launcher);
			request.error(R.mipmap.ic_launcher);
			request.into(holder.imageView, null);
		}
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Lets SubjectOpenListener reach items through the holder.
		 */
		final FourListAdapter adapter = FourListAdapter.this;

		public TextView titleView;
		public ImageView imageView;

		public ItemViewHolder(RelativeLayout view) {
			super(view);

			titleView = view.findViewById(R.id.card_text);
			imageView = view.findViewById(R.id.card_image);

			// The listener reads the position at click time, so one listener per holder stays
			// correct after rebinding.
			view.setOnClickListener(new SubjectOpenListener(this));
		}
	}

	public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
		public NativeAdViewHolder(View view) {
			super(view);
		}
	}
}
