package prefsmigration

/** A preferences DataStore that takes over the SharedPreferences file of the same name. */
class PrefsMigration(val preferencesName: String)
