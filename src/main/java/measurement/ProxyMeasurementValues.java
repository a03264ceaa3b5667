/*
 * Forwards every zzlk call to a wrapped delegate, and answers the typed getters by asking the
 * delegate's zzx for a value at a fixed index and casting it. Most methods pass their arguments
 * through unchanged; zzb and getUserProperties alter what they pass on.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

public final class ProxyMeasurementValues extends MeasurementValues {
    public final zzlk delegate;
    /**
     * Preconditions.checkNotNull throws a NullPointerException for a null delegate, so the field
     * is never null afterwards.
     */
    public ProxyMeasurementValues(zzlk delegate) { Preconditions.checkNotNull(delegate);this.delegate = delegate; }
    /**
     * The indexes map 0 to string, 1 to long, 2 to double, 3 to integer and 4 to boolean; a cast
     * throws ClassCastException if the delegate returns another type at that index.
     */
    @Override public final Double getDoubleValue() { return (Double) delegate.zzx(2); } @Override public final Integer getIntValue() { return (Integer) delegate.zzx(3); } @Override public final String getStringValue() { return (String) delegate.zzx(0); }
    /**
     * Passing null for both names asks zzd for the properties with no name filter, and only
     * includeInternal is forwarded.
     */
    @Override public final Boolean getBooleanValue() { return (Boolean) delegate.zzx(4); } @Override public final Map getUserProperties(boolean includeInternal) { return delegate.zzd(null, null, includeInternal); }
    @Override public final Long getLongValue() { return (Long) delegate.zzx(1); }
    @Override public final void zza(String s, String s1, Bundle b) { delegate.zza(s, s1, b); }
    /**
     * The final long is not forwarded: 0L always goes in its place, whatever l1 holds.
     */
    @Override public final void zzb(String s, String s1, Bundle b, long l, long l1) { delegate.zzb(s, s1, b, l, 0L); }
    @Override public final Map zzd(String s, String s1, boolean b) { return delegate.zzd(s, s1, b); }
    @Override public final void zze(zzjp zzjp) { delegate.zze(zzjp); }
    @Override public final void zzf(zzjq zzjq) { delegate.zzf(zzjq); }
    @Override public final void zzg(zzjq zzjq) { delegate.zzg(zzjq); }
    @Override public final String zzh() { return delegate.zzh(); }
    @Override public final String zzi() { return delegate.zzi(); }
    @Override public final String zzj() { return delegate.zzj(); }
    @Override public final String zzk() { return delegate.zzk(); }
    @Override public final long zzl() { return delegate.zzl(); }
    @Override public final void zzm(String s) { delegate.zzm(s); }
    @Override public final void zzn(String s) { delegate.zzn(s); }
    @Override public final void zzo(Bundle b) { delegate.zzo(b); }
    @Override public final void zzp(String s, String s1, Bundle b) { delegate.zzp(s, s1, b); }
    @Override public final List zzq(String s, String s1) { return delegate.zzq(s, s1); }
    @Override public final int zzr(String s) { return delegate.zzr(s); }
    @Override public final Object zzx(int i) { return delegate.zzx(i); }
}
