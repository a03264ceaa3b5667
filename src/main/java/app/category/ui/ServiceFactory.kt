/*
 * Builds one of many unrelated values picked by an integer code, so callers can pass a
 * zero-argument function and receive state holders, view models, lookup maps, record stores,
 * service lists or the Room database. Several codes act only through side effects, such as posting
 * MainEvents.DEFAULT or opening the mediation debugger. Code 17 reports whether the device's total
 * bytes stay within a remotely configured limit. Code 23 opens the database after moving a legacy
 * file into place, while codes 24 and 25 give null when DatabaseProvider.database is null; any
 * unknown code returns Unit.
 */
package app.category.ui

import android.app.Application
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteFullException
import androidx.compose.runtime.mutableFloatStateOf
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import ads.AdsManager
import catalog.CatalogEntry
import catalog.CatalogGroup
import com.applovin.sdk.AppLovinSdk
import com.melnelia.shared.bean.InitBean
import com.melnelia.shared.data.db.MyDatabase
import com.melnelia.shared.data.db.instantiateImpl
import com.melnelia.shared.main.MainEvents
import config.RemoteConfig
import database.DatabaseProvider
import database.copyCompanionFile
import device.DeviceInfo
import events.EventBus
import handlers.HandlerService
import holder.StateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import locals.DefaultLayout
import locals.DefaultStyle
import migrations.AppMigration
import model.SourceType
import providers.MainProvider
import records.RecordStore
import serializers.NamedEnumSerializer
import settings.FeatureSettings
import storage.StoragePaths
import viewmodel.HintViewModel
import java.io.File
import java.util.Arrays
import java.util.ServiceConfigurationError

/**
 * Creates the value selected by [kind] each time it is invoked.
 */
class ServiceFactory(@JvmField val kind: Int) : Function0<Any?> {

