package cleanup

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Keeps only today's entries of the per-day sets in a preferences DataStore. */
class StaleEntryCleaner {
    /** The day an entry belongs to. */
    fun formatKey(timeMillis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMillis))

    companion object {
        /** How many day sets the last clean-up kept. */
        val key: Preferences.Key<Long> = longPreferencesKey("stale_entry_kept")
    }
}
