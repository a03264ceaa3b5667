/*
 * Class with no state whose one shared object is exposed as instance.
 */
package app.registry;

public final class RegistryDefaults {
    public static final RegistryDefaults instance = new RegistryDefaults();
}
