// Stand-in for the minified Kotlin runtime: a function of no arguments.
package b.a.f.a;

public interface a_2 {
    Object a();
}
