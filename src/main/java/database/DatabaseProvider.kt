package database

import android.app.Application
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.melnelia.shared.data.db.MyDatabase
import com.melnelia.shared.data.db.instantiateImpl
import kotlinx.coroutines.Dispatchers

/**
 * The open ColorDatabase.db, or null when it cannot be opened. Built as ServiceFactory's kind 23 builds it (Room,
 * bundled SQLite driver, queries on the IO dispatcher); ServiceFactory itself is not in the build yet.
 */
object DatabaseProvider {
    val database: MyDatabase? by lazy {
        runCatching {
            val context: Application = com.melnelia.framework.AppHolder.application
            Room.databaseBuilder<MyDatabase>(
                context = context,
                name = "ColorDatabase.db",
                factory = { MyDatabase::class.instantiateImpl() },
            ).setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
        }.getOrNull()
    }
}
