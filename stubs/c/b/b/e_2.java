// Stand-in for the networking core's request priority (c.b.b.e_2); only passed along.
package c.b.b;

public final class e_2 {
}
