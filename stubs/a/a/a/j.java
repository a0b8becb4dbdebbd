// Stand-in for the minified rating dialog library (a small working replacement): one text,
// given as a string or as a string resource.
package a.a.a;

import java.io.Serializable;

public class j implements Serializable {

    public String a;
    /** A string resource, 0 for none. */
    public int b;
}
