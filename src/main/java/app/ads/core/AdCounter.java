/*
 * Holds one process-wide mutable show counter, starting at zero.
 */
package app.ads.core;

public class AdCounter {

    public static int showCount = 0;
}
