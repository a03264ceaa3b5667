package records

import app.data.prefs.KeyValueStore

/** A key-value store of its own, named after the records it keeps ("firebase_record", "premium_record"...). */
class RecordStore(name: String) : KeyValueStore(name)
