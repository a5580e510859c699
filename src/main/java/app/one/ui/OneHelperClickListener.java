package app.one.ui;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;

import com.prinevik.ravenfield.one.OneHelper;

import java.util.Objects;

public final class OneHelperClickListener implements View.OnClickListener {

    public final OneListAdapter.ItemHolder holder;

    public OneHelperClickListener(OneListAdapter.ItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Fails fast with a NullPointerException if the listener was built without a holder.
        Objects.requireNonNull(holder);

        // Sends the item at the holder's adapter position as a JSON string, with "activePage" one
        // higher, so a position of 4 sends 5.
        AdHelper.getInstance().startActivityWithInterstitial(view.getContext(), new Intent(view.getContext(), OneHelper.class).putExtra("subject", holder.getAdapter().items.optJSONObject(holder.getAdapterPosition()).toString()).putExtra("activePage", holder.getAdapterPosition() + 1));
    }
}
