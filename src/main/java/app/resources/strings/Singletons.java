/*
 * Holds two distinct instances of this member-less class as separate static constants.
 */
package app.resources.strings;

public final class Singletons {
    public static final Singletons INSTANCE = new Singletons();
    public static final Singletons ALTERNATE_INSTANCE = new Singletons();
}
