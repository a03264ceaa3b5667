/*
 * Backs the measurement calls with a zzic service and the zzlj helper taken from it at
 * construction. Typed getters and most zzlk methods map onto helper calls. A few reach the service
 * directly, for a clock reading or a value from another of its components.
 */
package measurement;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzpl;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ServiceMeasurementValues extends MeasurementValues {
    public final zzic service;
    public final zzlj helper;
    /**
     * The helper is read once, here, and cached; the other methods use this copy, except zzp,
     * which fetches service.zzj() again.
     */
    public ServiceMeasurementValues(zzic service) { Preconditions.checkNotNull(service);this.service = service; zzlj zzlj = service.zzj();this.helper = zzlj; }
    @Override public final Double getDoubleValue() { return helper.zzm(); } @Override public final Integer getIntValue() { return helper.zzl(); } @Override public final String getStringValue() { return helper.zzj(); }
    /**
     * Copies the helper's list into an ArrayMap sized to the list and keyed by each entry's zzb
     * name; entries whose value is null are skipped, and a repeated name keeps the last value. An
     * empty list gives an empty map.
     */
    @Override public final Boolean getBooleanValue() { return helper.zzi(); } @Override public final Map getUserProperties(boolean includeInternal) { List list = helper.zzN(includeInternal);ArrayMap arrayMap = new ArrayMap(list.size());Iterator it = list.iterator();while (it.hasNext()) { zzpl zzpl = (zzpl) it.next();Object zza = zzpl.zza();if (zza != null) { arrayMap.put(zzpl.zzb, zza); } }return arrayMap; }
    @Override public final Long getLongValue() { return helper.zzk(); }
    @Override public final void zza(String s, String s1, Bundle b) { helper.zzA(s, s1, b); }
    /**
     * The two fixed flags, true then false, are added here, and 0L replaces the caller's last
     * long.
     */
    @Override public final void zzb(String s, String s1, Bundle b, long l, long l1) { helper.zzB(s, s1, b, true, false, l, 0L); }
    @Override public final Map zzd(String s, String s1, boolean b) { return helper.zzO(s, s1, b); }
    @Override public final void zze(zzjp zzjp) { helper.zzU(zzjp); }
    @Override public final void zzf(zzjq zzjq) { helper.zzV(zzjq); }
    @Override public final void zzg(zzjq zzjq) { helper.zzW(zzjq); }
    @Override public final String zzh() { return helper.zzac(); }
    @Override public final String zzi() { return helper.zzad(); }
    @Override public final String zzj() { return helper.zzP(); }
    @Override public final String zzk() { return helper.zzae(); }
    @Override public final long zzl() { return service.zzk().zzd(); }
    /**
     * Stamps the name with the service clock's elapsedRealtime, so the time comes from here and
     * not from the caller; zzn does the same through zzb.
     */
    @Override public final void zzm(String n) { zzic zzic = service;zzic.zzw().zza(n, zzic.zzba().elapsedRealtime()); }
    @Override public final void zzn(String n) { zzic zzic = service;zzic.zzw().zzb(n, zzic.zzba().elapsedRealtime()); }
    @Override public final void zzo(Bundle b) { helper.zzY(b); }
    @Override public final void zzp(String n, String n1, Bundle b) { service.zzj().zzaa(n, n1, b); }
    @Override public final List zzq(String s, String s1) { return helper.zzab(s, s1); }
    /**
     * Calls zzX for its side effect and then returns 25 whatever the name is.
     */
    @Override public final int zzr(String s) { helper.zzX(s);return 25; }
    /**
     * Index 4 and any index outside 0 to 3 fall to the default and return the boolean from zzi, so
     * zzx(7) gives the same result as zzx(4).
     */
    @Override public final Object zzx(int type) { zzlj zzlj = helper;switch (type) { case 0: return zzlj.zzj(); case 1: return zzlj.zzk(); case 2: return zzlj.zzm(); case 3: return zzlj.zzl(); default: return zzlj.zzi(); } }
}
