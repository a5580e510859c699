/*
 * On a click, closes Leave together with every activity below it in the same task, using
 * finishAffinity.
 */
package app.ui.listeners;

import android.view.View;

import com.prinevik.ravenfield.activities.Leave;

public final class LeaveExitListener implements View.OnClickListener {
    public final Leave activity;

    @Override
    public final void onClick(View view) {

        activity.finishAffinity();
    }

    public LeaveExitListener(Leave activity) {
        this.activity = activity;
    }
}
