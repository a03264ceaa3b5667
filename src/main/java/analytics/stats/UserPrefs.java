/*
 * Reads and writes user activity values in a key-value store named user_record, caching each in a
 * static field. Getters hit the store only while their cache holds -1; setters update cache and
 * store together.
 */
package analytics.stats;

import app.data.prefs.KeyValueStore;
import CyreVex.TriggerType;
import app.event4.EventRegistry;
import java.util.concurrent.TimeUnit;

import kotlin.ranges.RangesKt;

public final class UserPrefs extends KeyValueStore {
    public static final UserPrefs USER_RECORD = new UserPrefs("user_record");

    /**
     * -1 marks a value not yet loaded; the caches are static, so every UserPrefs instance shares
     * them.
     */
    public static long cachedUserLastActiveTime = -1L;
    public static long cachedNewUserActiveTime = -1L;
    public static int cachedIntoAppDay = -1;
    public static long cachedActiveUserActiveTime = -1;
    public static long cachedUnusedLong = -1L;
    public static int cachedUnusedInt = -1;


    public UserPrefs(String name) {
        super(name);
    }

    public final void setIntoAppDay(int day) {
        cachedIntoAppDay = day;
        putInt("into_app_day", day);
    }

    public final int getIntoAppDay() {
        // On first use, a missing key yields 0, which then replaces the -1 sentinel in the cache.
        if (cachedIntoAppDay == -1) {
            cachedIntoAppDay = getInt("into_app_day", 0);
        }
        return cachedIntoAppDay;
    }

    public final long getActiveUserActiveTime() {
        if (cachedActiveUserActiveTime == -1) {
            cachedActiveUserActiveTime = getLong("active_user_active_time", 0L);
        }

        return cachedActiveUserActiveTime;
    }

    public final void setActiveUserActiveTime(long value) {
        // Read through the getter so the cache is loaded before adding to it.
        long current = getActiveUserActiveTime();
        // Each call adds between zero and four hours: 18,000,000 ms (5 h) adds 14,400,000 ms, and
        // -500 adds 0.
        long duration = RangesKt.coerceIn(value, 0L, TimeUnit.HOURS.toMillis(4));
        cachedActiveUserActiveTime = current + duration;

        putLong("active_user_active_time", current + duration);
        Object registry = EventRegistry.INSTANCE;
        // Dispatched only after the new total is stored, so handlers can read the updated value.
        EventRegistry.dispatch(TriggerType.ActiveTime);
    }

    public final long getUserLastActiveTime() {
        if (cachedUserLastActiveTime == -1L) {
            cachedUserLastActiveTime = getLong("user_last_active_time", 0L);
        }
        return cachedUserLastActiveTime;
    }

    public final void setUserLastActiveTime(long time) {
        cachedUserLastActiveTime = time;
        putLong("user_last_active_time", time);
    }

    public final long getNewUserActiveTime() {
        if (cachedNewUserActiveTime == -1L) {
            cachedNewUserActiveTime = getLong("new_user_active_time", 0L);
        }
        return cachedNewUserActiveTime;
    }
}
