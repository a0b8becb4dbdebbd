// Stand-in for the minified rating dialog library (a small working replacement): the listener
// that the host activity implements.
package a.a.a.l;

public interface b_2 {
    /** Negative button. */
    void g();

    /** Neutral button. */
    void i();

    /** Submit, with the stars given and the comment. */
    void a(int stars, String comment);
}
