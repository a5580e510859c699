// Stand-in for ad network 3's SDK (not part of this app): a loaded native ad.
package c.d.b.c.a.u;

public class k {
    private final String headline;

    public k(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    /** Told of each native ad that loads. */
    public interface a_2 {
        void m(k ad);
    }
}
