/*
 * Holds a single shared instance with no state or behavior.
 */
package app.statuscodes;

public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();
}
