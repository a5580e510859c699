/*
 * Opens FourHelper with the clicked item's JSON as the subject extra and its adapter position plus
 * one as activePage. Positions count ad slots, so with frequency 3 the fourth item sits at
 * position 4 and is sent as page 5.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;

import com.prinevik.ravenfield.four.FourHelper;

public final class SubjectOpenListener implements View.OnClickListener {

	public final FourListAdapter.ItemViewHolder holder;

	public SubjectOpenListener(FourListAdapter.ItemViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		AdHelper.getInstance().startActivityWithInterstitial(
				v.getContext(), new Intent(
						v.getContext(), FourHelper.class)
						.putExtra("subject",
								holder.adapter.items
										.optJSONObject(holder.getAdapterPosition())
										.toString()).putExtra("activePage",
										holder.getAdapterPosition() + 1));
	}
}
