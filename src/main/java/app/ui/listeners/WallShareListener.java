/*
 * Builds a plain-text message naming the app and linking to its Play Store page, then starts an
 * ACTION_SEND intent carrying it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.prinevik.ravenfield.R;
import com.prinevik.ravenfield.activities.Wall;

public final class WallShareListener implements View.OnClickListener {
    public final Wall activity;

    @Override
    public final void onClick(View view) {
        StringBuilder msg = new StringBuilder();

        // Html.fromHtml turns any markup in the app name into plain text, so tags or entities do
        // not appear in the message.
        String name
                = Html.fromHtml(activity.getResources().getString(R.string.app_name)).toString();

        // With package p the text is the name, a blank line, "Download now:", then the store link
        // ending in id=p.
        msg.append(name)
                .append("\n")
                .append("\n")
                .append("Download now:")
                .append("\n")
                .append("https://play.google.com/store/apps/details?id=")
                .append(activity.getPackageName());

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg.toString());
        sendIntent.setType("text/plain");
        activity.startActivity(sendIntent);
    }

    public WallShareListener(Wall activity) {
        this.activity = activity;
    }
}
