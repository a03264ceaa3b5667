/*
 * Implements the Room database for two tables, ColorProgressEntity and ColorAttributeEntity.
 * Schema creation goes through ColorDatabaseOpenDelegate, which is given this instance. Each DAO
 * is built lazily by DatabaseProviderFactory on first request and then reused.
 */
package com.melnelia.shared.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.colordb.open.ColorDatabaseOpenDelegate
import app.colordb.open.DatabaseProviderFactory
import app.db.query.ColorAttributeDao
import app.db.query.ColorProgressDao
import kotlin.reflect.KClass

/** The Room implementation of MyDatabase: the schema comes from ColorDatabaseOpenDelegate. */
class MyDatabase_Impl : MyDatabase() {
    /**
     * Factory index 0 yields the attribute DAO and index 1 the progress DAO, and lazy calls each
     * factory only once, on first access.
     */
    @Suppress("UNCHECKED_CAST")
    private val _colorAttributeDao = lazy(DatabaseProviderFactory(this, 0) as () -> ColorAttributeDao)

    @Suppress("UNCHECKED_CAST")
    private val _colorProgressDao = lazy(DatabaseProviderFactory(this, 1) as () -> ColorProgressDao)

    override fun createOpenDelegate(): RoomOpenDelegate = ColorDatabaseOpenDelegate(this)

    /**
     * The empty maps mean no shadow tables and no views are tracked, only the two named tables.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, emptyMap(), emptyMap(), "ColorProgressEntity", "ColorAttributeEntity")

    override fun clearAllTables() {
        // false tells Room there are no foreign keys to handle while both tables are cleared.
        performClear(false, "ColorProgressEntity", "ColorAttributeEntity")
    }

    /** The open delegate starts invalidation tracking through this, once the connection is open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(ColorAttributeDao::class to emptyList(), ColorProgressDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out androidx.room.migration.AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>,
    ): List<androidx.room.migration.Migration> = emptyList()

    /**
     * Both accessors return the same DAO instance on every call after the first.
     */
    override fun colorAttributeDao(): ColorAttributeDao = _colorAttributeDao.value

    override fun colorProgressDao(): ColorProgressDao = _colorProgressDao.value
}
