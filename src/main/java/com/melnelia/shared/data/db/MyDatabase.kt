package com.melnelia.shared.data.db

import androidx.room.RoomDatabase
import app.db.query.ColorAttributeDao
import app.db.query.ColorProgressDao

/** ColorDatabase.db (version 3): ColorProgressEntity and ColorAttributeEntity. */
abstract class MyDatabase : RoomDatabase() {
    abstract fun colorAttributeDao(): ColorAttributeDao

    abstract fun colorProgressDao(): ColorProgressDao
}

/** The constructor Room's builder is given: MyDatabase::class.instantiateImpl(). */
fun kotlin.reflect.KClass<MyDatabase>.instantiateImpl(): MyDatabase = MyDatabase_Impl()
