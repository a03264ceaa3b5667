/*
 * Provides one shared instance through INSTANCE, and the class declares no fields.
 */
package app.util.atomic;

public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();
}
