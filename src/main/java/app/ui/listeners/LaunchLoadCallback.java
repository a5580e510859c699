package app.ui.listeners;

import c.a.b.q;

import com.prinevik.ravenfield.activities.Launch;

/**
 * Keeps the Launch it was created for and adds no other state.
 */
public final class LaunchLoadCallback implements q.a_2 {
    public final Launch launch;

    public LaunchLoadCallback(Launch launch) {
        this.launch = launch;
    }
}
