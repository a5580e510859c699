// Stand-in for the base class of the networking core's c.b.e.a_2 (c.b.f.b_2).
package c.b.f;

public abstract class b_2 {
}
