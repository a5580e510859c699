/*
 * Feeds the portfolio grid with picture URLs and native ad slots mixed in, built the same way as
 * the subject list: a null is inserted after every frequency pictures, and empty strings mark ad
 * rows. Picture rows load their URL with a placeholder and open the full picture through
 * IllustrationOpenListener.
 */
package app.gallery;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.prinevik.ravenfield.R;

import org.json.JSONArray;

public class PortfolioAdapter
		extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final JSONArray pictures = new JSONArray();

	public PortfolioAdapter(JSONArray pictures) {
		setHasStableIds(true);

		int frequency = 3;

		// Defaults to 3 when frequency or its portfolio key is missing. A value of 0 or less means
		// no ad slots.
		if (!AdHelper.config.isNull("frequency"))
			frequency = AdHelper.config.optJSONObject(
					"frequency").optInt("portfolio", 3);

		// A null entry marks a native ad slot, inserted every "frequency" pictures.
		for (int i = 0; i < pictures.length(); i++) {
			// Example: frequency 2 with 5 pictures gives p0 p1 null p2 p3 null p4, seven entries
			// in all.
			if (i > 0 && frequency > 0 && i % frequency == 0)
				this.pictures.put(null);

			this.pictures.put(pictures.optString(i));
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		return pictures.length();
	}

	@Override
	public int getItemViewType(int position) {
		// optString reads a null slot as an empty string, so an empty picture URL in the input
		// also gets the ad type.
		if (pictures.optString(position).isEmpty())
			return 1;

		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		CardView view;

		if (viewType == 1) {
			view = (CardView) LayoutInflater.from(
					parent.getContext()).inflate(
							R.layout.gallery_portfolio_native,
							parent, false);

			// Here the height wraps the ad's content. The ad is requested at creation, so a
			// recycled ad card keeps its first ad and stays empty if the native counter is not at
			// its delay.
			LinearLayout layout = new LinearLayout(parent.getContext());
			layout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER);

			AdHelper.getInstance().showNativeAd(layout);

			view.addView(layout);

			return new NativeAdViewHolder(view);
		} else {
			view = (CardView) LayoutInflater.from(
					parent.getContext()).inflate(
							R.layout.gallery_portfolio_item,
							parent, false);

			return new ImageViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
		// Ad cards and empty entries are not bound.
		if (!(rawHolder instanceof ImageViewHolder)
				|| pictures.optString(position).isEmpty())
			return;

		ImageViewHolder holder = (ImageViewHolder) rawHolder;

		RequestCreator request = Picasso.get().load(
				pictures.optString(position));
		// Only a placeholder is set; there is no error image.
		request.placeholder(R.drawable.placeholder);
		request.into(holder.image, null);
	}

	public class ImageViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Lets IllustrationOpenListener read pictures through the holder.
		 */
		final PortfolioAdapter adapter = PortfolioAdapter.this;

		public ImageView image;

		public ImageViewHolder(CardView view) {
			super(view);

			image = view.findViewById(R.id.card_image);

			view.setOnClickListener(new IllustrationOpenListener(this));
		}
	}

	public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
		public NativeAdViewHolder(View view) {
			super(view);
		}
	}
}
