// Stand-in for the networking core's headers (g.r); only its builder is used.
package g;

import java.util.ArrayList;
import java.util.List;

public final class r {
    public static final class a_2 {
        // Names at even positions, each followed by its value.
        public final List<String> a = new ArrayList<>();

        public a_2 a(String name, String value) {
            check(name, value);
            a.add(name);
            a.add(value.trim());
            return this;
        }

        // First half of a replace: checks the pair and removes every header with that name
        // (any case); the caller then adds the new pair.
        public a_2 d(String name, String value) {
            check(name, value);
            for (int i = a.size() - 2; i >= 0; i -= 2) {
                if (name.equalsIgnoreCase(a.get(i))) {
                    a.remove(i + 1);
                    a.remove(i);
                }
            }
            return this;
        }

        private static void check(String name, String value) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("header name is null or empty");
            }
            if (value == null) {
                throw new NullPointerException("value for " + name + " is null");
            }
        }
    }
}
