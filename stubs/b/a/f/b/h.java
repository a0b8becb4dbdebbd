// Stand-in for the minified Kotlin runtime: the base of a lambda, which knows its arity.
package b.a.f.b;

public abstract class h {

    public final int arity;

    public h(int arity) {
        this.arity = arity;
    }
}
