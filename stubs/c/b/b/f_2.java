// Stand-in for the networking core's response type (c.b.b.f_2).
package c.b.b;

public enum f_2 {
    OK_HTTP_RESPONSE
}
