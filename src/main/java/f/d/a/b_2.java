/*
 * Static null-check and equality helpers. Every throwing method passes its exception through
 * sanitizeStackTrace before throwing, so the reported trace starts beyond this class's own frames.
 */
package f.d.a;

import java.util.Arrays;

import kotlin.KotlinNullPointerException;

public class b_2 {

    /**
     * Two nulls are equal, and a null is never equal to a non-null; otherwise the first argument's
     * equals decides.
     */
    public static boolean areEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    public static void checkNotNull(final Object value, final String message) {
        if (value == null) {
            // The message is used as a name; for example, "view" produces "view must not be null".
            throw sanitizeStackTrace(new IllegalStateException(message + " must not be null"));
        }
    }

    // Drops this class's frames from the top of the stack trace
    public static <T extends Throwable> T sanitizeStackTrace(final T throwable) {
        final String classNameToDrop = b_2.class.getName();
        final StackTraceElement[] stackTrace = throwable.getStackTrace();
        final int size = stackTrace.length;

        // The loop keeps the last matching index, so every frame up to and including the final
        // frame from this class is cut. With no match, pos stays -1 and copyOfRange(0, size) keeps
        // the whole trace.
        int pos = -1;
        for (int i = 0; i < size; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                pos = i;
            }
        }

        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, pos + 1, size));
        return throwable;
    }

    public static void throwNpe() {
        throw sanitizeStackTrace(new KotlinNullPointerException());
    }

    public static void throwParameterIsNullException(String parameterName) {
        // The class and method names for the message come from the frame at index 3 of the current
        // thread's stack.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        String className = caller.getClassName();
        String methodName = caller.getMethodName();
        IllegalArgumentException e = new IllegalArgumentException(
                "Parameter specified as non-null is null: " + "method " + className + "."
                        + methodName + ", parameter " + parameterName);
        throw sanitizeStackTrace(e);
    }
}
