/*
 * Keeps the module object and a title list that is built once in the constructor. Positions index
 * that list both for binding and for clicks, so the titles do not follow later changes to the
 * object. A click reads AdHelper.config at tap time and hands the built intent to AdHelper, which
 * decides whether an interstitial comes first.
 */
package app.core.common.menu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;

import com.prinevik.ravenfield.R;
import com.prinevik.ravenfield.four.FourList;
import com.prinevik.ravenfield.menu.MenuList;
import com.prinevik.ravenfield.one.OneList;
import com.prinevik.ravenfield.three.ThreeList;
import com.prinevik.ravenfield.two.TwoArticle;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One card per module, in the order of the keys. A module that is an array of subjects opens the
 * screen of the configured architecture; one that is an object opens a nested MenuList.
 */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final JSONObject modules;
    /**
     * A snapshot of the keys: its size is the item count and its order is the card order.
     */
    public final ArrayList<String> titles = new ArrayList<>();

    public MenuAdapter(JSONObject modules) {
        this.modules = modules;

        for (Iterator<String> keys = modules.keys(); keys.hasNext(); )
            titles.add(keys.next());
    }

    public class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView title;

        public MenuHolder(CardView view) {
            super(view);

            title = view.findViewById(R.id.card_text);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Context context = view.getContext();
            int section = getAdapterPosition();
            // optJSONArray gives null when the value is not an array, and that null sends the tap
            // down the nested-menu branch.
            JSONArray subjects = modules.optJSONArray(titles.get(section));
            Intent intent;

            if (subjects != null) {
                Class<?> screen;

                // optInt gives 0 for a missing key, so no architecture, 1 or any unknown number
                // falls to OneList.
                switch (AdHelper.config.optInt("architecture")) {
                case 2:
                    screen = TwoArticle.class;
                    break;
                case 3:
                    screen = ThreeList.class;
                    break;
                case 4:
                    screen = FourList.class;
                    break;
                default:
                    screen = OneList.class;
                }

                // activeSection is one-based: the second card (position 1) sends 2. totalSections
                // is the card count and totalPages the subject count; for example, [{},{}] gives
                // 2.
                intent = new Intent(context, screen).putExtra("subjects", subjects.toString())
                        .putExtra("activeSection", section + 1).putExtra("totalSections", titles.size())
                        .putExtra("totalPages", subjects.length());
            } else {
                // Every value that is not an array must be a JSON object, because its string form
                // becomes the nested menu's modules.
                intent = new Intent(context, MenuList.class).putExtra("modules",
                        modules.optJSONObject(titles.get(section)).toString());
            }

            AdHelper.getInstance().startActivityWithInterstitial(context, intent);
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MenuHolder) holder).title.setText(titles.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching. The layout's root must be a CardView for this cast and for
        // MenuHolder.
        return new MenuHolder((CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_list_item, parent, false));
    }
}
