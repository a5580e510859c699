// Stand-in for ad network 3's SDK (not part of this app): the error of an ad that failed to load.
package c.d.b.c.a;

public class m {
}
