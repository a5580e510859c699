// Stand-in for ad network 3's SDK (not part of this app): the listener of an ad's load and close.
package c.d.b.c.a;

public abstract class c_2 {
    /** The ad has loaded. */
    public void B() {
    }

    /** The ad failed to load. */
    public void u(m error) {
    }

    /** The ad was shown and closed. */
    public void p() {
    }
}
