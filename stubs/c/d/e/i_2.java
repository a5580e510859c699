// Stand-in for the type held by the networking core's c.b.e.a_2 (c.d.e.i_2).
package c.d.e;

public interface i_2 {
}