    /**
     * Every call builds a fresh value and nothing is cached here, so a caller needing a single
     * instance must keep the result itself, as the label does with remember.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Codes 0 and 1 produce equivalent results, as do codes 2 and 3.
            0 -> mutableFloatStateOf(0f)
            1 -> mutableFloatStateOf(0f)
            2 -> HintViewModel()
            3 -> HintViewModel()
            4 -> InitBean.defaults()
            5 -> InitBean.empty()
            6 -> LinkedHashMap<Any, Any>()
            // Codes 7, 9, 18 and 28 all post the same event and return Unit.
            7 -> {
                EventBus.post(MainEvents.DEFAULT)
                Unit
            }
            8 -> StateHolder()
            9 -> {
                EventBus.post(MainEvents.DEFAULT)
                Unit
            }
            10 -> DefaultStyle
            11 -> DefaultLayout
            // The map is keyed by id, and if two entries share an id the later one wins.
            12 -> CatalogEntry.all.associateBy { it.id }
            13 -> CatalogGroup.all.associateBy { it.id }
            14 -> {
                // Wraps the single MainProvider in an iterator, turns any failure into
                // ServiceConfigurationError, and passes the resulting list to ilIiIiIl11llL.
                val iterator = try {
                    Arrays.asList(MainProvider()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                com.google.android.play.core.appupdate.IIILLlIi1IilI_2.ilIiIiIl11llL(iterator.asSequence().toList())
            }
            15 -> {
                val iterator = try {
                    // The array is empty, so ilIiIiIl11llL receives an empty list.
                    Arrays.asList(*arrayOf<HandlerService>()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                com.google.android.play.core.appupdate.IIILLlIi1IilI_2.ilIiIiIl11llL(iterator.asSequence().toList())
            }
            16 -> RecordStore("performance_record")
            17 -> {
                // The result is true when forceEnabled is set or the total bytes do not exceed the
                // limit; with a limit of 4, a device with 3,000,000,000 bytes gives true, while
                // one with 8,589,934,592 gives false.
                var result = true
                if (!FeatureSettings.forceEnabled) {
                    DeviceInfo.refresh()
                    val totalBytes = DeviceInfo.current().totalBytes
                    // The threshold is given in gigabytes (1073741824 bytes each).
                    if (totalBytes > RemoteConfig.thresholdGb * 1073741824L) {
                        result = false
                    }
                }
                result
            }
            18 -> {
                EventBus.post(MainEvents.DEFAULT)
                Unit
            }
            19 -> {
                // Opens the debugger only when an SDK instance exists and the main activity is
                // alive; any exception is swallowed, so this always returns Unit.
                try {
                    if (AdsManager.sdk != null) {
                        val activity = com.melnelia.framework.AppHolder.mainActivity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            AppLovinSdk.getInstance(activity).showMediationDebugger()
                        }
                    }
                } catch (e: Exception) {
                }
                Unit
            }
            20 -> RecordStore("action_manager")
            21 -> RecordStore("firebase_record")
            // The serializer is identified by the enum's fully qualified name and covers every
            // SourceType value.
            22 -> NamedEnumSerializer("com.melnelia.shared.data.model.SourceType", SourceType.values())
            23 -> {
                val appContext: Application = com.melnelia.framework.AppHolder.application
                val databasePath = appContext.getDatabasePath("ColorDatabase.db")
                // Move a database left in the old storage location into the app's database folder.
                if (!databasePath.exists()) {
                    // The legacy path comes from combining StoragePaths.legacyDirectory with the
                    // file name through IlLL1ILilL.
                    val legacyFile = File(
                        androidx.compose.foundation.shape.i1lLLiILI_2.IlLL1ILilL(
                            StoragePaths.legacyDirectory,
                            "ColorDatabase.db"
                        )
                    )
                    if (legacyFile.exists()) {
                        try {
                            // Creates the folder first, then overwrites any existing target; the
                            // files with -wal and -shm suffixes are copied as well, because SQLite
                            // keeps write-ahead data and shared memory in them beside the main
                            // file.
                            databasePath.parentFile?.mkdirs()
                            legacyFile.copyTo(databasePath, true)
                            copyCompanionFile(legacyFile, databasePath, "-wal")
                            copyCompanionFile(legacyFile, databasePath, "-shm")
                        } catch (e: Exception) {
                            // Remove any partial copy so the database is not opened on
                            // half-copied files.
                            appContext.deleteDatabase("ColorDatabase.db")
                        }
                    }
                }
                try {
                    // The builder uses the bundled SQLite driver, applies both migrations, and
                    // runs queries on Dispatchers.IO.
                    val builder = Room.databaseBuilder<MyDatabase>(
                        context = appContext,
                        name = "ColorDatabase.db",
                        factory = { MyDatabase::class.instantiateImpl() }
                    )
                    builder.setDriver(BundledSQLiteDriver())
                    builder.addMigrations(AppMigration(0), AppMigration(1))
                    builder.setQueryCoroutineContext(Dispatchers.IO)
                    builder.build()
                } catch (e: SQLiteFullException) {
                    // A full disk yields no database at all, so later users of
                    // DatabaseProvider.database must handle null.
                    null
                } catch (e: SQLiteException) {
                    // The existing file cannot be opened: start over with a fresh database.
                    runCatching {
                        appContext.deleteDatabase("ColorDatabase.db")
                        // The retry sets only the migrations, not the driver or the query context,
                        // and any failure during it also returns null.
                        val builder = Room.databaseBuilder<MyDatabase>(
                            context = appContext,
                            name = "ColorDatabase.db",
                            factory = { MyDatabase::class.instantiateImpl() }
                        )
                        builder.addMigrations(AppMigration(0), AppMigration(1))
                        builder.build()
                    }.getOrNull()
                }
            }
            24 -> DatabaseProvider.database?.colorDao()
            25 -> DatabaseProvider.database?.categoryDao()
            // No replay; up to 10 emissions are buffered beyond the subscribers, after which emit
            // suspends and tryEmit returns false.
            26 -> MutableSharedFlow<Any>(extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.SUSPEND)
            27 -> RecordStore("premium_record")
            28 -> {
                EventBus.post(MainEvents.DEFAULT)
                Unit
            }
            else -> Unit
        }
    }
}
