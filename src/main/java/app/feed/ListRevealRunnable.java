/*
 * Animates the rl1 view of the first row to full scale over 350 ms on an accelerating curve.
 * findViewHolderForAdapterPosition returns null while position 0 is not laid out, and in that case
 * nothing happens.
 */
package app.feed;

import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevik.ravenfield.R;
import com.prinevik.ravenfield.four.FourList;

public final class ListRevealRunnable implements Runnable {

	public final FourList list;

	public ListRevealRunnable(FourList list) {
		this.list = list;
	}

	@Override
	public final void run() {
		RecyclerView.ViewHolder holder = list.recyclerView.findViewHolderForAdapterPosition(0);
		if (holder != null) {
			holder.itemView.findViewById(R.id.rl1).animate().scaleY(1F)
					.scaleX(1F).setDuration(350L)
					.setInterpolator(new AccelerateInterpolator()).start();
		}
	}
}
