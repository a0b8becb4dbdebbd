// Stand-in for the minified Kotlin runtime: holders of values that lambdas change.
package b.a.f.b;

public class k {

    /** Holds one object. */
    public static final class a_2 {
        public Object a;
    }
}
