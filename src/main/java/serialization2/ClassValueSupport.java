/*
 * Probes once, at class initialization, by loading the class by name; any Throwable thrown while
 * loading leaves the flag false.
 */
package serialization2;

/**
 * Whether the java.lang.ClassValue class exists.
 */
public abstract class ClassValueSupport {
    public static final boolean hasClassValue;

    static {
        boolean found = false;
        try {
            Class.forName("java.lang.ClassValue");
            found = true;
        } catch (Throwable e) {}
        hasClassValue = found;
    }
}
