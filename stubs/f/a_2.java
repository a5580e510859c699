// Stand-in for the null-safety error thrown by f.d.a.b_2.d() (f.a_2).
package f;

public class a_2 extends NullPointerException {
}
