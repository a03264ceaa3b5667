/*
 * Reads the Android API level once by reflection, at class load, and exposes it as a nullable
 * Integer through sdkInt.
 */
package app.exception;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;

public final class SdkVersion {
    @NotNull
    public static final SdkVersion INSTANCE = new SdkVersion();

    public static final Integer sdkInt;

    static {
        // API level read reflectively; null when unavailable or not positive
        Integer version;
        Object value;
        Field field;
        try {
            Class<?> cls = Class.forName("android.os.Build$VERSION");
            field = cls.getField("SDK_INT");
            value = field.get(null);
            // A value that is not an Integer yields null instead of a ClassCastException.
            version = (Integer) (value instanceof Integer ? value : null);
        } catch (Throwable th) {
            // Any Throwable, e.g. ClassNotFoundException when the class is absent, ends as null.
            version = null;
        }
        sdkInt = version == null || version <= 0 ? null : version;
    }
}
