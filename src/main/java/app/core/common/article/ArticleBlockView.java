/*
 * Builds one article block as a vertical stack, adding each view only when its string is
 * non-empty. The figure loads through Picasso with a placeholder until the image arrives. The
 * block is the button's own click listener, and it opens the stored video string as a VIEW intent.
 */
package app.core.common.article;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import com.prinevik.ravenfield.R;

/**
 * One block of an article, top to bottom: heading, figure, paragraph and a button that opens the
 * video link. Empty parts are left out.
 */
public class ArticleBlockView extends LinearLayout implements View.OnClickListener {
    public final String video;

    public ArticleBlockView(Context context, String heading, String figure, String paragraph, String video) {
        super(context);
        // Kept for onClick, which parses it only when the button is tapped.
        this.video = video;
        setOrientation(VERTICAL);
        setPadding(0, 16, 0, 16);

        // Every part must be non-null, because isEmpty on null throws; a missing part has to
        // arrive as an empty string.
        if (!heading.isEmpty()) {
            TextView headingView = new TextView(context);
            headingView.setText(heading);
            headingView.setTextSize(20);
            headingView.setTypeface(Typeface.DEFAULT_BOLD);
            addView(headingView);
        }

        if (!figure.isEmpty()) {
            ImageView figureView = new ImageView(context);
            figureView.setAdjustViewBounds(true);
            // Full width with adjusted bounds keeps the picture's aspect ratio while its height
            // wraps.
            addView(figureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            Picasso.get().load(figure).placeholder(R.drawable.placeholder).into(figureView);
        }

        if (!paragraph.isEmpty()) {
            TextView paragraphView = new TextView(context);
            paragraphView.setText(paragraph);
            paragraphView.setTextSize(16);
            addView(paragraphView);
        }

        // The button exists only when there is a video, so onClick never runs with an empty link.
        if (!video.isEmpty()) {
            Button videoButton = new Button(context);
            videoButton.setText(R.string.watch_video);
            videoButton.setOnClickListener(this);
            addView(videoButton);
        }
    }

    // Opens the video link outside the app; with nothing to open it, a toast says so
    @Override
    public void onClick(View view) {
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.no_browser_found, Toast.LENGTH_LONG).show();
        }
    }
}
