// Stand-in for the minified rating dialog library (a small working replacement): its argument
// checks.
package a.a.a.k;

public final class a_2 {

    public static final a_2 a = new a_2();

    public final void a(boolean value, String message, Object... args) {
        if (!value)
            throw new IllegalArgumentException(String.format(message, args));
    }

    public final void a(Object value, String message, Object... args) {
        if (value == null)
            throw new NullPointerException(String.format(message, args));
    }
}
