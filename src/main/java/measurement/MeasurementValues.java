/*
 * Abstract zzlk that adds typed getters for a double, an integer, a string, a boolean and a long,
 * plus a user-property map selected by a flag.
 */
package measurement;

import com.google.android.gms.measurement.internal.zzlk;

import java.util.Map;

public abstract class MeasurementValues implements zzlk {
    public abstract Double getDoubleValue();
    public abstract Integer getIntValue();
    public abstract String getStringValue();
    public abstract Boolean getBooleanValue();
    public abstract Map getUserProperties(boolean includeInternal);
    public abstract Long getLongValue();
}
