package app.gallery;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;

import com.prinevik.ravenfield.gallery.GalleryIllustration;

public final class IllustrationOpenListener implements View.OnClickListener {

	public final PortfolioAdapter.ImageViewHolder holder;

	public IllustrationOpenListener(PortfolioAdapter.ImageViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// Passes the picture URL at the holder's position in the adapter's list, which also holds
		// ad slot entries.
		AdHelper.getInstance().startActivityWithInterstitial(
				v.getContext(), new Intent(
						v.getContext(),
						GalleryIllustration.class).putExtra("picture",
								holder.adapter.pictures.optString(holder.getAdapterPosition())));
	}
}
