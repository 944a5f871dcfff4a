/*
 * One shared Room database over KanaData and KanaWord, seeded from a bundled asset file when it is
 * first created on the device. Callers reach rows through the two DAO getters.
 */
package com.zalratec.kanaorigin.wear.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [KanaData::class, KanaWord::class],
    version = 1,
    exportSchema = false
)
abstract class KanaDatabase : RoomDatabase() {
    abstract fun kanaDataDao(): KanaDataDao
    abstract fun wordDao(): KanaWordDao

    companion object {
        @Volatile
        private var INSTANCE: KanaDatabase? = null

        fun getKanaRoomDatabase(context: Context): KanaDatabase? {
            if (INSTANCE == null) {
                // Double-checked locking: the @Volatile read skips the lock once the database is
                // built, and the second check stops two threads that both saw null from building
                // two instances.
                synchronized(KanaDatabase::class.java) {
                    if (INSTANCE == null) {
                        // applicationContext keeps the singleton from holding on to an activity.
                        INSTANCE = Room
                            .databaseBuilder(context.applicationContext, KanaDatabase::class.java, "kana_official")
                            .createFromAsset("database/kana_official_8.db")
                            .build()
                    }
                }
            }
            return INSTANCE
        }
    }
}
