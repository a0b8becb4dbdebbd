// Stand-in for the minified Kotlin runtime: its null checks.
package b.a.f.b;

public class g {

    public static void a() {
        throw new NullPointerException();
    }

    /** Throws when the value is null, naming the expression that gave it. */
    public static void a(Object value, String expression) {
        if (value == null)
            throw new NullPointerException(expression + " must not be null");
    }
}
