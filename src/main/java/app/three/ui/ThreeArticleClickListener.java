package app.three.ui;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;

import com.prinevik.ravenfield.three.ThreeArticle;

import java.util.Objects;

public final class ThreeArticleClickListener implements View.OnClickListener {

    public final ThreeListAdapter.ThreeItemHolder holder;

    public ThreeArticleClickListener(ThreeListAdapter.ThreeItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Throws at once if the listener was built without a holder.
        Objects.requireNonNull(holder);

        // Sends the item at the holder's adapter position as a JSON string to ThreeArticle, with
        // "activePage" one higher, so a position of 0 sends 1.
        AdHelper.getInstance().startActivityWithInterstitial(view.getContext(), new Intent(view.getContext(), ThreeArticle.class).putExtra("subject", holder.getAdapter().items.optJSONObject(holder.getAdapterPosition()).toString()).putExtra("activePage", holder.getAdapterPosition() + 1));
    }
}
